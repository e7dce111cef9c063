package app.com.cami

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.maintenance.maintenanceQueue.MaintenanceQueueActivity
import app.com.cami.maintenance.todayMaintenance.TodayMaintenanceActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(CamiTestRunner::class)
class MaintenanceTest {
    private fun dialogView(id: Int) = Items.dialogView(id)!!

    /** From the item: Add to maintenance with dates; returns the maintenance item screen and the range. */
    private fun putInMaintenance(item: app.com.cami.equipment.EquipmentDetailsActivity, itemId: Int): Pair<MaintenanceItemListActivity, Int> {
        Host.tap(item, R.id.btnAddMaintenanceQueue)
        (dialogView(R.id.etStartDate) as TextView).text = "2026-12-17" // the date pickers' answers
        (dialogView(R.id.etEndDate) as TextView).text = "2027-12-17"
        assertTrue(dialogView(R.id.btnSave).performClick())
        val list = Host.follow(item, MaintenanceItemListActivity::class.java)
        val range = Items.rows("ranges", "ProjectEquipmentId", itemId).last().get("MaintenanceRangeID").asInt
        Items.later()
        Host.settle()
        return list to range
    }

    /** Adds a daily maintenance item of the given title through the add dialog. */
    private fun addMaintenanceItem(list: MaintenanceItemListActivity, title: String) {
        Host.tap(list, R.id.tvAddMaintenanceItem)
        (dialogView(R.id.spMaintenanceType) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 1, 0)
        (dialogView(R.id.etMaintenanceItem) as TextView).text = title
        (dialogView(R.id.spFrequency) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
    }

    @Test
    fun itemGoesIntoMaintenanceAndGetsAMaintenanceItem() = Items.withPaidPlan {
        val (list, range) = putInMaintenance(Items.openItem(check = 1), 2)
        Host.tap(list, R.id.tvAddMaintenanceItem)
        (dialogView(R.id.spMaintenanceType) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 1, 0) // Service
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        assertEquals(list.getString(R.string.maintenance_details_text), Host.lastToast())
        (dialogView(R.id.etMaintenanceItem) as TextView).text = "Clean filters"
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        assertEquals(list.getString(R.string.err_frequency_type), Host.lastToast())
        (dialogView(R.id.spFrequency) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        Host.waitFor("the maintenance item") { Items.rows("maintenanceItems", "MaintenanceRangeID", range).isNotEmpty() }
        assertEquals("Clean filters", Items.rows("maintenanceItems", "MaintenanceRangeID", range)[0].get("Title").asString)
    }

    @Test
    fun todaysMaintenanceLeadsToTheQueueWhereATickIsSaved() = Items.withPaidPlan {
        val dashboard = Host.logIn()
        val (list, range) = putInMaintenance(Items.openItem(dashboard), 1)
        addMaintenanceItem(list, "Check vibration")
        Host.waitFor("the maintenance task") { Items.rows("maintenances", "MaintenanceRangeID", range).isNotEmpty() }
        val task = Items.rows("maintenances", "MaintenanceRangeID", range)[0].get("MaintenanceId").asInt

        Host.tap(dashboard, R.id.ivMaintenance)
        val today = Host.follow(dashboard, TodayMaintenanceActivity::class.java)
        Items.later()
        Host.waitFor("today's list") { (today.findViewById<RecyclerView>(R.id.rvAssigned).adapter?.itemCount ?: 0) > 0 }
        val rv = today.findViewById<RecyclerView>(R.id.rvAssigned)
        val row = (0 until rv.adapter!!.itemCount).first { today.todayMaintenanceItemList[it].maintenanceRangeID == range }
        Items.tapRow(today, R.id.rvAssigned, row, R.id.clMaintenance)
        assertTrue(dialogView(R.id.btnGotoChecklist).performClick())
        val items = Host.follow(today, MaintenanceItemListActivity::class.java)
        Items.later()
        Items.tapRow(items, R.id.rvMaintenanceList, 0)
        val queue = Host.follow(items, MaintenanceQueueActivity::class.java)
        Items.later(1100)
        Host.waitFor("the queue") { (queue.findViewById<RecyclerView>(R.id.rvAssigned)?.adapter?.itemCount ?: 0) > 0 }
        Items.tapRow(queue, R.id.rvAssigned, 0, R.id.checkBoxQueueAssigned)
        Host.tap(queue, R.id.btnSave)
        Host.waitFor("the saved tick") { Items.rows("maintenances", "MaintenanceId", task)[0].get("isChecked").asInt == 1 }
    }
}

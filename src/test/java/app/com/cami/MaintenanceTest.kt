package app.com.cami

import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.testing.CamiTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(CamiTestRunner::class)
class MaintenanceTest {
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<android.view.View>(id)

    @Test
    fun itemGoesIntoMaintenanceAndGetsAMaintenanceItem() = Items.withPaidPlan {
        val item = Items.openItem()
        Host.tap(item, R.id.btnAddMaintenanceQueue)
        (dialogView(R.id.etStartDate) as TextView).text = "2026-12-17" // the date pickers' answers
        (dialogView(R.id.etEndDate) as TextView).text = "2027-12-17"
        assertTrue(dialogView(R.id.btnSave).performClick())
        val list = Host.follow(item, MaintenanceItemListActivity::class.java)
        val range = Items.rows("ranges", "ProjectEquipmentId", 1).last().get("MaintenanceRangeID").asInt
        Items.later()
        Host.settle()

        Host.tap(list, R.id.tvAddMaintenanceItem)
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        assertEquals(list.getString(R.string.err_select_maintenance_type), Host.lastToast())
        val types = dialogView(R.id.spMaintenanceType) as AutoCompleteTextView
        types.onItemClickListener.onItemClick(null, null, 1, 0) // Service
        (dialogView(R.id.etMaintenanceItem) as TextView).text = "Clean filters"
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        assertEquals(list.getString(R.string.err_frequency_type), Host.lastToast())
        (dialogView(R.id.spFrequency) as AutoCompleteTextView).onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue(dialogView(R.id.btnMaintenanceSave).performClick())
        Host.waitFor("the maintenance item") { Items.rows("maintenanceItems", "MaintenanceRangeID", range).isNotEmpty() }
        assertEquals("Clean filters", Items.rows("maintenanceItems", "MaintenanceRangeID", range)[0].get("Title").asString)
    }
}

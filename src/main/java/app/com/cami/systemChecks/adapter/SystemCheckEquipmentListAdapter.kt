/*
 * Shows a read-only list of equipment rows, each with a tag label, the equipment name and its tag
 * number. The label text is formatted from the item-tag field naming in the application's user
 * details, reached through the application context. doRefresh swaps the whole list and redraws
 * every row.
 */
package app.com.cami.systemChecks.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.com.cami.R
import app.com.cami.databinding.ItemSystemCheckEquipmentListBinding
import app.com.cami.model.EquipmentData
import app.com.cami.utility.CamiApplication

class SystemCheckEquipmentListAdapter(
    var context: Context, var dataList: List<EquipmentData>
) :
    RecyclerView.Adapter<SystemCheckEquipmentListAdapter.ViewHolder>() {
    /**
     * The cast needs the app's Application class to be CamiApplication, or construction throws.
     */
    val camiApplication = context.applicationContext as CamiApplication

    /**
     * Replaces the list reference and redraws all rows.
     */
    fun doRefresh(dataList: List<EquipmentData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSystemCheckEquipmentListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Log.e("dataList",dataList.toString())
        val data = dataList[position]
        with(holder.binding) {
            // Same label on every row; if any link in the user-details chain is null, null is
            // passed as the format argument.
            tvTag.text = context.resources.getString(R.string.tag_txt,camiApplication.userDetails?.data?.fieldNaming?.itemTag)
            tvEquipmentName.text = data.equipmentName
            tvTagNumber.text = data.equipmentNameTag
        }
    }

    inner class ViewHolder(val binding: ItemSystemCheckEquipmentListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Has no body, and the holder is never set as a click listener, so taps on a row do
         * nothing.
         */
        override fun onClick(v: View?) {
        }
    }


    /**
     * Row count follows the list most recently given to the constructor or doRefresh.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }


}

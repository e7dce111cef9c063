/*
 * Shows a list of reason values as tappable rows and passes the tapped row's index to a dialog
 * listener. doRefresh swaps the backing list and redraws every row.
 */
package app.com.cami.maintenance.maintenanceList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.com.cami.databinding.ItemMaintenanceMarkDefectiveBinding
import app.com.cami.model.PowerUpDownMaintenanceStatusModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.DialogUtils

class EditMaintenanceItemMarkasDefectiveListAdapter(var context: Context,
                                                    var dataList: List<PowerUpDownMaintenanceStatusModel.Data.PowerUpDownReason?>,
                                                    var listener: DialogUtils.EditMaintenanceMarkasDefectiveDialogListener
) : RecyclerView.Adapter<EditMaintenanceItemMarkasDefectiveListAdapter.ViewHolder>() {
    /**
     * Set once in init from the application context. The cast throws ClassCastException if the
     * application is not a CamiApplication.
     */
    val camiApplication: CamiApplication

    init {
        camiApplication = context.applicationContext as CamiApplication
    }

    /**
     * Stores the given list reference rather than a copy. notifyDataSetChanged rebinds every
     * visible row, so callers need not say which items changed.
     */
    fun doRefresh(dataList: List<PowerUpDownMaintenanceStatusModel.Data.PowerUpDownReason?>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditMaintenanceItemMarkasDefectiveListAdapter.ViewHolder {
        return ViewHolder(ItemMaintenanceMarkDefectiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: EditMaintenanceItemMarkasDefectiveListAdapter.ViewHolder, position: Int) {
        // A null entry leaves the row text empty.
        holder.binding.tvMarkasDefectiveName.text = dataList[position]?.value
        holder.itemView.setOnClickListener {
            // The position is captured at bind time, and that index is what onItemSelect receives.
            listener.onItemSelect(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemMaintenanceMarkDefectiveBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows equipment rows in a RecyclerView with checklist progress, defect and maintenance markers,
 * and a text filter. The adapter keeps dataList as the full source and equipmentFilterList as what
 * is drawn. Binding, item count and deletion read the drawn list, while filtering searches
 * dataList. Row taps go through ViewHolder.onClick, and the other row buttons call OnItemClick
 * directly with the bound position and projectEquipmentId. Per-row visibility of the notification
 * dot, progress views and delete button comes from constructor flags, role permissions and company
 * settings.
 */
package app.com.cami.equipment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemEquipmentBinding
import app.com.cami.model.EquipmentData
import app.com.cami.model.FieldNaming
import app.com.cami.model.RolePermission
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import java.util.Locale
import kotlin.math.roundToInt

/**
 * notificationEquipmentId marks one row for the notification dot, unless multiple-checklist mode
 * supplies multipleProjectEquipmentIdList instead.
 */
class EquipmentAdapter(
    val context: Context, val  fieldNaming: FieldNaming?,val userAccessId: Int?,private val subscriptionPlanId:Int,private val notificationEquipmentId:Int,val isFromMultipleChecklist:Boolean,private val multipleProjectEquipmentIdList:List<Int>,
    var dataList: List<EquipmentData>, val onItemClickListener: OnItemClick
) :
    RecyclerView.Adapter<EquipmentAdapter.ViewHolder>(),Filterable {
    /**
     * The list that is drawn. init, doRefresh and publishResults replace it rather than copy into
     * it, so it may be the very same object as dataList.
     */
    var equipmentFilterList = java.util.ArrayList<EquipmentData>()
    val serverTagText= fieldNaming?.itemTag
    /**
     * Read once at construction, so a permission change shows only in a new adapter.
     */
    val rolePer: RolePermission = GlobalMethods.getRolePermissions(context)

    init {
        // The cast needs dataList to be an ArrayList at runtime, or a ClassCastException is thrown
        // here.
        equipmentFilterList = dataList as ArrayList<EquipmentData>
    }
    @SuppressLint("NotifyDataSetChanged")
    fun doRefresh(dataList: List<EquipmentData>) {
        // Only the drawn list changes here. dataList keeps its old contents, so a later filter
        // still searches the constructor's list.
        equipmentFilterList = dataList as ArrayList<EquipmentData>
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemEquipmentBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.clEquipment -> {
                    onItemClickListener.onItemClick(absoluteAdapterPosition)
                }
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemEquipmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item:EquipmentData = equipmentFilterList[position]
        // Percentage of completed checklists. For example, 3 of 4 gives 75.0, and 1 of 3 gives
        // 33.33, which rounds to 33 below.
        val totalCompletedChecklistCount = (item.completedChecklist.toFloat() / item.totalChecklist.toFloat()) * 100

        // 0/0 gives NaN when the item has no checklists
        val formattedCompleteChecklistCount = if (totalCompletedChecklistCount.isNaN()) 0 else totalCompletedChecklistCount.roundToInt()
        // The text reads like "75%  " followed by the completed-checklist string.
        val checklistTotal = "$formattedCompleteChecklistCount%  "+context.resources.getString(R.string.checklist_completed)

        holder.binding.tvTag.text = context.resources.getString(R.string.tag_txt,serverTagText)
        holder.binding.tvProgress.text = checklistTotal
        // The bar uses raw counts rather than the percentage, so max is the total and progress is
        // the completed count.
        holder.binding.checklistProgress.max = item.totalChecklist
        holder.binding.checklistProgress.progress = item.completedChecklist

        holder.binding.tvEquipmentName.text = item.equipmentName
        holder.binding.tvTagNumber.text = item.equipmentNameTag
        holder.binding.tvDate.text= GlobalMethods.changeDateFormat(item.addedDate)
        holder.binding.ivDefective.isVisible = item.isDefective == 1
        // The maintenance icon shows only when the item is not defective, so a defective item
        // shows just the defect icon.
        holder.binding.ivMaintenance.isVisible = if (item.isDefective != 1 && item.isMaintenance==1){
            true
        } else{
            false
        }
        setViewBasedOnAccess(item.projectEquipmentId,holder.binding)
        // Only clEquipment keeps the holder as its listener. The delete, QR and defect views get
        // lambdas below that replace the holder set here.
        holder.binding.clEquipment.setOnClickListener(holder)
        holder.binding.ivDelete.setOnClickListener(holder)
        holder.binding.tvQrCode.setOnClickListener(holder)
        holder.binding.ivDefective.setOnClickListener(holder)

        holder.binding.ivDefective.setOnClickListener {
            val informationData=context.getString(R.string.defective_item)
            DialogUtils.camiInformationDialog(context,informationData)
        }
        holder.binding.ivMaintenance.setOnClickListener {
            // position is the one captured at bind time. deleteList's range notify rebinds the
            // rows that follow, so this stays in step after a removal.
            onItemClickListener.onMaintenanceClick(position,equipmentFilterList[position].projectEquipmentId)
        }

        holder.binding.ivDelete.setOnClickListener {
            onItemClickListener.onDeleteClick(position,equipmentFilterList[position].projectEquipmentId)
        }

        holder.binding.tvQrCode.setOnClickListener {
            onItemClickListener.onQRCodeClick(position,equipmentFilterList[position].projectEquipmentId)
        }
    }

    private fun setViewBasedOnAccess(projectEquipmentId: Int,binding: ItemEquipmentBinding) {
        // In multiple-checklist mode, a row gets the dot when its id appears anywhere in the list.
        // Otherwise only the single notification id matches.
        if (isFromMultipleChecklist && multipleProjectEquipmentIdList.isNotEmpty()){
            for (items in multipleProjectEquipmentIdList.indices){
                if (multipleProjectEquipmentIdList.contains(projectEquipmentId)){
                    binding.notificationView.visibility = View.VISIBLE
                }else{
                    binding.notificationView.visibility = View.GONE
                }
            }
        }else{
            if (projectEquipmentId == notificationEquipmentId){
                binding.notificationView.visibility = View.VISIBLE
            }else{
                binding.notificationView.visibility = View.GONE
            }
        }
        // Progress is hidden when the role hides checklists or the company has them turned off.
        // When both allow it, plan id 2 still hides it.
        if (GlobalMethods.isFeatureHidden(rolePer.checklist) || !GlobalMethods.isCompanyCheckListEnabled(context)) {
            binding.checklistProgress.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
        } else {
            if (subscriptionPlanId == 2){
                binding.checklistProgress.visibility = View.GONE
                binding.tvProgress.visibility = View.GONE
            }else{
                binding.checklistProgress.visibility = View.VISIBLE
                binding.tvProgress.visibility = View.VISIBLE
            }
        }
        binding.ivDelete.visibility = if (GlobalMethods.isFeatureAvailable(rolePer.projectItem)) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return equipmentFilterList.size
    }

    interface OnItemClick {
        fun onItemClick(
            position: Int
        )
        fun onMaintenanceClick(
            position: Int,projectEquipmentId:Int
        )
        fun onDeleteClick(
            position: Int,projectEquipmentId:Int
        )

        fun onNoFilterDataFound(
           resultList: java.util.ArrayList<EquipmentData>
        )

        fun onQRCodeClick(
            position: Int,projectEquipmentId:Int
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteList(adapterPosition: Int) {
        // The item is looked up first and then removed from both lists by equality.
        val removeData = equipmentFilterList[adapterPosition]
        (dataList as MutableList<EquipmentData?>).remove(removeData)
        equipmentFilterList.remove(removeData)
        notifyItemRemoved(adapterPosition)
        // Rebinding the rows from the removed index onward refreshes the positions captured by
        // their click lambdas.
        notifyItemRangeChanged(adapterPosition, equipmentFilterList.size)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" through toString, so it is searched
                // like typed text.
                val charString = constraint.toString().trim()
                Log.e("text",charString)
                val resultList: ArrayList<EquipmentData>
                // Empty or blank input returns dataList itself, which restores the full list.
                if (charString.isEmpty()) {
                    resultList = dataList as ArrayList<EquipmentData>
                }else if (charString == ""){
                    resultList = dataList as ArrayList<EquipmentData>
                } else {
                    val filteredList = ArrayList<EquipmentData>()
                    for (row in dataList) {
                        // Case-insensitive substring match on name or tag in the default locale.
                        // For example, "pump" matches "Water Pump".
                        if ((row.equipmentName.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault())) || (row.equipmentNameTag.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))))) {
                            filteredList.add(row)
                        }
                    }
                    resultList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            @Suppress("unchecked_cast")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                equipmentFilterList = results?.values as ArrayList<EquipmentData>
                // The listener is told on every publish, including when the result is empty.
                onItemClickListener.onNoFilterDataFound(equipmentFilterList)
                notifyDataSetChanged()

            }

        }
    }

}

/*
 * Binds each CheckListData summary to a card showing its category, count, creation date, percent
 * complete and progress bar. The card is styled by its creator, by whether it is the selected
 * checklist and by whether it matches a notification. onBindViewHolder reads dataList by position
 * and calls setViewData for the icon, background and delete button before filling in the text.
 * Card taps reach onItemClick and delete taps reach onDeleteClick, both with a position.
 * deleteList and doRefresh change the rows after construction.
 */
package app.com.cami.checkList.checkListProgress.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.com.cami.R
import app.com.cami.databinding.ItemChecklistAssignedBinding
import app.com.cami.model.CheckListData
import app.com.cami.model.RolePermission
import app.com.cami.utility.GlobalMethods

import kotlin.math.roundToInt

class CheckListStatusAdapter(
    val context: Context, val isFromNotification: Boolean, val isFromMultipleChecklist: Boolean,
    var multipleChecklistId:  ArrayList<Int>, private val notificationChecklistId: Int, private val logInUserId: Int,
    private var selectedChecklistId: Int,
    var dataList : MutableList<CheckListData>,
    val onItemClickListener: OnItemClick, private val isCheckListDone: Boolean = false
) : RecyclerView.Adapter<CheckListStatusAdapter.ViewHolder>() {

    /**
     * Read once when the adapter is built, and setDeleteButton checks its checklist field. A
     * permission change therefore shows only in a new adapter.
     */
    var rolePer: RolePermission = GlobalMethods.getRolePermissions(context)

    interface OnItemClick {
        fun onItemClick(position: Int)
        fun onDeleteClick(position: Int)

    }


    /**
     * Registered as the card's click listener in onBindViewHolder, so it reports the holder's
     * current position rather than the one from bind time.
     */
    inner class ViewHolder(val binding: ItemChecklistAssignedBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(view: View?) {
            onItemClickListener.onItemClick(absoluteAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChecklistAssignedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Swaps in a new list reference and redraws every row. The caller's list is used directly, so
     * later edits to it also reach this adapter.
     */
    fun doRefresh(dataList : MutableList<CheckListData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        setViewData(holder.binding, position)
        var checkListText="" + item.totalCount+" "+context.resources.getString(R.string.checklist_txt)
        holder.binding.tvChecklistText.text = item.checkoutCategoryTitle +" ("+item.totalCount + ")"
        holder.binding.tvAddedDate.text = GlobalMethods.changeDateFormat(item.createdDate)
        holder.binding.tvCategory.text = item.checkoutCategoryTitle
        // For example, 3 completed out of 4 gives 75, shown as 75%. With both counts at 0 the
        // division yields NaN, which is replaced by 0 so the text reads 0%.
        var progressPer = (item.completedChecklist.toFloat()/item.totalCount*100)
        progressPer = if (progressPer.isNaN()) 0f else progressPer
        holder.binding.tvProgress.text = progressPer.roundToInt().toString()+"%  "+context.resources.getString(R.string.checklist_completed)
        holder.binding.checklistProgress.max = item.totalCount
        holder.binding.checklistProgress.progress = item.completedChecklist
        setNotificationView(holder.binding, item.checkListId)
        holder.binding.cvCheckListItem.setOnClickListener(holder)
        // The delete callback gets the position captured at bind time. deleteList keeps it current
        // by rebinding the rows after a removal.
        holder.binding.btnDelete.setOnClickListener {
            onItemClickListener.onDeleteClick(position)
        }
    }
    /**
     * In multiple-checklist mode the dot shows when checkListId is in multipleChecklistId. Every
     * loop pass sets the same result, and an empty id list leaves the visibility unchanged.
     * Otherwise the dot shows only when the screen was opened from a notification for this exact
     * checklist.
     */
    private fun setNotificationView(binding: ItemChecklistAssignedBinding, checkListId: Int) {
        if (isFromMultipleChecklist) {
            for (i in multipleChecklistId.indices) {
                if (multipleChecklistId.contains(checkListId)) {
                    binding.notificationView.isVisible = true
                } else {
                    binding.notificationView.isVisible = false
                }
            }

        } else {
            if (isFromNotification) {
                if (notificationChecklistId == checkListId) {
                    binding.notificationView.isVisible = true
                } else {
                    binding.notificationView.isVisible = false
                }
            } else {
                binding.notificationView.isVisible = false
            }
        }
    }
    /**
     * Each helper sets its views on every bind, so a recycled row never keeps another item's icon,
     * background or delete button.
     */
    private fun setViewData(binding: ItemChecklistAssignedBinding, position: Int) {
        setUserIcon(binding, position)
        setBackgroundColorOfItem(binding, position)
        setDeleteButton(binding, position)


    }
    private fun setUserIcon(binding: ItemChecklistAssignedBinding, position: Int) {
        // A createdBy of 0 gets the admin icon. Any other value, including null, gets the green
        // user icon.
        if (dataList[position].createdBy != null){
            if (dataList[position].createdBy == 0) {
                binding.ivUser.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.admin
                    )
                )
            } else {
                binding.ivUser.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.user_icon_green
                    )
                )
            }
        }else{
            binding.ivUser.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.user_icon_green
                )
            )
        }

    }

    private fun setBackgroundColorOfItem(binding: ItemChecklistAssignedBinding, position: Int) {
        // Clearing the tint first means only rows with createdBy 0 end up with the dark blue
        // checkbox, even when the holder last showed such a row.
        binding.checkBoxAssigned.setButtonTintList(null)
        if (dataList[position].createdBy != null){

        if (dataList[position].createdBy == 0) {
            binding.checkBoxAssigned.setButtonTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_blue
                    )
                )
            );
            binding.cvCheckListItem.setBackgroundResource(
                R.drawable.checklist_admin_drawable
            )
        } else {
            binding.cvCheckListItem.setBackgroundResource(
                R.drawable.checklist_user_drawable
            )
        }
        } else {
            binding.cvCheckListItem.setBackgroundResource(
                R.drawable.checklist_user_drawable
            )
        }
        // For the selected checklist, the background just set is replaced by its checked variant:
        // admin for createdBy 0 and user otherwise. The checkbox tint stays as set above.
        if (dataList[position].checkListId == selectedChecklistId) {
            if (dataList[position].createdBy != null){

            if (dataList[position].createdBy == 0) {
                binding.cvCheckListItem.setBackgroundResource(
                    R.drawable.checklist_checked_admin_drawable
                )
            } else {
                binding.cvCheckListItem.setBackgroundResource(
                    R.drawable.checklist_checked_user_drawable
                )
            }
            } else {
                binding.cvCheckListItem.setBackgroundResource(
                    R.drawable.checklist_checked_user_drawable
                )
            }
        }

    }


    private fun setDeleteButton(binding: ItemChecklistAssignedBinding, position: Int) {
        // The button shows only for status 2 rows owned by the logged-in user. The checklist
        // feature must also be available to the role, checklists must be enabled for the company,
        // and isCheckListDone must be false.
        if (dataList[position].checkListStatus == 2) {
            if (dataList[position].userID == logInUserId && GlobalMethods.isFeatureAvailable(rolePer.checklist) && GlobalMethods.isCompanyCheckListEnabled(context) && isCheckListDone.not()) {
                binding.btnDelete.isVisible = true
            } else {
                binding.btnDelete.isVisible = false
            }
        } else {
            binding.btnDelete.isVisible = false
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Removes the row and animates it out, then the range change rebinds the following rows so
     * their delete lambdas capture their new positions. The index must lie within dataList, or
     * removeAt throws.
     */
    fun deleteList(adapterPosition: Int) {
        dataList.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
        notifyItemRangeChanged(adapterPosition, dataList.size)
    }


}

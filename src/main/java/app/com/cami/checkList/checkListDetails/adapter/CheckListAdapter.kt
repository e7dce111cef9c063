/*
 * Renders checklist detail rows in a RecyclerView, each row showing a user-input line, a checkbox
 * or a Yes/No/NA selector depending on inputTypeStatus and displayType. Taps change the row's
 * ChecklistDetailsData in place, record the new choice in checkedListMap keyed by adapter
 * position, and pass the position to the OnItemClick listener. On every bind, setCompletedView
 * uses the role permissions and isChecklistCompleted to hide or disable the editing controls.
 * deleteList renumbers the map keys so they keep matching positions after a removal, and
 * selectedMapData hands the collected choices to the caller.
 */
package app.com.cami.checkList.checkListDetails.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.databinding.ItemCheckListBinding
import app.com.cami.model.ChecklistDetailsData
import app.com.cami.model.RolePermission
import app.com.cami.model.SelectedCheckedItemList
import app.com.cami.utility.CheckListBottomSheetFragment
import app.com.cami.utility.GlobalMethods
import com.bumptech.glide.Glide

class CheckListAdapter(
    private val context: Context,
    private var dataList: MutableList<ChecklistDetailsData>,
    private var isChecklistCompleted: Boolean,
    private val onItemClickListener: OnItemClick,
) : RecyclerView.Adapter<CheckListAdapter.ViewHolder>() {

    /**
     * Read once when the adapter is built; setCompletedView checks it again on every bind, so a
     * permission change needs a new adapter.
     */
    val rolePer: RolePermission = GlobalMethods.getRolePermissions(context)

    /**
     * Once setCompletedView sets this to false, nothing in this class sets it back, so every
     * bottom sheet opened afterwards hides edit and delete for all rows.
     */
    private var isEditDeleteItemVisible = true

    val TAG = javaClass.simpleName

    /**
     * Keys are adapter positions at tap time. Values carry checkListDetailsId and the chosen value
     * (0 No, 1 Yes, 2 NA). An entry is written only when the tap changes data.checked.
     */
    var checkedListMap = HashMap<Int, SelectedCheckedItemList>()

    /**
     * Shared by all rows: each click handler sets it before comparing it with that row's
     * data.checked.
     */
    private var isSelected: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemCheckListBinding = ItemCheckListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Replaces the list and redraws everything, leaving checkedListMap untouched.
     */
    fun doRefresh(dataList: MutableList<ChecklistDetailsData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataList[position]
        Log.e("datslist",dataList.toString())
        setDetailsImageView(holder.binding, data.checkoutDetailImage)
        setCompletedView(holder.binding)

        // Only required == 0 shows the asterisk; any other value uses INVISIBLE, so the asterisk's
        // space stays in the layout.
        val required = dataList[position].required
        if (required == 0) {
            holder.binding.ivAst.visibility = View.VISIBLE
        } else {
            holder.binding.ivAst.visibility = View.INVISIBLE
        }

      var inputTypeStatus=  data.inputTypeStatus

      if(inputTypeStatus == 1){
          holder.binding.inputValue.visibility = View.VISIBLE
          holder.binding.checkBoxList.visibility = View.GONE
      }else{
          holder.binding.inputValue.visibility = View.GONE
          holder.binding.checkBoxList.visibility = View.VISIBLE
      }
        val isYesNoNa = data.displayType==1

        // For example, inputTypeStatus 0 and displayType 1 shows the Yes/No/NA strip and hides the
        // checkbox; inputTypeStatus 1 hides both whatever displayType is.
        holder.binding.llYesNoNAView.visibility = if (isYesNoNa&&data.inputTypeStatus != 1) View.VISIBLE else View.GONE
        holder.binding.checkBoxList.visibility = if (!isYesNoNa&&data.inputTypeStatus != 1) View.VISIBLE else View.GONE
        Log.e(TAG, "onBindViewHolder: isYesNoNACheckList--->$isYesNoNa" )
        if(isYesNoNa){
            // The selected option is drawn in app_blue and the others in gray, with matching tag
            // values from setSelectedNA. A checked value outside 0–2 leaves whatever colours the
            // recycled view had.
            when (data.checked) {
                0 -> {
                    holder.binding.setSelectedNA(0, 1, 0)
                    holder.binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_text))
                    holder.binding.tvNo.setTextColor(ContextCompat.getColor(context, R.color.app_blue))
                    holder.binding.tvNA.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_text))
                }
                1 -> {
                    holder.binding.setSelectedNA(1, 0, 0)
                    holder.binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.app_blue))
                    holder.binding.tvNo.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_text))
                    holder.binding.tvNA.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_text))
                }
                2 -> {
                    holder.binding.setSelectedNA(0, 0, 1)
                    holder.binding.tvYes.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_text))
                    holder.binding.tvNo.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_text))
                    holder.binding.tvNA.setTextColor(ContextCompat.getColor(context, R.color.app_blue))
                }
            }

            // Tapping the option that is already selected skips the map write but still rebinds
            // the row and notifies the listener.
            holder.binding.tvNo.setOnClickListener {
                isSelected = 0
                data.isChecked = false
                if (data.checked != isSelected) {
                    holder.binding.setSelectedNA(0, 1, 0)
                    data.checked = 0
                    checkedListMap[position] = SelectedCheckedItemList(
                        data.checkListDetailsId,
                        isSelected,
                        0,
                        ""
                    )
                }
                // The rebind runs the when block above again, so the colours follow the new
                // data.checked.
                notifyItemChanged(position)
                onItemClickListener.onYesNoNa(position)
            }
            holder.binding.tvNA.setOnClickListener {
                isSelected = 2
                data.isChecked = false

                if (data.checked != isSelected) {
                    holder.binding.setSelectedNA(0, 0, 1)
                    data.checked = 2
                    checkedListMap[position] = SelectedCheckedItemList(
                        data.checkListDetailsId,
                        isSelected,
                        0,
                        ""
                    )
                }
                notifyItemChanged(position)
                onItemClickListener.onYesNoNa(position)
            }
            holder.binding.tvYes.setOnClickListener {
                isSelected = 1
                data.isChecked = true
                if (data.checked != isSelected) {
                    holder.binding.setSelectedNA(1, 0, 0)
                    data.checked = 1
                    checkedListMap[position] = SelectedCheckedItemList(
                        data.checkListDetailsId,
                        isSelected,
                        0,
                        ""
                    )
                }
                notifyItemChanged(position)
                onItemClickListener.onYesNoNa(position)
            }
        }

        val checkedDate = GlobalMethods.changeDateFormat(data.checkedAt)

        val checkedByAndDate = data.checkedBy + " " + checkedDate

        holder.binding.checklistText.text = data.details

        holder.binding.tvCheckUserNameDate.text = checkedByAndDate

        // An empty or null inputType still shows the label followed by a single space.
        if (data.inputType.isNullOrEmpty())
            holder.binding.inputValue.text = context.resources.getString(R.string.user_input_txt) + " "
        else
            holder.binding.inputValue.text =
                context.resources.getString(R.string.user_input_txt) + " " + data.inputType


        // Keeps isChecked in line with checked, so both No (0) and NA (2) give false.
        dataList[position].isChecked = data.checked == 1

        // The lambdas built here capture the position of this bind, not the row's current
        // position.
        holder.binding.ivMoreMenu.setOnClickListener {

            val checkedBy = data.checkedBy + " " + checkedDate

            // checkedBy always contains the joining space, so isNotBlank is false only when both
            // the name and the formatted date are blank.
            val bottomSheetSettings = ChecklistBsUiVisibilitySettings(
                isImageItemVisible = data.checkoutDetailImage.isNotEmpty(),
                isEditItemVisible = isEditDeleteItemVisible,
                isDeleteItemVisible = isEditDeleteItemVisible,
                isPhotoAttachmentItemVisible = true,
                isCheckedByItemVisible = checkedBy.isNotBlank(),
                checkedByItemText = checkedBy
            )

            val onDetailsPhotoClick = {
                onItemClickListener.onDetailsPhotoClick(position)
            }

            val onEditClick = {
                onItemClickListener.onCheckoutItemEdit(position)
            }

            val onDeleteClick = {
                onItemClickListener.onDeleteClick(position)
            }

            val onPhotosClick = {
                onItemClickListener.onPhotosClick(position)
            }


            val checkListBottomSheetFragment = CheckListBottomSheetFragment(
                context,
                bottomSheetSettings,
                onDetailsPhotoClick,
                onEditClick,
                onDeleteClick,
                onPhotosClick
            )

            // The adapter's context must be an AppCompatActivity, otherwise this cast throws.
            checkListBottomSheetFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "BSDialogFragment"
            )

        }

        // Runs after the checkbox has toggled itself, so isChecked already holds the new state. No
        // rebind is needed because the checkbox draws its own state.
        holder.binding.checkBoxList.setOnClickListener {

            if (holder.binding.checkBoxList.isChecked) {
                isSelected = 1
                data.isChecked = true
                if (data.checked != isSelected) {
                    data.checked = 1
                    checkedListMap[position] = SelectedCheckedItemList(
                        data.checkListDetailsId,
                        isSelected,
                        0,
                        ""
                    )
                }
            } else {
                data.isChecked = false
                isSelected = 0
                if (data.checked != isSelected) {
                    data.checked = 0
                    checkedListMap[position] = SelectedCheckedItemList(
                        data.checkListDetailsId,
                        isSelected,
                        0,
                        ""
                    )
                }
            }
            onItemClickListener.onChecklist(position)
        }

        // Setting isChecked from code does not fire the click listener above, so binding never
        // writes to checkedListMap.
        holder.binding.checkBoxList.isChecked = data.checked == 1

        // Input rows open the value editor. Other rows pass the tap to the checkbox only when it
        // is visible and enabled, so Yes/No/NA rows and locked rows ignore the tap.
        holder.binding.itemCheckList.setOnClickListener {
             if (dataList[position].inputTypeStatus == 1) onItemClickListener.onInputValueEdit(position) else if (holder.binding.checkBoxList.isEnabled && holder.binding.checkBoxList.visibility == View.VISIBLE) holder.binding.checkBoxList.performClick()
        }

        holder.binding.tvEdit.setOnClickListener {
            onItemClickListener.onCheckoutItemEdit(position)
        }

        holder.binding.tvDelete.setOnClickListener {
            onItemClickListener.onDeleteClick(position)
        }

        holder.binding.ivPhoto.setOnClickListener {
            onItemClickListener.onPhotosClick(position)
        }

        holder.binding.ivCheckoutDetails.setOnClickListener {
            onItemClickListener.onDetailsPhotoClick(position)
        }
    }

    /**
     * Holds the generated binding for one row; all listeners are attached in onBindViewHolder.
     */
    inner class ViewHolder(val binding: ItemCheckListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(v: View) {
            onItemClickListener.onDetailsPhotoClick(absoluteAdapterPosition)
            onItemClickListener.onChecklist(absoluteAdapterPosition)
            onItemClickListener.onDeleteClick(absoluteAdapterPosition)
            onItemClickListener.onInputValueEdit(absoluteAdapterPosition)
            onItemClickListener.onPhotosClick(absoluteAdapterPosition)
        }

    }

    /**
     * Stores 1 in the tag of the selected option and 0 in the other two, e.g. (0, 0, 1) marks NA.
     */
    fun ItemCheckListBinding.setSelectedNA(yes: Int, no: Int, na: Int) {
        tvYes.tag = yes
        tvNo.tag = no
        tvNA.tag = na
    }


    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    interface OnItemClick {
        fun onChecklist(position: Int)

        fun onInputValueEdit(position: Int)

        fun onPhotosClick(position: Int)

        fun onDetailsPhotoClick(position: Int)

        fun onCheckoutItemEdit(position: Int)

        fun onDeleteClick(position: Int)

        fun onYesNoNa(position: Int)

    }

    /**
     * A non-empty path shows the card and divider and loads the image with Glide, using the
     * landscape drawable tinted with icon_tint as the placeholder. An empty path hides both views.
     */
    private fun setDetailsImageView(binding: ItemCheckListBinding, checkoutDetailImage: String) {
        Log.e("checkoutDetailImage",checkoutDetailImage)
        if (checkoutDetailImage.isNotEmpty()) {
            binding.cvCheckoutDetails.visibility = View.VISIBLE
            binding.ivImgDivider.visibility = View.VISIBLE

            val loadingDrawable = ContextCompat.getDrawable(context, R.drawable.landscape)
            loadingDrawable?.setTint(ContextCompat.getColor(context, R.color.icon_tint))
            Glide.with(context)
                .load(checkoutDetailImage)
                .placeholder(loadingDrawable)
                .into(binding.ivCheckoutDetails)
        } else {
            binding.cvCheckoutDetails.visibility = View.GONE
            binding.ivImgDivider.visibility = View.GONE
        }
    }

    /**
     * Two independent checks. The first needs both the checklist feature and company checklists to
     * be unavailable. The second fires whenever company checklists are off, so it also covers
     * every case of the first. Neither branch makes views visible or enabled again.
     */
    private fun setCompletedView(binding: ItemCheckListBinding) {


        //dynamic access right for featuresList
        if (!GlobalMethods.isFeatureAvailable(
                rolePer.checklist
            ) && !GlobalMethods.isCompanyCheckListEnabled(this.context)
        ) {
            // Hides edit and delete and locks Yes/No/NA, but leaves the checkbox usable.
            isEditDeleteItemVisible = false
            binding.tvDelete.visibility = View.GONE
            binding.ivDivider.visibility = View.GONE
            binding.tvEdit.visibility = View.GONE
            binding.ivPhotoDivider.visibility = View.GONE
            binding.tvYes.isEnabled = false
            binding.tvNo.isEnabled = false
            binding.tvNA.isEnabled = false
        }
        if ((isChecklistCompleted) || (GlobalMethods.isFeatureReadOnly(
                rolePer.checklist
            )) || !GlobalMethods.isCompanyCheckListEnabled(this.context)
        ) {
            // Also locks the checkbox and gives it the completed drawable and black text.
            isEditDeleteItemVisible = false
            binding.ivAst.setColorFilter(ContextCompat.getColor(context, R.color.black))
            binding.checkBoxList.isEnabled = false
            binding.checkBoxList.setButtonDrawable(R.drawable.completed_checkbox)
            binding.checkBoxList.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            binding.tvDelete.visibility = View.GONE
            binding.ivDivider.visibility = View.GONE
            binding.tvEdit.visibility = View.GONE
            binding.ivPhotoDivider.visibility = View.GONE
            binding.tvYes.isEnabled = false
            binding.tvNo.isEnabled = false
            binding.tvNA.isEnabled = false
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Renumbers the map keys around the removed row. For example, keys {1, 3, 5} with
     * adapterPosition 3 become {1, 4}: 1 stays, the entry at 3 is dropped, and 5 moves to 4.
     */
    fun deleteList(adapterPosition: Int) {
        dataList.removeAt(adapterPosition)
        val shifted = HashMap<Int, SelectedCheckedItemList>()
        checkedListMap.forEach { (key, value) ->
            if (key < adapterPosition) shifted[key] = value
            else if (key > adapterPosition) shifted[key - 1] = value
        }
        checkedListMap.clear()
        checkedListMap.putAll(shifted)
        notifyItemRemoved(adapterPosition)
        // Rebinds the rows from the removed position onward so their click lambdas capture the new
        // positions.
        notifyItemRangeChanged(adapterPosition, dataList.size)
    }

    /**
     * Returns the live map itself, so the caller sees later taps and deletions.
     */
    val selectedMapData: HashMap<Int, SelectedCheckedItemList>
        get() = checkedListMap

    /**
     * Tells CheckListBottomSheetFragment which menu items to show and what text the checked-by
     * item displays.
     */
    data class ChecklistBsUiVisibilitySettings(
        var isImageItemVisible: Boolean,
        var isEditItemVisible: Boolean,
        var isDeleteItemVisible: Boolean,
        var isPhotoAttachmentItemVisible: Boolean,
        var isCheckedByItemVisible: Boolean,
        var checkedByItemText: String
    )

    /**
     * Treats two items as the same row when their checkListDetailsId matches, and as unchanged
     * when they are equal by equals.
     */
    class ListDiffCallback(
        private val oldItems: List<ChecklistDetailsData>,
        private val newItems: List<ChecklistDetailsData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].checkListDetailsId == newItems[newItemPosition].checkListDetailsId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

}

/*
 * Supplies the three pages of a ViewPager2. Each page is an AssignedCheckListFragment built with
 * the same notification and selection arguments, and only its list differs: assigned for page 0,
 * in progress for page 1 and completed for page 2. FragmentStateAdapter calls createFragment when
 * a page is first needed, so the flags and lists are read at that time. Changing the var
 * properties later affects only pages not yet created.
 */
package app.com.cami.checkList.checkListProgress.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.com.cami.checkList.checkListProgress.progressFragment.AssignedCheckListFragment
import app.com.cami.model.CheckListData

class CheckListPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var isFromNotification: Boolean,
    var isFromMultipleChecklist: Boolean,
    var multipleChecklistId:  ArrayList<Int>,
    var checkListId:  Int,
    private var selectedChecklistId: Int,
    private var assignedChecklistItemList: MutableList<CheckListData>,
    private var inProgressChecklistItemList: MutableList<CheckListData>,
    private var completedChecklistItemList: MutableList<CheckListData>,

    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Fixed at three, so positions 0 to 2 map to the three status lists in createFragment.
     */
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Every branch passes currentTab as -1. The list is cast to ArrayList, so each list given to
     * the constructor must be an ArrayList instance, or the cast throws ClassCastException.
     */
    override fun createFragment(position: Int): Fragment {

        when (position) {
            0 ->
                return AssignedCheckListFragment.newInstance(
                    currentTab = -1,
                    isFromNotification = this.isFromNotification,
                    isFromMultipleChecklist = this.isFromMultipleChecklist,
                    multipleChecklistId = this.multipleChecklistId,
                    checkListId = this.checkListId,
                    selectedChecklistId =  this.selectedChecklistId,
                    checkListData = this.assignedChecklistItemList as ArrayList<CheckListData>

                )

            1 -> return  AssignedCheckListFragment.newInstance(
                currentTab = -1,
                isFromNotification = this.isFromNotification,
                isFromMultipleChecklist = this.isFromMultipleChecklist,
                multipleChecklistId = this.multipleChecklistId,
                checkListId = this.checkListId,
                selectedChecklistId =  this.selectedChecklistId,
                checkListData = this.inProgressChecklistItemList as ArrayList<CheckListData>
            )
            2 ->
                return AssignedCheckListFragment.newInstance(
                    currentTab = -1,
                    isFromNotification = this.isFromNotification,
                    isFromMultipleChecklist = this.isFromMultipleChecklist,
                    multipleChecklistId = this.multipleChecklistId,
                    checkListId = this.checkListId,
                    selectedChecklistId =  this.selectedChecklistId,
                    checkListData = this.completedChecklistItemList as ArrayList<CheckListData>
                )
        }
        // Reached only for a position outside 0 to 2, which getItemCount never produces; it falls
        // back to the assigned list.
        return AssignedCheckListFragment.newInstance(
            currentTab = -1,
            isFromNotification = this.isFromNotification,
            isFromMultipleChecklist = this.isFromMultipleChecklist,
            multipleChecklistId = this.multipleChecklistId,
            checkListId = this.checkListId,
            selectedChecklistId =  this.selectedChecklistId,
            checkListData = this.assignedChecklistItemList as ArrayList<CheckListData>
        )}
}

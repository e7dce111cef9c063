/*
 * Shows the checklists passed in through its argument bundle as a list inside
 * EquipmentCheckListActivity, and forwards taps back to that activity. newInstance builds the
 * bundle, and onCreateView calls initFragment to read it. setList then shows a sync message, an
 * empty message or the list, and setAdapter wires a CheckListStatusAdapter with this fragment as
 * its click listener. onItemClick clears the fragment's own list and notifies the adapter before
 * handing the choice over. Both click callbacks cast the host to EquipmentCheckListActivity, so
 * the fragment must live in that activity.
 */
package app.com.cami.checkList.checkListProgress.progressFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.checkList.checkListProgress.EquipmentCheckListActivity
import app.com.cami.checkList.checkListProgress.adapter.CheckListStatusAdapter
import app.com.cami.databinding.AssignedCheckListFragmentBinding
import app.com.cami.model.CheckListData
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.GlobalMethods

class AssignedCheckListFragment() : Fragment(), CheckListStatusAdapter.OnItemClick {
    /**
     * Checklist id given to the adapter; it starts from the arguments and is overwritten with the
     * tapped item's id in onItemClick.
     */
    private var selectedChecklistId = 0
    lateinit var camiApplication: CamiApplication
    private lateinit var checklistAdapter: CheckListStatusAdapter
    var isFromNotification: Boolean = false
    var isFromMultipleChecklist: Boolean = false
    lateinit var binding: AssignedCheckListFragmentBinding
    private var checklistItemList: ArrayList<CheckListData> = ArrayList()
    var checklistId: Int = 0
    var userAccessId: Int = 0
    var selectedEquipmentData: EquipmentDetailsData? = null
    var projectEquipmentId: Int = 0
    private var multipleChecklistId:ArrayList<Int> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssignedCheckListFragmentBinding.inflate(inflater, container, false)
        initFragment()
        return binding.getRoot()
    }

    private fun initFragment() {
        camiApplication = requireActivity().applicationContext as CamiApplication
        if (arguments != null) {
            // newInstance writes every key read here with putSerializable; boxed Int and Boolean
            // values still come back through getInt and getBoolean, and a missing list or id-list
            // key would throw here.
            checklistItemList = requireArguments().getSerializable("checklistItemList") as ArrayList<CheckListData>
            selectedChecklistId = requireArguments().getInt("selectedChecklistId")
            checklistId = requireArguments().getInt("CheckListId")
            userAccessId = requireArguments().getInt("UserId")
            isFromNotification = requireArguments().getBoolean("IsFromNotification")
            multipleChecklistId = requireArguments().getIntegerArrayList("multipleChecklistId")!!
            isFromMultipleChecklist = requireArguments().getBoolean("IsFromMultipleChecklist")
            // Multiple-checklist mode also counts as a notification launch, so in that case the
            // adapter receives true for both flags.
            if(isFromMultipleChecklist) {
                isFromNotification= true
            }
            Log.e("Mck", isFromMultipleChecklist.toString())
        }
        setList(this.checklistItemList)


    }

    private fun setList(it: MutableList<CheckListData>) {
        // Offline without a synced project: the list cannot be shown
        if (!GlobalMethods.isCheckInternet(requireActivity()) &&
            camiApplication.isProjectSync != true
        ) {
            // isProjectSync != true treats both null and false as unsynced, and this branch swaps
            // tvNoData's text for the sync_required string.
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvAssigned.visibility = View.GONE
            binding.tvNoData.text =
                requireActivity().resources.getString(R.string.sync_required)
        } else {
            // With a connection or a synced project, an empty list shows tvNoData without changing
            // its text, so the sync message is not set on this path.
            if (it != null && it.isNotEmpty()) {
                binding.tvNoData.visibility = View.GONE
                binding.rvAssigned.visibility = View.VISIBLE
                setAdapter(it)
            } else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvAssigned.visibility = View.GONE
            }
        }
    }

    private fun setAdapter(checklistItemList: MutableList<CheckListData>) {
        Log.e(" list", checklistItemList.toString())
        // userDetails!! throws if the application holds no user details, and this only runs when
        // the list is non-empty.
        checklistAdapter = CheckListStatusAdapter(
            requireContext(),
            isFromNotification,
            isFromMultipleChecklist,
            multipleChecklistId,
            checklistId,
            camiApplication.userDetails!!.data.userId,
            selectedChecklistId,
            checklistItemList,

            this,
        )
        binding.rvAssigned.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = checklistAdapter
        }

    }
    companion object {
        @JvmStatic
        fun newInstance(
            currentTab: Int,
            isFromNotification: Boolean,
            isFromMultipleChecklist: Boolean,
            multipleChecklistId:ArrayList<Int>,
            checkListId: Int,
            selectedChecklistId: Int,
            checkListData: ArrayList<CheckListData>
        ): AssignedCheckListFragment {
            val fragment = AssignedCheckListFragment()
            val args = Bundle()
            args.putSerializable("checklistItemList", checkListData)
            args.putSerializable("selectedChecklistId", selectedChecklistId)
            args.putSerializable("IsFromNotification", isFromNotification)
            args.putSerializable("CheckListId", checkListId)
            // The "UserId" key carries the currentTab parameter, which initFragment reads back
            // into userAccessId.
            args.putSerializable("UserId", currentTab)
            args.putSerializable("IsFromMultipleChecklist", isFromMultipleChecklist)
            args.putSerializable("multipleChecklistId", multipleChecklistId)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onItemClick(position: Int) {
        // Per the inline note, status 3 means completed. Every field is read before clear() below,
        // because indexing the emptied list would throw IndexOutOfBoundsException.
        val isCompleted: Boolean =
            checklistItemList[position].checkListStatus == 3 //STATUS COMPLETED
        selectedChecklistId = checklistItemList[position].checkListId
        val checklistCategoryName = checklistItemList[position].checkoutCategoryTitle
        val checklistCategoryId = checklistItemList[position].checkoutCategoryId
        // After this, onItemClick and onDeleteClick have no items to index until onCreateView
        // reads the list from the arguments again.
        checklistItemList.clear()
        checklistAdapter.notifyDataSetChanged()

        // Hand the selected checklist over to the host activity
        (activity as EquipmentCheckListActivity).onChecklistItemClick(
            selectedChecklistId,
            checklistCategoryName,
            checklistCategoryId,
            isCompleted,
        )
    }

    /**
     * Only the checklist id is sent to the activity, and unlike onItemClick the local list is left
     * as it is.
     */
    override fun onDeleteClick(position: Int) {
        (activity as EquipmentCheckListActivity).onChecklistItemDeleteClick(checklistItemList[position].checkListId)
    }
}

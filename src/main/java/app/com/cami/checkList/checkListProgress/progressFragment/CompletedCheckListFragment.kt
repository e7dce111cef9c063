/*
 * Lists completed checklists received through the argument bundle and hands a tapped one back to
 * EquipmentCheckListActivity. onCreateView inflates the binding and reads the arguments, and
 * onViewCreated then runs setList, so the fields are filled before the list is built. Unlike the
 * assigned list there is no connectivity or sync check: a non-empty list is shown, otherwise
 * tvNoData. A tap from a notification launch only shows a dialog and a toast; any other tap clears
 * the list and tells the activity to open that checklist as completed.
 */
package app.com.cami.checkList.checkListProgress.progressFragment

import android.app.Dialog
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
import app.com.cami.databinding.CompletedCheckListFragmentBinding
import app.com.cami.model.CheckListData
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods

class CompletedCheckListFragment() : Fragment(), CheckListStatusAdapter.OnItemClick {
    private var selectedChecklistId = 0
    var isFromNotification: Boolean = false
    /**
     * No argument sets this flag, so it stays false unless assigned from outside. The private
     * multipleChecklistId list is never filled, so the adapter always receives it empty.
     */
    var isFromMultipleChecklist: Boolean = false
    var checklistId: Int = 0
    lateinit var binding: CompletedCheckListFragmentBinding
    lateinit var camiApplication: CamiApplication
    private  var checklistItemList:ArrayList<CheckListData> = ArrayList()
    private lateinit var checklistAdapter: CheckListStatusAdapter
    var selectedEquipmentData: EquipmentDetailsData? = null
    var projectEquipmentId: Int = 0
    private var multipleChecklistId:ArrayList<Int> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CompletedCheckListFragmentBinding.inflate(layoutInflater, container, false)
        camiApplication = requireActivity().applicationContext as CamiApplication
        if (arguments != null) {
            checklistItemList = requireArguments().getSerializable("checklistItemList") as ArrayList<CheckListData>
            selectedChecklistId = requireArguments().getInt("selectedChecklistId")
            checklistId = requireArguments().getInt("CheckListId")
            isFromNotification = requireArguments().getBoolean("IsFromNotification")
        }
        return binding.getRoot()
    }

    /**
     * The list is built here, after onCreateView has inflated the binding and read the arguments
     * it needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment()
    }

    private fun initFragment() {
        setList(checklistItemList)
    }

    private fun setList(it: MutableList<CheckListData>) {

        if (it != null && it.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.rvCompleted.visibility = View.VISIBLE

            setAdapter(it)
        }
        else{
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvCompleted.visibility = View.GONE
        }
    }

    private fun setAdapter(checklistItemList: MutableList<CheckListData>) {
        Log.e("complted list", checklistItemList.toString())
        // The trailing true is the only adapter argument not present in the assigned-list setup;
        // userDetails!! throws if no user details are loaded.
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
            true
        )
        checklistAdapter.doRefresh(checklistItemList)
        binding.rvCompleted.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = checklistAdapter
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(
            isFromNotification: Boolean,
            checklistId: Int,
            selectedChecklistId: Int,
            itemChecklist: ArrayList<CheckListData>
        ): CompletedCheckListFragment {
            // Only four keys are written, matching the four that onCreateView reads; no user id or
            // multiple-checklist values are passed.
            val fragment = CompletedCheckListFragment()
            val args = Bundle()
            args.putSerializable("checklistItemList", itemChecklist)
            args.putSerializable("selectedChecklistId", selectedChecklistId)
            args.putSerializable("IsFromNotification", isFromNotification)
            args.putSerializable("CheckListId", checklistId)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onItemClick(position: Int) {
        // A checklist opened from a notification is not handed to the activity; the user is shown
        // the select_project_from_home message in both a dialog and a toast.
        if(isFromNotification) {
            DialogUtils.projectUnassignedDialog(requireActivity(),resources.getString(R.string.select_project_from_home),object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    dialog.dismiss()
                }

                // The dialog's edit callback performs no action.
                override fun onEditListener(dialog: Dialog) {

                }
            })
            GlobalMethods.showToast(requireActivity(), resources.getString(R.string.select_project_from_home))
        }
        else {
                // The id is read before clear() empties the list. The activity then receives an
                // empty category name, category id 0 and isCompleted true for every tap in this
                // branch.
                selectedChecklistId = checklistItemList[position].checkListId
                checklistItemList.clear()
                checklistAdapter.notifyDataSetChanged()

                // Hand the selected checklist over to the host activity
                (activity as EquipmentCheckListActivity).onChecklistItemClick(
                    selectedChecklistId,
                    "",
                    0,
                    true,
                )
        }
    }

    /**
     * Delete taps on completed checklists have no effect.
     */
    override fun onDeleteClick(position: Int) {

    }
}

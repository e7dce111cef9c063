/*
 * Shows a list of checklists, passed in through the fragment arguments, in a RecyclerView, or a
 * no-data text when the list is empty. newInstance packs the list, ids and notification flag into
 * a Bundle, and onCreateView reads them back before onViewCreated builds the adapter. A tap on a
 * row either shows a "select project" message, when opened from a notification, or hands the
 * checklist id to the hosting EquipmentCheckListActivity. A delete is confirmed in a dialog and
 * then sent through the activity-scoped view model, whose LiveData result is observed once and
 * updates the adapter and the empty-state views.
 */
package app.com.cami.checkList.checkListProgress.progressFragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.checkList.checkListProgress.EquipmentCheckListActivity
import app.com.cami.checkList.checkListProgress.adapter.CheckListStatusAdapter
import app.com.cami.checkList.viewModel.GetEquipmentCheckListViewModel
import app.com.cami.databinding.InProgressCheckListFragmentBinding
import app.com.cami.model.CheckListData
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods

class InProgressCheckListFragment : Fragment(), CheckListStatusAdapter.OnItemClick {
    lateinit var binding: InProgressCheckListFragmentBinding
    lateinit var checklistAdapter: CheckListStatusAdapter
    lateinit var camiApplication: CamiApplication
    private var checklistItemList = ArrayList<CheckListData>()
    private lateinit var getEquipmentCheckListViewModel: GetEquipmentCheckListViewModel
    /**
     * Kept in fields rather than locals so that the observer lambda can refer to its own LiveData
     * and to itself when it detaches.
     */
    private var deleteCheckListCall: LiveData<DeleteDetailsModel>? = null
    private var deleteCheckListObserve: Observer<DeleteDetailsModel>? = null
    /**
     * Starts as the id from the arguments and is handed to the adapter; a row tap replaces it with
     * the tapped checklist's id before the activity is told.
     */
    private var selectedChecklistId = 0
    private var checklistId: Int = 0
    private var selectedItemPosition = 0
    private var isFromNotification = false
    private var isFromMultipleChecklist = false
    private var multipleChecklistId: ArrayList<Int> = ArrayList()
    private var selectedEquipmentData: EquipmentDetailsData? = null
    private var projectEquipmentId: Int = 0

    fun getSelectedEquipmentData(): EquipmentDetailsData? {
        return selectedEquipmentData
    }

    fun setSelectedEquipmentData(selectedEquipmentData: EquipmentDetailsData?) {
        this.selectedEquipmentData = selectedEquipmentData
    }

    fun getProjectEquipmentId(): Int {
        return projectEquipmentId
    }

    fun setProjectEquipmentId(projectEquipmentId: Int) {
        this.projectEquipmentId = projectEquipmentId
    }

    fun getChecklistId(): Int {
        return checklistId
    }

    fun setChecklistId(checklistId: Int) {
        this.checklistId = checklistId
    }

    fun isFromNotification(): Boolean {
        return isFromNotification
    }

    /**
     * Because newInstance always sets arguments, onCreateView overwrites this flag from them, so a
     * value set before that is lost; a value set later still changes onItemClick but not the
     * adapter already built.
     */
    fun setFromNotification(fromNotification: Boolean) {
        isFromNotification = fromNotification
    }


    fun isFromMultipleChecklist(): Boolean {
        return isFromMultipleChecklist
    }

    /**
     * Read only when setAdapter builds the adapter, so it must be set before onViewCreated to have
     * any effect.
     */
    fun setFromMultipleChecklist(fromMultipleChecklist: Boolean) {
        isFromMultipleChecklist = fromMultipleChecklist
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InProgressCheckListFragmentBinding.inflate(inflater, container, false)
        camiApplication = requireActivity().applicationContext as CamiApplication
        if (arguments != null) {
            // The unchecked cast expects the arguments to carry the list under this key, which
            // newInstance always puts.
            checklistItemList = requireArguments().getSerializable("checklistItemList") as ArrayList<CheckListData>
            // newInstance stores these values with putSerializable as boxed Int and Boolean, and
            // getInt and getBoolean read them back from the same Bundle keys.
            selectedChecklistId = (requireArguments().getInt("selectedChecklistId"))
            checklistId = (requireArguments().getInt("CheckListId"))
            isFromNotification = (requireArguments().getBoolean("IsFromNotification"))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment()
    }


    private fun initFragment() {
        // Scoped to the activity, so the same view model instance is shared with anything else
        // that asks this activity for it.
        getEquipmentCheckListViewModel = ViewModelProvider(requireActivity()).get(GetEquipmentCheckListViewModel::class.java)
        setList(checklistItemList)
    }

    /**
     * With an empty list no adapter is created, so checklistAdapter stays uninitialized and code
     * that touches it must not run in that state.
     */
    private fun setList(it: MutableList<CheckListData>) {
        if (it.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.rvInProgress.visibility = View.VISIBLE
            setAdapter(it)
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvInProgress.visibility = View.GONE
        }

    }

    private fun setAdapter(it: MutableList<CheckListData>) {

        Log.e("in progress list", it.toString() + "")
        // The double-bang on userDetails throws if the application holds no logged-in user when
        // the list is shown.
        checklistAdapter = CheckListStatusAdapter(
            requireContext(),
            isFromNotification(),
            isFromMultipleChecklist(),
            multipleChecklistId,
            checklistId,
            camiApplication.userDetails!!.data.userId,selectedChecklistId,
            it,
            this,true
        )
        checklistAdapter.doRefresh(it)
        binding.rvInProgress.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = checklistAdapter
        }
    }

    companion object {
        fun newInstance(
            isFromNotification: Boolean,
            checklistId: Int,
            selectedChecklistId: Int,
            itemChecklist: ArrayList<CheckListData>
        ) =
            InProgressCheckListFragment().apply {
                // The keys must match the ones read in onCreateView, including their case, for
                // example "CheckListId" and "IsFromNotification".
                arguments = Bundle().apply {
                    putSerializable("checklistItemList", itemChecklist)
                    putSerializable("selectedChecklistId", selectedChecklistId)
                    putSerializable("IsFromNotification", isFromNotification)
                    putSerializable("CheckListId", checklistId)
                }
            }
    }

    /**
     * From a notification the tap only shows a dialog and a toast with the same message and opens
     * nothing. Otherwise the checklist id is read before the list is cleared, since indexing after
     * clear would throw. The activity is then called with an empty string, 0 and false.
     */
    override fun onItemClick(position: Int) {
        if (isFromNotification) {
            DialogUtils.projectUnassignedDialog(requireActivity(), resources.getString(R.string.select_project_from_home), object :
                DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onEditListener(dialog: Dialog) {

                }
            })
            GlobalMethods.showToast(
                requireActivity(),
                resources.getString(R.string.select_project_from_home)
            )
        } else {
            selectedItemPosition = position
            selectedChecklistId = checklistItemList[position].checkListId
            checklistItemList.clear()
            checklistAdapter.notifyDataSetChanged()
            (activity as EquipmentCheckListActivity).onChecklistItemClick(
                selectedChecklistId,
                "",
                0,
                false
            )
        }
    }

    override fun onDeleteClick(position: Int) {
        doRequestForDeleteChecklist(position)
    }

    /**
     * The delete request is sent only from the confirm callback; the edit callback does nothing,
     * so any other way of closing the dialog leaves the checklist in place.
     */
    private fun doRequestForDeleteChecklist(position: Int) {
        DialogUtils.showDeleteDialog(requireActivity(),
            resources.getString(R.string.remove_checklist_msg),
            object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    deleteChecklist(position)
                    dialog.dismiss()
                }

                override fun onEditListener(dialog: Dialog) {


                }
            })
    }

    fun deleteChecklist(position: Int) {
        // The id comes from the fragment's own list at the position the adapter reported, for
        // example position 2 gives checklistItemList[2].checkListId.
        val deleteCheckList = HTTPMethods.getCheckListDetails(checklistItemList[position].checkListId)
        deleteCheckListCall = getEquipmentCheckListViewModel.deleteCheckList(deleteCheckList)
        // On success the row is removed from the adapter, and the empty-state views are then set
        // from the adapter's remaining dataList, not from checklistItemList. On failure only the
        // server message is shown. Toasts go through activity?.let, so nothing is shown once the
        // fragment is detached.
        deleteCheckListObserve = Observer { it ->
            if (it.flag) {
                checklistAdapter.deleteList(position)
                activity?.let { a -> GlobalMethods.showToast(a, it.message) }
                if (checklistAdapter.dataList.isEmpty()) {
                    binding.rvInProgress.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.rvInProgress.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }
            } else {
                activity?.let { a ->
                    GlobalMethods.showToast(
                        a,
                        it.message
                    )
                }
            }
            // One-shot observer: detach after the first result
            deleteCheckListCall!!.removeObserver(deleteCheckListObserve as Observer<in DeleteDetailsModel>)
        }
        // Each delete creates a new LiveData and observer and replaces both fields. The activity
        // is the lifecycle owner, so the observer is also dropped when the activity is destroyed,
        // even if no result arrived.
        deleteCheckListCall!!.observe(
            requireActivity(),
            deleteCheckListObserve as Observer<in DeleteDetailsModel>
        )
    }
}

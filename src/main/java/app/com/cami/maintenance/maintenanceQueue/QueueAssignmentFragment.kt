/*
 * Shows a list of maintenance queue items handed in through fragment arguments, lets the user
 * change their checked state, and saves those changes through TodayMaintenanceViewModel. The
 * arguments are read in onCreateView, and onViewCreated then sets up role permissions, the view
 * model and the list, so both must run before any adapter callback arrives. The adapter reports
 * taps back through the OnItemClick methods, which open email, notes or attachment screens or
 * update the Save button. The Save tap sends only the adapter's pending selections as a JSON
 * array. A one-shot observer then finishes the activity or notifies MaintenanceQueueActivity.
 */
package app.com.cami.maintenance.maintenanceQueue

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.NotesActivity
import app.com.cami.attachments.checklistMaintenanceAttachment.ChecklistMaintenanceAttachmentActivity
import app.com.cami.databinding.QueueAssignmentFragmentBinding
import app.com.cami.maintenance.maintenanceQueue.adapter.QueueAssignmentAdapter
import app.com.cami.maintenance.viewModel.TodayMaintenanceViewModel
import app.com.cami.model.MaintenanceListModel
import app.com.cami.model.NewMaintenanceQueueDataList
import app.com.cami.model.ProjectData
import app.com.cami.model.RolePermission
import app.com.cami.model.SelectedMaintenanceQueue
import app.com.cami.sendEmail.SendMailActivity
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import com.google.gson.GsonBuilder

class QueueAssignmentFragment : Fragment(), QueueAssignmentAdapter.OnItemClick,
    View.OnClickListener {

    /**
     * Filled from the "maintenanceQueueList" argument and stays empty when the fragment has no
     * arguments. Positions reported by the adapter index straight into this list.
     */
    private var maintenanceQueueList: ArrayList<NewMaintenanceQueueDataList> = arrayListOf()
    private lateinit var maintenanceQueueAdapter: QueueAssignmentAdapter

    /**
     * Passed to the adapter as it stands. Item-level screens use each item's own maintenanceId
     * instead.
     */
    private var maintenanceId: Int = 0

    private var isFromAssign = false
    private var isFromNotification = false

    lateinit var camiApplication: CamiApplication
    lateinit var rolePer: RolePermission
    /**
     * True when the role lacks the maintenanceQueue feature. It is handed to the adapter, which
     * builds its rows with it.
     */
    private var viewerUser: Boolean = false

    lateinit var binding: QueueAssignmentFragmentBinding

    // Checked state of each item when the list was loaded
   private var tempListDataList = arrayListOf<Int>()
    lateinit var list: List<ProjectData>

    private var selectedProjectName: String = ""
    private var selectedProjectId: Int = 0


    private lateinit var todayMaintenanceViewModel: TodayMaintenanceViewModel
    /**
     * Holds the LiveData of the most recent save request, and is replaced on every save.
     * removeObserver and the one-shot observer both depend on it.
     */
    private var saveMaintenanceListCall: LiveData<MaintenanceListModel>? = null
    private var saveMaintenanceListObserver: Observer<MaintenanceListModel>? = null

    companion object {
        /**
         * The keys written here must match the ones read in onCreateView. The Int and Boolean
         * values are boxed as Serializable, and Bundle's typed getters still return them.
         */
        fun newInstance(
            isFromAssign: Boolean,
            isFromNotification: Boolean,
            maintenanceId: Int,
            assignedMaintenanceQueueList: ArrayList<NewMaintenanceQueueDataList>,
            selectedProjectId: Int,
            selectedProjectName: String
        ): QueueAssignmentFragment {
            val fragment = QueueAssignmentFragment()
            val args = Bundle()
            args.putSerializable("maintenanceQueueList", assignedMaintenanceQueueList)
            args.putSerializable("MaintenanceId", maintenanceId)
            args.putSerializable("isFromAssigned", isFromAssign)
            args.putSerializable("IsFromNotification", isFromNotification)
            Log.e("TAG", "onCreateView: checkcheckcheck:: here:: selectedProjectId:$selectedProjectId, selectedProjectName:$selectedProjectName")
            args.putSerializable("SelectedProjectId", selectedProjectId)
            args.putSerializable("SelectedProjectName", selectedProjectName)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QueueAssignmentFragmentBinding.inflate(inflater, container, false)
        arguments?.let {
            // This cast is unchecked and assumes the caller stored an ArrayList of
            // NewMaintenanceQueueDataList under this key.
            maintenanceQueueList = it.getSerializable("maintenanceQueueList") as ArrayList<NewMaintenanceQueueDataList>
            maintenanceId = it.getInt("MaintenanceId", 0)
            isFromAssign = it.getBoolean("isFromAssigned", false)
            isFromNotification = it.getBoolean("IsFromNotification", false)
            selectedProjectId = it.getInt("SelectedProjectId", 0)
            selectedProjectName = it.getString("SelectedProjectName", "")
            Log.e("TAG", "onCreateView:final: checkcheckcheck::selectedProjectId:$selectedProjectId, selectedProjectName:$selectedProjectName ")

        }

        return binding.root
    }

    /**
     * Order matters here. setViewOnUserAccess needs rolePer, and setMaintenanceList needs
     * viewerUser and the binding before it builds the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        camiApplication = activity?.applicationContext as CamiApplication
        rolePer = GlobalMethods.getRolePermissions(requireContext())

        setViewOnUserAccess()
        todayMaintenanceViewModel = ViewModelProvider(this)[TodayMaintenanceViewModel::class.java]

        binding.btnSave.setOnClickListener(this)

        setMaintenanceList()
    }

    /**
     * Does nothing until a save has created both the call and its observer. It detaches only the
     * latest save observer.
     */
    private fun removeObserver() {
        saveMaintenanceListCall?.let { call ->
            saveMaintenanceListObserver?.let { observer ->
                call.removeObserver(observer)
            }
        }
    }

    /**
     * Sets viewerUser for the adapter and gives the Save button an initial visibility based on the
     * role.
     */
    private fun setViewOnUserAccess() {
        if (!GlobalMethods.isFeatureAvailable(rolePer.maintenanceQueue)) {
            viewerUser = true
            binding.btnSave.isVisible = false
        } else {
            viewerUser = false
            binding.btnSave.isVisible = true
        }
    }

    /**
     * This runs after setViewOnUserAccess, so its result is the Save button's final visibility.
     * The button shows only for the assign flow with at least one item. Otherwise isGone removes
     * it from the layout.
     */
    private fun setSaveButtonVisibility(maintenanceQueueList: ArrayList<NewMaintenanceQueueDataList>) {
        if (isFromAssign && maintenanceQueueList.isNotEmpty()) {
            binding.btnSave.isVisible = true
        } else {
            binding.btnSave.isGone = true
        }
    }

    /**
     * An empty list shows the no-data text instead of the RecyclerView, and it never creates the
     * adapter.
     */
    private fun setMaintenanceList() {
        setSaveButtonVisibility(maintenanceQueueList)
       if (maintenanceQueueList.isNotEmpty()) {
            binding.tvNoData.isGone = true
            binding.rvAssigned.isVisible = true
            setAdapter()
        } else {
            binding.tvNoData.isVisible = true
            binding.rvAssigned.isGone = true
        }
    }



    /**
     * Takes a snapshot of each item's isChecked before the adapter can change anything.
     * onChecklist compares against this snapshot by position.
     */
    private fun setAdapter() {
        for (list in maintenanceQueueList){
            tempListDataList.add(list.isChecked)
        }

        maintenanceQueueAdapter =
            QueueAssignmentAdapter(
                requireContext(),
                 isFromAssign,
                isFromNotification,
                viewerUser,
                maintenanceId,
                maintenanceQueueList,
                this
            )
        binding.rvAssigned.layoutManager = LinearLayoutManager(context)
        binding.rvAssigned.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = maintenanceQueueAdapter
        }
    }

    override fun onItemClick(position: Int) {
    }

    /**
     * The adapter's selection map is keyed by list position. If an item was loaded as 1, unchecked
     * to 0 and then checked again to 1, its entry matches the snapshot and is dropped. When the
     * map holds no entry for that position, the null isChecked never equals the Int, so nothing is
     * removed.
     */
    override fun onChecklist(position: Int) {
        val checkedMapData: HashMap<Int, SelectedMaintenanceQueue> = maintenanceQueueAdapter.getSelectedMapData()
        // A selection back at its original state is no longer a pending change
        if (tempListDataList[position] == checkedMapData[position]?.isChecked) {
            checkedMapData.remove(position)
        }
        // The button background shows whether any pending change remains after that pruning.
        if (checkedMapData.isNotEmpty()) {
            binding.btnSave.setBackgroundResource(R.drawable.orange_button_shadow)
        } else {
            binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
        }

        // The title stays "mark as complete" only when every item in the fragment's list has
        // isChecked other than 0. For example, flags 1, 1, 0 switch it to "save".
        var saveButtonTitle = resources.getString(R.string.mark_as_complete)
        for (item in maintenanceQueueList) {
            if (item.isChecked == 0) {
                saveButtonTitle = resources.getString(R.string.str_save)
            }
        }
        binding.btnSave.text = saveButtonTitle

    }

    override fun onAttachmentClick(position: Int) {
        openAppAttachmentDialog(position)
    }

    override fun onSendEmailClick(position: Int) {
        Log.e("TAG", "onSendEmailClick: selectedProjectId:$selectedProjectId, selectedProjectName:$selectedProjectName")
        Log.e("TAG", "onSendEmailClick: mainData:${maintenanceQueueList[position]}")
        // SendMailActivity is started only when there is a connection. Otherwise the internet
        // dialog is shown and nothing else happens.
        if (GlobalMethods.isCheckInternet(requireActivity())) {
            val intent = Intent(context, SendMailActivity::class.java)
            intent.putExtra("isFromMaintenanceSendEmail", true)
            intent.putExtra("maintenanceDataForSendEmail", maintenanceQueueList[position])
            intent.putExtra("isFromProjectDetail", true)
            intent.putExtra("ProjectId", selectedProjectId)
            intent.putExtra("ProjectName", selectedProjectName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        } else {
            DialogUtils.showInternetDialog(requireActivity())
        }
    }

    override fun onNoteClick(position: Int) {
        Log.e("note click", "note click")
        val intent = Intent(requireActivity(), NotesActivity::class.java)
        intent.putExtra("IsFromMaintenance", true)
        // The notes screen gets the item's own maintenanceId, not the fragment-level one.
        intent.putExtra("MaintenanceId", maintenanceQueueList[position].maintenanceId)
        intent.putExtra("Title", maintenanceQueueList[position].title)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    private fun openAppAttachmentDialog(position: Int) {
        val attachmentHint = resources.getString(R.string.select_attachment_source)
        DialogUtils.showEmailAttachmentDialog(
            requireActivity(),
            true,
            true,
            attachmentHint,
            object : DialogUtils.EmailAttachmentDialogListener {
                // The confirm choice opens the attachment screen in photo mode with document type
                // 1. The remove choice uses non-photo mode with type 2.
                override fun onConfirmListener(dialog: Dialog) {
                    openMaintenanceAttachmentActivity(true, 1, position, dialog)
                }

                override fun onRemoveListener(dialog: Dialog) {
                    openMaintenanceAttachmentActivity(false, 2, position, dialog)
                }
            })
    }

    private fun openMaintenanceAttachmentActivity(
        isFromPhoto: Boolean,
        documentType: Int,
        position: Int,
        dialog: Dialog
    ) {
        // The dialog callback can fire after the fragment is detached, and requireContext would
        // then throw. In that case the dialog is also left open.
        if (isAdded) {
            val intent = Intent(requireContext(), ChecklistMaintenanceAttachmentActivity::class.java)
            intent.putExtra("IsFromMaintenance", true)
            intent.putExtra("IsFromIntent", true)
            intent.putExtra("DocumentTypeFlag", documentType)
            intent.putExtra("IsFromPhoto", isFromPhoto)
            intent.putExtra("MaintenanceDetails", maintenanceQueueList[position])
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            dialog.dismiss()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSave -> doRequestForSaveMaintenanceList()
        }
    }

    private  fun doRequestForSaveMaintenanceList() {
        // This observes network state before the request starts, so the progress bar covers this
        // call. The observer is tied to the fragment's view and is replaced on every save tap.
        getNetworkState()

        // Only entries still in the selection map are sent, so a tap with no pending changes makes
        // no request.
        val checkedMapData: HashMap<Int, SelectedMaintenanceQueue> = maintenanceQueueAdapter.getSelectedMapData()
        val checkedList = checkedMapData.values
        Log.e("checkedList", checkedList.toString())
        if(checkedList.isNotEmpty()) {
            val gson = GsonBuilder().create()
            val jSaveList = gson.toJsonTree(checkedList).asJsonArray
            val requestBody = HTTPMethods.saveTodayMaintenanceCheckList(jSaveList)
            saveMaintenanceListCall = todayMaintenanceViewModel.saveMaintenanceList(requestBody)

            // The observer decides what to do from the button title set by onChecklist. "Mark as
            // complete" finishes the host activity. Any other title disables the button and calls
            // MaintenanceQueueActivity.onSaveClick, which needs that activity as the host. On a
            // failed flag, moveToLogIn receives the status code and message.
            saveMaintenanceListObserver = object : Observer<MaintenanceListModel> {
                override fun onChanged(it: MaintenanceListModel) {
                    if (it.flag) {
                        GlobalMethods.showToast(requireActivity(), it.message)
                        if (binding.btnSave.text == resources.getString(R.string.mark_as_complete)) {
                            requireActivity().finish()
                        } else {
                            binding.btnSave.setBackgroundResource(R.drawable.disable_save_button)
                            (activity as MaintenanceQueueActivity).onSaveClick()
                        }
                    } else {
                        GlobalMethods.showToast(requireActivity(), it.message)
                        GlobalMethods.moveToLogIn(requireActivity(), it.statusCode, it.message)
                    }
                    // Removing itself makes the observer handle a single response for this
                    // request.
                    saveMaintenanceListCall!!.removeObserver(this)
                }
            }

            // The fragment itself, not its view, is the lifecycle owner here. The response is
            // delivered while the fragment is at least started.
            saveMaintenanceListCall!!.observe(this, saveMaintenanceListObserver!!)
        }
    }


    private fun getNetworkState() {
        // Clearing earlier observers first stops each save tap from stacking another handler for
        // the same network states.
        todayMaintenanceViewModel.networkStates.removeObservers(viewLifecycleOwner)
        todayMaintenanceViewModel.networkStates.observe(viewLifecycleOwner) {
            GlobalMethods.handleApiCall(it, requireActivity(), binding.progressBar, true)
            // Any state other than Running or Success detaches the current save observer. A failed
            // request then leaves no pending result handler behind.
            if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }
}

/*
 * Shows the comments of one RFI in a bottom sheet and lets the user post a new comment with
 * attachments. On view creation it sets up the comment list, requests the comments through the
 * activity-scoped RfiListViewModel, and sizes the sheet to the screen with a height that follows
 * the keyboard. Picked attachments collect in selectedRFIAttachmentList: type 1 entries come from
 * the device as URI strings, type 2 entries come from the app's album activity as attachment
 * objects. On send, each type 1 entry whose file resolves is uploaded and flipped to type 2 with
 * its uploaded path, and the comment is posted once no type 1 entry remains. Each request attaches
 * a one-shot observer that removes itself after its first result, while the shared network-state
 * LiveData drives the progress dialog.
 */
package app.com.cami.rfi

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.PhotoAndPDFAlbumActivity
import app.com.cami.databinding.RfiCommentsBottomSheetBinding
import app.com.cami.model.AddRfiCommentModel
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.GetRfiListModel
import app.com.cami.model.RfiCommentsModel
import app.com.cami.rfi.adapter.RfiCommentAdapter
import app.com.cami.rfi.adapter.RfiSelectedAttachmentListAdapter
import app.com.cami.rfi.viewModel.RfiListViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.getGson
import app.com.cami.utility.hide
import app.com.cami.utility.isFileUnder5MB
import app.com.cami.utility.show
import app.com.cami.utility.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * rfiId selects the RFI whose comments are fetched and is sent in the add-comment body.
 */
class RfiCommentsBottomSheet(private val rfiId: Int) : BottomSheetDialogFragment() {

    val TAG: String = this::class.java.simpleName
    private lateinit var mBinding: RfiCommentsBottomSheetBinding
    /**
     * Taken from the CoordinatorLayout params of the view's parent in setBottomSheetBehavior, then
     * handed to makeBottomSheetFullScreen.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>
    /**
     * Set in onCreate and later cast to Activity for toasts, the login redirect and the network
     * handler, so it must be the hosting activity.
     */
    private lateinit var mContext: Context
    private lateinit var rfiListViewModel: RfiListViewModel
    private lateinit var progressDialog: CustomProgressDialog
    /**
     * The add-comment LiveData and its observer are kept as fields so onDestroy can detach the
     * observer if no result has arrived.
     */
    private var addRfiCommentListObserver: Observer<AddRfiCommentModel>? = null
    private var addRfiCommentListCall: LiveData<AddRfiCommentModel>? = null

    /**
     * The comment-list pair is kept so removeObserver() can detach it when the network state
     * reports anything other than Running or Success.
     */
    private var getRfiListObserver: Observer<RfiCommentsModel>? = null
    private var getRfiListCall: LiveData<RfiCommentsModel>? = null

    private var rfiSelectedAttachmentListAdapter: RfiSelectedAttachmentListAdapter? = null
    /**
     * Type 1 entries hold a device URI string and the flag true; type 2 entries hold a
     * GetRfiListModel.RfiData.Attachment, or the uploaded path once a type 1 entry has been
     * uploaded. The flag set on device picks is what addNewCommentWithAttachments later uses to
     * gather the uploaded paths.
     */
    private val selectedRFIAttachmentList = ArrayList<RFIActivity.SelectedAttachmentData>()

    lateinit var rfiCommentAdapter: RfiCommentAdapter


    /**
     * The fragment's view sits in the dialog's sheet container, whose CoordinatorLayout params
     * carry the BottomSheetBehavior. Both casts throw if that layout is different.
     */
    private fun setBottomSheetBehavior(view: View) {
        val parentView : View = view.parent as View
        val params: CoordinatorLayout.LayoutParams = parentView.layoutParams as CoordinatorLayout.LayoutParams
        //set params.behavior to BottomSheetBehaviour
        bottomSheetBehaviour =
            (params.behavior as BottomSheetBehavior<View>)
        makeBottomSheetFullScreen(view,bottomSheetBehaviour, requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching, because the dialog attaches the
        // returned root.
        mBinding = RfiCommentsBottomSheetBinding.inflate(LayoutInflater.from(context), container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is in onCreate and not
        // in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        mContext = requireContext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates the adapters and fires the first comment
        // request.
        initView()
        setBottomSheetBehavior(view)
    }

    private fun initView() {
        // Scoped to the activity, so networkStates and the request LiveData are shared with
        // anything else that uses this activity's RfiListViewModel.
        rfiListViewModel = ViewModelProvider(requireActivity())[RfiListViewModel::class.java]
        progressDialog = CustomProgressDialog(mContext)

        // rfiCommentAdapter is lateinit and the list observer calls doRefresh on it, so the
        // adapter must exist before the request is made.
        setAdapter()
        doRequestForGetCommentList()

        mBinding.apply {

            /** Add new comment */
            ivSend.setOnClickListener {
                // Whitespace-only text is rejected, so attachments alone can't be posted.
                if (etComment.text?.trim().toString().isBlank()) {
                    toast(getString(R.string.please_enter_comment))
                } else {
                    addNewCommentWithAttachments()
                }
            }

            /** Selected comment attachments list**/
            rfiSelectedAttachmentListAdapter =
                RfiSelectedAttachmentListAdapter(
                    mContext,
                    { position ->
                        Log.i(TAG, "openAddEditRfiDialog: remove at:$position")
                        // Removes the entry at the same position from this list and from the
                        // adapter's list so the two stay aligned, then hides the row when nothing
                        // is left.
                        selectedRFIAttachmentList.removeAt(position)
                        rfiSelectedAttachmentListAdapter?.deleteList(position)
                        mBinding.rvNewCommentAttachments.visibility =
                            if (selectedRFIAttachmentList.isNotEmpty()) View.VISIBLE else View.GONE
                    },
                    true
                )
            rvNewCommentAttachments.layoutManager = LinearLayoutManager(requireContext())
            rvNewCommentAttachments.adapter = rfiSelectedAttachmentListAdapter

            /** Add attachments from gallery or document selection*/
            ivAddAttachment.setOnClickListener {
                openDialogForGetAttachment()
            }
        }
    }

    /**
     * Used for get images and pdf from phone or app.
     */
    private fun openDialogForGetAttachment() {
        val dialogTitle =
            resources.getString(R.string.select_attachment_source)
        // In the source dialog, confirm leads to the in-app library and remove leads to the device
        // picker.
        DialogUtils.showEmailAttachmentDialog(
            requireActivity(),
            false,
            true,
            dialogTitle,
            object : DialogUtils.EmailAttachmentDialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    //Let's get attachment from app..
                    openAppAttachment()
                    dialog.dismiss()
                }

                override fun onRemoveListener(dialog: Dialog) {
                    // Only device picks (type 1) count against the limit. With 5 device files and
                    // 3 album files selected, the toast appears; with 4 device files, the picker
                    // opens.
                    val newAttachment =
                        selectedRFIAttachmentList.filter { it.type == 1 }
                    if (newAttachment.size >= 5) {
                        this@RfiCommentsBottomSheet.toast("You can only select up to 5 external attachments.")
                    } else {
                        // The picked file comes back through resultLauncher.
                        GlobalMethods.chooseDocumentForEmail(resultLauncher)
                    }
                    dialog.dismiss()
                }
            })
    }

    /**
     * The adapter gets the fragment's own list instance, and the row is visible only while the
     * list is non-empty.
     */
    private fun updateSelectedRfiAttachmentAdapter(selectedRFIAttachmentList:ArrayList<RFIActivity.SelectedAttachmentData>){
        Log.d(TAG, "MULTI_ATTACH: list size:" + selectedRFIAttachmentList.size + " ")
        Log.d(TAG, "MULTI_ATTACH: updateSelectedRfiAttachmentAdapter:" + selectedRFIAttachmentList.toString() + " ")
        Log.d(TAG, "MULTI_ATTACH: rfiSelectedAttachmentListAdapter:" + rfiSelectedAttachmentListAdapter.toString() + " ")
        rfiSelectedAttachmentListAdapter?.doRefresh(selectedRFIAttachmentList)
        mBinding.rvNewCommentAttachments.visibility =
            if (selectedRFIAttachmentList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * open own(app) library Attachment where we showing project attachment
     */
    private fun openAppAttachment() {
        val dialogTitle =
            resources.getString(R.string.select_attachment_type)
        // Confirm opens the album with photos and documentType 1; remove opens it with isFromPhoto
        // false and documentType 2.
        DialogUtils.showEmailAttachmentDialog(
            requireActivity(),
            true,
            true,
            dialogTitle,
            object : DialogUtils.EmailAttachmentDialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    openAttachmentAlbumActivity(false, true, 1)
                    dialog.dismiss()
                }

                override fun onRemoveListener(dialog: Dialog) {
                    openAttachmentAlbumActivity(false, false, 2)
                    dialog.dismiss()
                }
            })
    }

    private fun setAdapter() {
        rfiCommentAdapter = RfiCommentAdapter(mContext)
        mBinding.rvComments.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, doRefresh replaces rows without change animations.
            itemAnimator = null
            setHasFixedSize(false)
            adapter = rfiCommentAdapter
        }
    }

    /**
     * Open attachment album activity to pick an attachment of the selected project
     *
     * @param isFromNote whether notes are shown
     * @param isFromPhoto whether photos are shown
     * @param documentType 1 for images, 2 for PDF documents
     */
    private fun openAttachmentAlbumActivity(
        isFromNote: Boolean, isFromPhoto: Boolean, documentType: Int
    ) {
        // The project id and name come from the application object, which must be a
        // CamiApplication or the cast throws.
        val camiApplication = mContext.applicationContext as CamiApplication
        appAttachmentResultLauncher.launch(
            Intent(
                mContext,
                PhotoAndPDFAlbumActivity::class.java
            ).apply {
                // On OK, the album activity returns a "fileUri" extra that
                // appAttachmentResultLauncher parses as JSON.
                putExtra("isFromProjectDetail", true)
                putExtra("IsFromPhoto", isFromPhoto)
                putExtra("IsFromNote", isFromNote)
                putExtra("DocumentTypeFlag", documentType)
                putExtra("ProjectId", camiApplication.selectedProjectId as Serializable?)
                putExtra("ProjectName", camiApplication.getSelectedProjectName())
                putExtra("isFromRFI", true)
            }
        )
    }

    /**
     * getting single attachment image/pdf data from gallery or document selection
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // If the result carries no URI, nothing is added.
                result.data?.data?.let { data ->
                    Log.e(TAG, "final RFI attachment from device uri:$data")
                    // Both branches stop the progress dialog and clear FLAG_NOT_TOUCHABLE, so the
                    // activity takes touches again after the picker returns.
                    progressDialog.stop()
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    Log.d("uri", data.toString())
                    // When isFileUnder5MB returns false, the file is dropped and the list is left
                    // unchanged.
                    if (!isFileUnder5MB(requireActivity(), data)) {
                        return@registerForActivityResult
                    }
                    // jpg, jpeg, png and webp count as images for the file resolution below; pdf
                    // and every other extension do not.
                    val fileType = GlobalMethods.getFileExtension(requireActivity(), data)
                    var isImage = false
                    var flag: Int
                    when (fileType) {
                        "jpg" -> {
                            isImage = true
                            flag = 1
                        }
                        "jpeg" -> {
                            isImage = true
                            flag = 1
                        }
                        "png" -> {
                            isImage = true
                            flag = 1
                        }
                        "webp" -> {
                            isImage = true
                            flag = 1
                        }
                        "pdf" -> {
                            isImage = false
                            flag = 2
                        }
                        else -> {
                            flag = 3
                        }
                    }
                    if (result.data != null) {
                        // The file is resolved here only to check that it can be read. The entry
                        // stores the URI string, and the file is resolved again when the comment
                        // is sent.
                        val documentPath =
                            GlobalMethods.getFileFromUri(
                                requireActivity(),
                                isImage,
                                requireActivity().contentResolver,
                                data,
                                requireActivity().cacheDir
                            )
                        if (documentPath != null) {
                            // Added as type 1 with the new-attachment flag, so it is uploaded on
                            // send.
                            selectedRFIAttachmentList.add(
                                RFIActivity.SelectedAttachmentData(1,data.toString(),true)
                            )
                            updateSelectedRfiAttachmentAdapter(selectedRFIAttachmentList)
                        }
                    }
                }
            } else {
                // A cancelled or failed pick only restores the dialog and touch state.
                progressDialog.stop()
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

    /**
     * open own(app) library and get attachment(image/pdf)
      */
    private val appAttachmentResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // The extra is JSON for AttachmentDocumentData. Malformed JSON is caught and gives
                // null, and a missing extra also leaves selectedAttachment null, so the guard
                // below skips it.
                val fileUri: String? = result.data?.getStringExtra("fileUri")
                val selectedAttachment = try {
                    getGson().fromJson<AttachmentDocumentData>(
                        fileUri,
                        AttachmentDocumentData::class.java
                    )
                } catch (e: JsonSyntaxException) {
                    null
                }
                Log.e(TAG, "appAttachmentResultLauncher: final RFI image/pdf id:$selectedAttachment")

                if (!fileUri.isNullOrBlank() && selectedAttachment != null) {
                    // Stored as type 2, so it is sent by id and type in oldAttachmentList and
                    // never uploaded. Its extension is taken from documentPath.
                    selectedRFIAttachmentList.add(
                        RFIActivity.SelectedAttachmentData(2,
                            GetRfiListModel.RfiData.Attachment(
                                selectedAttachment.attachmentId,
                                selectedAttachment.attachmentType,
                                selectedAttachment.documentPath,
                                selectedAttachment.documentName,
                                GlobalMethods.getRFIAttachmentExtension(selectedAttachment.documentPath)
                            )
                        )
                    )
                    updateSelectedRfiAttachmentAdapter(selectedRFIAttachmentList)
                }
            }
        }


    /**
     * Splits the selection into existing attachments (by id) and device files (which must be
     * uploaded), and calls addComment only after the last upload callback.
     */
    private fun addNewCommentWithAttachments() {
        Log.i(TAG, "openAddEditRfiDialog: selectedRFIAttachmentList Size:${selectedRFIAttachmentList.size}")
        Log.i(TAG, "openAddEditRfiDialog: selectedRFIAttachmentList:${selectedRFIAttachmentList.toString()}")
        // The old list is built before any upload flips type 1 entries to type 2, so the cast
        // below only meets album entries.
        val oldAttachmentList = ArrayList<RFIActivity.OldAttachmentData>()
        selectedRFIAttachmentList.filter { it.type == 2 }.map { oldAttachment ->
            val rfiAttachmentData = oldAttachment.data as GetRfiListModel.RfiData.Attachment
            oldAttachmentList.add(
                RFIActivity.OldAttachmentData(
                    rfiAttachmentData.attachmentId ?: 0,
                    rfiAttachmentData.attachmentType ?: 0
                )
            )
        }
        val isNewAttachmentHave =
            selectedRFIAttachmentList.any { it.type == 1 }
        if (isNewAttachmentHave) {
            // The index is passed to the upload so the asynchronous callback updates the matching
            // entry.
            selectedRFIAttachmentList.onEachIndexed { index, data ->
                if (data.type == 1) {
                    val uri = data.data as String
                    val uriUp: Uri = Uri.parse(uri)
                    Log.i(TAG, "openAddEditRfiDialog: uri->$uriUp")
                    // Same extension mapping as resultLauncher; isImage only affects how the file
                    // is resolved.
                    val fileType = GlobalMethods.getFileExtension(mContext, uriUp)
                    var isImage = false
                    var sourceType: Int
                    when (fileType) {
                        "jpg" -> {
                            isImage = true
                            sourceType = 1
                        }
                        "jpeg" -> {
                            isImage = true
                            sourceType = 1
                        }
                        "png" -> {
                            isImage = true
                            sourceType = 1
                        }
                        "webp" -> {
                            isImage = true
                            sourceType = 1
                        }
                        "pdf" -> {
                            isImage = false
                            sourceType = 2
                        }
                        else -> {
                            sourceType = 3
                        }
                    }
                    // If the URI can no longer be resolved, this entry is not uploaded and stays
                    // type 1.
                    val documentPath = GlobalMethods.getFileFromUri(
                        requireActivity(), isImage, requireActivity().contentResolver, uriUp, requireActivity().cacheDir
                    )
                    if (documentPath != null) {
                        Log.i(TAG, "openAddEditRfiDialog: file path:${documentPath.absolutePath}")
                        uploadAndGetAwsPath(index, documentPath.absolutePath) { retureIndex, awsPath ->
                            Log.i(TAG, "openAddEditRfiDialog: onAttachmentUploaded--->")
                            // Flipping the entry to type 2 with the uploaded path is how the
                            // pending check below counts the uploads still outstanding. With 3
                            // device files, the first two callbacks see pending entries and the
                            // third posts the comment.
                            selectedRFIAttachmentList[retureIndex].apply {
                                type = 2  // set as old attachments for next time usage
                                this.data = awsPath // set aws path
                            }
                            val pendingUpload = selectedRFIAttachmentList.any { it.type == 1 }
                            if (pendingUpload) {
                                Log.i(TAG, "openAddEditRfiDialog: file upload pending...")
                            } else {
                                Log.i(TAG, "openAddEditRfiDialog: all files uploaded")
                                // Only entries flagged as new give their data, which by now is the
                                // uploaded path string. Album entries travel in oldAttachmentList.
                                val newAttachmentList = ArrayList<String>()
                                selectedRFIAttachmentList.forEach { newAttachment ->
                                    if (newAttachment.isNewAttachment) newAttachmentList.add(newAttachment.data as String)
                                }
                                Log.d(TAG, "openAddEditRfiDialog: OLD Attachments:$oldAttachmentList")
                                Log.d(TAG, "openAddEditRfiDialog: NEW Attachments:$newAttachmentList")
                                addComment(newAttachmentList, oldAttachmentList)
                            }
                        }
                    }
                }
            }
        } else {
            Log.d(TAG, "openAddEditRfiDialog: OLD Attachments:$oldAttachmentList")
            // With no device files, the comment is posted at once.
            addComment(newAttachmentList = ArrayList(), oldAttachmentList = oldAttachmentList)
        }
    }

    /**
     * Sends the comment text with the uploaded paths and the existing attachment refs, then
     * refreshes the list on success.
     */
    private fun addComment(newAttachmentList:ArrayList<String> = ArrayList(),oldAttachmentList:ArrayList<RFIActivity.OldAttachmentData> = ArrayList()){
        Log.i(TAG, "addComment: newAttachmentList:$newAttachmentList")
        Log.i(TAG, "addComment: oldAttachmentList:$oldAttachmentList")
        // Re-subscribes to the network state before the request so the progress dialog follows
        // this call.
        getNetworkState()
        // The body is built from the current text before the field is cleared below.
        val httpBodyParams: JsonObject = HTTPMethods.addCommentData(rfiId, mBinding.etComment.text.toString(),newAttachmentList,oldAttachmentList)

        //clear edittext
        mBinding.etComment.setText("")
        //clear Attachments
        selectedRFIAttachmentList.clear()
        // Input and selection are cleared as soon as the request is sent, before any result
        // arrives.
        mBinding.rvNewCommentAttachments.hide()

        addRfiCommentListCall = rfiListViewModel.addRFIComments(httpBodyParams)
        addRfiCommentListObserver = object : Observer<AddRfiCommentModel> {
            override fun onChanged(addRfiCommentModel: AddRfiCommentModel) {
                if (addRfiCommentModel.flag == true) {
                    // Passing true makes the reloaded list scroll to its newest item.
                    doRequestForGetCommentList(true)
                } else {
                    //Handle Failed cases
                    GlobalMethods.showToast(mContext as Activity, addRfiCommentModel.message ?: "")
                    // On failure the message is shown and the status code (0 when absent) is
                    // passed to GlobalMethods.moveToLogIn.
                    GlobalMethods.moveToLogIn(
                        mContext as Activity,
                        addRfiCommentModel.statusCode ?: 0,
                        addRfiCommentModel.message ?: ""
                    )
                }
                // One-shot: the observer detaches after its first value, so later emissions of the
                // same LiveData do not repeat the refresh.
                addRfiCommentListCall!!.removeObserver(this)
            }
        }
        // Observed with the fragment as lifecycle owner, so delivery stops when the fragment is
        // destroyed.
        addRfiCommentListCall!!.observe(this, addRfiCommentListObserver!!)
    }

    /**
     * Fetches the comment list for rfiId. isFromAddComment only adds a scroll to the last item
     * after the refresh.
     */
    private fun doRequestForGetCommentList(isFromAddComment:Boolean = false){
        getNetworkState()
        val httpBodyParams: JsonObject = HTTPMethods.getCommentListData(rfiId)
        getRfiListCall = rfiListViewModel.getRFIComments(httpBodyParams)
        getRfiListObserver = object : Observer<RfiCommentsModel> {
            override fun onChanged(rfiCommentsModel: RfiCommentsModel) {
                // "No data" is shown only for an empty, non-null comment list.
                if (rfiCommentsModel.flag == true) {

                    // "No data" is shown only for an empty, non-null comment list
                    mBinding.tvNoData.visibility =
                        if (rfiCommentsModel.rfiCommentList?.isEmpty() == true) View.VISIBLE else View.GONE

                    // The adapter is refreshed only for a non-empty list. A null or empty list
                    // leaves the adapter's rows as they were.
                    if (rfiCommentsModel.rfiCommentList.isNullOrEmpty().not()) {
                        mBinding.rvComments.show()

                        //Refresh the comment list adapter
                        rfiCommentAdapter.doRefresh(rfiCommentsModel.rfiCommentList)

                        //On add Comment , scroll recyclerview to the bottom
                        if (isFromAddComment) {
                            // Scrolls to the last index, for example position 7 when 8 comments
                            // come back. The list is non-empty on this path.
                            mBinding.rvComments.smoothScrollToPosition(rfiCommentAdapter.itemCount - 1)
                        }
                    }
                } else {
                    mBinding.tvNoData.show()
                    // On a failed response the list is hidden, the message is shown and the status
                    // code goes to moveToLogIn.
                    mBinding.rvComments.hide()

                    //Handle Failed cases
                    GlobalMethods.showToast(mContext as Activity, rfiCommentsModel.message ?: "")
                    GlobalMethods.moveToLogIn(
                        mContext as Activity,
                        rfiCommentsModel.statusCode ?: 0,
                        rfiCommentsModel.message ?: ""
                    )
                }
                getRfiListCall!!.removeObserver(this)
            }
        }
        getRfiListCall!!.observe(this, getRfiListObserver!!)
    }

    private fun getNetworkState(){
        // Removes every networkStates observer this fragment added earlier, so repeated requests
        // don't stack handlers.
        rfiListViewModel.networkStates.removeObservers(this)
        rfiListViewModel.networkStates.observe(
            this
        ) { status: NetworkStatus? ->
            GlobalMethods.handleApiCall(status, mContext as Activity, progressDialog, true)
            // Any status other than Running or Success detaches the comment-list observer, so a
            // later value from that call is not applied.
            if (status !is NetworkStatus.Running && status !is NetworkStatus.Success) {
                removeObserver()
            }
        }
    }

    /**
     * Only the comment-list observer is handled here. The add-comment observer is detached in its
     * own callback or in onDestroy.
     */
    private fun removeObserver(){
        if (getRfiListCall != null && getRfiListObserver != null) {
            getRfiListCall!!.removeObserver(getRfiListObserver!!)
        }
    }

    private fun makeBottomSheetFullScreen(
        bottomSheetView: View,
        bottomSheetBehaviour: BottomSheetBehavior<View>,
        activity: Activity
    ) {
        // Set the height of the bottom sheet to full screen
        val layoutParams = bottomSheetView.layoutParams
        // Uses the full display height from system resources, not the window height. On a 2000 px
        // display the first height is 1800 px.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        layoutParams.height = (screenHeight * 0.9).toInt()
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, hiding the expanded sheet skips the collapsed state instead of
        // stopping there.
        bottomSheetBehaviour.skipCollapsed = true
        bottomSheetView.layoutParams = layoutParams
        // Define a listener to get keyboard events
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Get the visible area of the screen
            val displayFrame = Rect()
            bottomSheetView.getWindowVisibleDisplayFrame(displayFrame)
            // The keyboard height is estimated as the root view height minus the visible frame
            // height. With a 2000 px root and a 1200 px frame that gives 800 px, which is over
            // 100, so the sheet becomes 0.6 × 2000 = 1200 px. With no keyboard it becomes 0.97 ×
            // 2000 = 1940 px, replacing the first 90%.
            val keypadHeight = bottomSheetView.rootView.height - (displayFrame.bottom - displayFrame.top)
            // Calculate the height of the bottom sheet based on whether the keyboard is visible or not
            val newHeight = when {
                keypadHeight > 100 ->
                    // Keyboard is visible, set height to 60% of the screen
                    (screenHeight * 0.6).toInt()
                else ->
                    // Keyboard is not visible, set height to 97% of the screen
                    (screenHeight * 0.97).toInt()
            }
            // If the calculated height is different from the current height, update the layoutParams
            if (layoutParams.height != newHeight) {
                layoutParams.height = newHeight
                bottomSheetView.layoutParams = layoutParams
            }
        }
        // Add the listener to the view tree observer to observe keyboard events
        val observer = bottomSheetView.viewTreeObserver
        observer.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the add-comment observer if it is still registered when the fragment is
        // destroyed.
        if (addRfiCommentListCall != null && addRfiCommentListObserver != null) {
            addRfiCommentListCall!!.removeObserver(addRfiCommentListObserver!!)
        }
    }


    /**
     * Shows the progress dialog, hides the keyboard and uploads one file. onAttachmentUploaded
     * receives the original list index and the shortened uploaded path.
     */
    private fun uploadAndGetAwsPath(index: Int, filePath: String?,onAttachmentUploaded:(Int,String)->Unit) {
        // A null path returns before the dialog is started, and no callback fires.
        if (filePath == null) return
        progressDialog.start()
        GlobalMethods.hideKeyboard(
            requireActivity(),
            requireActivity().currentFocus?.windowToken
        )
        try {
            // The current millisecond time becomes the upload file name.
            var uniqueId = System.currentTimeMillis()
            val attachmentFile = File(filePath)
            uploadSingleAttachment(index,uniqueId.toString(), attachmentFile) { i, awsPath ->
                onAttachmentUploaded(i, awsPath)
            }
        } catch (e: Exception) {
            Log.e("uploadAndGetAwsPath", "error in attachment upload:" + e.message)
        }
    }

    private fun uploadSingleAttachment(index: Int,fileName: String = "", attachmentFile: File? = null,onAttachmentUploaded:(Int,String)->Unit) {
        Log.e(
            "TAG",
            "uploadAttachment: $fileName \n $attachmentFile \n"
        )
        var attachmentType: Int = 1 //1=images,2=pdf,3=None

        var isImage = false //if pdf pass false if image pass true
        // The extension is read from the file path string. Images pass isImage true to FileUpload;
        // pdf and every other type pass false.
        val documentType = GlobalMethods.getFileExtension( attachmentFile?.absolutePath ?: "")
        when(documentType){
            "jpg" -> {
                isImage = true
                attachmentType = 1
            }
            "jpeg" -> {
                isImage = true
                attachmentType = 1
            }
            "png" -> {
                isImage = true
                attachmentType = 1
            }
            "webp" -> {
                isImage = true
                attachmentType = 1
            }
            "pdf" -> {
                isImage = false
                attachmentType = 2
            }
            else -> {
                attachmentType = 3
            }
        }
        // Without a connection the internet dialog is shown and the upload callback never fires,
        // so the comment is not posted.
        if (GlobalMethods.isCheckInternet(requireActivity())) {
            // The upload runs in an IO coroutine. The project-attachment folder string resource,
            // the timestamp name, the progress dialog and isImage are passed to FileUpload.
            CoroutineScope(Dispatchers.IO).launch {
                FileUpload(requireActivity(),
                    attachmentFile,
                    requireActivity().getString(R.string.aws_folder_project_attachment), fileName!!, progressDialog, true,isImage,
                    object : FileUpload.FileUploadInterface {

                        override fun success(result: String?) {
                            // keep only the last two path segments of the uploaded file
                            val lastPat = result!!.split("/").takeLast(2)
                            val lastPath2 =lastPat[0] + "/" + lastPat[1]
                            Log.i(TAG, "success: attachment upload done:lastPat;"+lastPath2)
                            onAttachmentUploaded(index,lastPath2)
                        }

                        override fun error(error: String?) {
                            // The dialog and toast are UI work, so they go through runOnUiThread.
                            // If the fragment is no longer attached, activity is null and nothing
                            // runs.
                            activity?.runOnUiThread {
                                progressDialog.stop()
                                GlobalMethods.showToast(mContext as Activity, error ?: getString(R.string.err_something_went_wrong))
                            }
                        }

                        override fun onNoInternet(msg: String?) {
                        }
                    }).upload()
            }
        } else DialogUtils.showInternetDialog(requireActivity())
    }

}

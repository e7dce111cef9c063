/*
 * Shows the checklist photo attachments for one project equipment item. It loads them from the
 * network when online, or from the local database when offline and the project has been synced.
 * onCreate inflates the binding and then runs initActivity, which reads the intent extras before
 * building the toolbar and fetching, so projectEquipmentId is set before any request or query.
 * Both the API path and the database path end in setList, which holds the list that the adapter
 * and onItemClick index into. A successful API result is also written to the database, and tapping
 * a row opens ImagePreviewActivity.
 */
package app.com.cami.attachments.checklistMaintenanceAttachment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.attachments.checklistMaintenanceAttachment.adapter.ProjectItemChecklistAttachmentAdapter
import app.com.cami.checkList.viewModel.ChecklistAttachmentViewModel
import app.com.cami.databinding.ActivityProjectItemChecklistAttachmentBinding
import app.com.cami.model.GetAllProjectItemChecklistAttachment
import app.com.cami.model.ProjectItemChecklistAttachmentData
import app.com.cami.roomDB.entity.ProjectItemChecklistAttachmentDBModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.GlobalMethods
import java.io.File

/**
 * Acts as the click listener for the toolbar back icon and as the adapter's row-click callback.
 */
class ProjectItemChecklistAttachment : AppCompatActivity(), View.OnClickListener,
    ProjectItemChecklistAttachmentAdapter.OnItemClick {
    lateinit var camiApplication: CamiApplication
    private lateinit var checklistAttachmentViewModel: ChecklistAttachmentViewModel
    /**
     * Kept as fields so that removeObserver can detach the API observer when the network state is
     * neither Running nor Success.
     */
    private var getProjectItemChecklistAttachmentCall: LiveData<GetAllProjectItemChecklistAttachment>? =
        null
    private var getProjectItemChecklistAttachmentObserver: Observer<GetAllProjectItemChecklistAttachment>? =
        null
    lateinit var projectItemChecklistAttachmentAdapter: ProjectItemChecklistAttachmentAdapter
    lateinit var binding: ActivityProjectItemChecklistAttachmentBinding
    /**
     * Stays 0 when the extra is absent, and that 0 is then used for both the API request and the
     * database query.
     */
    var projectEquipmentId: Int = 0
    var equipmentNameTag: String? = null

    /**
     * Replaced, not appended to, by setList; the adapter is built on the same list instance, so
     * row positions from the adapter index straight into it.
     */
    private var projectItemChecklistAttachmentDataList =
        mutableListOf<ProjectItemChecklistAttachmentData>()

    /*onCreate =====================================================================================*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectItemChecklistAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initActivity()
    }

    /*===========================================================================================*/
    /*Initialize Activity*/
    private fun initActivity() {
        camiApplication = applicationContext as CamiApplication
        binding.projectItemChecklistPhotosToolbar.ivBack.setOnClickListener(getActivity())
        checklistAttachmentViewModel =
            ViewModelProvider(getActivity()).get(ChecklistAttachmentViewModel::class.java)
        // Must run before setToolbar and getData, which read equipmentNameTag and
        // projectEquipmentId.
        getIntentData()
        setToolbar()
        getData()
    }

    /*===========================================================================================*/
    /*main method for getData*/

    private fun getData() {
        // Online always goes to the API; offline falls back to the database only when the project
        // sync flag is set, otherwise tvNoData shows the sync_required text.
        if (GlobalMethods.isCheckInternet(getActivity())) {
            doRequestForGetAllProjectItemChecklistAttachment()
        } else {
            if (camiApplication.isProjectSync == false) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvCheckoutPhotos.visibility = View.GONE
                binding.tvNoData.text = getActivity().resources.getString(R.string.sync_required)
            } else {
                getAllProjectItemChecklistAttachmentFromDB()
            }
        }
    }

    /*===========================================================================================*/
    /*get All Project Item checklist Attachment */
    private fun getAllProjectItemChecklistAttachmentFromDB() {
        val liveData =
            checklistAttachmentViewModel.getProjectItemChecklistAttachmentData(projectEquipmentId)
        // The observer removes itself after its first emission, so later writes to the table do
        // not rebuild the list on screen.
        liveData.observe(getActivity(), object : Observer<List<ProjectItemChecklistAttachmentDBModel>> {
            override fun onChanged(it: List<ProjectItemChecklistAttachmentDBModel>) {
                if (it.isNotEmpty()) {
                    // Each database row is copied into the API model field by field, in the
                    // model's constructor order, so both paths feed setList the same type.
                    val dataList = arrayListOf<ProjectItemChecklistAttachmentData>()
                    for (projectItemChecklistAttachment in it) {
                        val projectItemChecklistAttachmentData =
                            ProjectItemChecklistAttachmentData(
                                projectItemChecklistAttachment.ProjectEquipmentId,
                                projectItemChecklistAttachment.CategoryName,
                                projectItemChecklistAttachment.CheckListAttachmentAddedDate,
                                projectItemChecklistAttachment.CheckListAttachmentId,
                                projectItemChecklistAttachment.CheckListAttachmentName,
                                projectItemChecklistAttachment.CheckListDetailsName,
                                projectItemChecklistAttachment.ChecklistAddedDate,
                                projectItemChecklistAttachment.DocumentsCFPath,
                                projectItemChecklistAttachment.DocumentsPath,
                            )
                        dataList.add(projectItemChecklistAttachmentData)
                    }
                    setList(dataList)
                } else {
                    // The empty case keeps tvNoData's existing text instead of the sync message.
                    binding.rvCheckoutPhotos.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                }
                liveData.removeObserver(this)
            }
        })
    }

    /*===========================================================================================*/
    /*set Toolbar */
    private fun setToolbar() {
        binding.projectItemChecklistPhotosToolbar.tvTitle.text =
            getActivity().resources.getString(R.string.checklist_photos)
        binding.tvProjectItemTag.text = equipmentNameTag
        binding.projectItemChecklistPhotosToolbar.ivHome.setOnClickListener {
            GlobalMethods.moveToDashboard(getActivity())
        }
    }
    /*===========================================================================================*/
    /*getIntentData*/

    private fun getIntentData() {
        if (intent.extras != null) {
            // Extras are read only when a bundle exists; otherwise the defaults of 0 and null
            // stay.
            projectEquipmentId = intent.getIntExtra("ProjectEquipmentId", 0)
            equipmentNameTag = intent.getStringExtra("EquipmentNameTag")
        }
    }

    /*===========================================================================================*/
    /*Api CAll*/
    private fun doRequestForGetAllProjectItemChecklistAttachment() {
        getNetworkState()
        // Builds the request object from projectEquipmentId, and getNetworkState is subscribed
        // first so the progress bar follows this call.
        val obj = HTTPMethods.setProjectEquipmentId(projectEquipmentId)
        getProjectItemChecklistAttachmentCall =
            checklistAttachmentViewModel.getAllProjectItemAChecklistAttachment(obj)
        getProjectItemChecklistAttachmentObserver =
            object : Observer<GetAllProjectItemChecklistAttachment> {
                override fun onChanged(it: GetAllProjectItemChecklistAttachment) {
                    // On success the list is shown and also cached through the view model, which
                    // the offline path later reads back.
                    if (it.flag) {
                        setList(it.data)
                        checklistAttachmentViewModel.addProjectItemChecklistAttachmentInDB(
                            it.data
                        )
                    } else {
                        // For example, status 400 shows tvNoData with no toast, while any other
                        // failure shows the message as a toast and shows tvNoData only when data
                        // is empty. Every failure status is passed to moveToLogIn.
                        if (it.statusCode == 400 || it.data.isEmpty()) {
                            binding.tvNoData.visibility = View.VISIBLE
                        }
                        if (it.statusCode != 400) {
                            GlobalMethods.showToast(getActivity(), it.message)
                        }
                        GlobalMethods.moveToLogIn(getActivity(), it.statusCode, message = it.message)
                    }
                    // A one-shot observer: it detaches after handling the first response.
                    getProjectItemChecklistAttachmentCall!!.removeObserver(this)
                }
            }
        getProjectItemChecklistAttachmentCall!!.observe(
            getActivity(),
            getProjectItemChecklistAttachmentObserver!!
        )
    }

    /*===========================================================================================*/
    /*set List*/
    private fun setList(data: List<ProjectItemChecklistAttachmentData>?) {
        binding.tvNoData.visibility = View.GONE
        binding.rvCheckoutPhotos.visibility = View.VISIBLE
        // The caller's list becomes the activity's list, so onItemClick positions match what the
        // adapter displays.
        projectItemChecklistAttachmentDataList = data as MutableList<ProjectItemChecklistAttachmentData>
        if (projectItemChecklistAttachmentDataList.isNotEmpty()) {
            // A new adapter and layout manager are created on every call, so a second load
            // replaces the whole list.
            projectItemChecklistAttachmentAdapter = ProjectItemChecklistAttachmentAdapter(
                getActivity(),
                projectItemChecklistAttachmentDataList, this
            )
            binding.rvCheckoutPhotos.let {
                it.layoutManager = LinearLayoutManager(it.context)
                // Removing the item animator means rows appear without change animations.
                binding.rvCheckoutPhotos.itemAnimator = null
                it.setHasFixedSize(false)
                it.adapter = projectItemChecklistAttachmentAdapter
            }
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvCheckoutPhotos.visibility = View.GONE
        }
    }

    /*===========================================================================================*/
    /*remove Observer*/
    private fun removeObserver() {
        // Both fields are null until the first API request, so this does nothing when called
        // earlier.
        if (getProjectItemChecklistAttachmentCall != null && getProjectItemChecklistAttachmentObserver != null) {
            getProjectItemChecklistAttachmentCall?.removeObserver(
                getProjectItemChecklistAttachmentObserver!!
            )
        }
    }

    /*===========================================================================================*/
    /*Handle progressbar according to the api response*/
    private fun getNetworkState() {
        // handleApiCall drives the progress bar for each status. The when block acts only on
        // statuses other than Running and Success, by detaching the response observer.
        checklistAttachmentViewModel.networkStates.observe(getActivity(), {
            GlobalMethods.handleApiCall(
                it,
                getActivity(), binding.progressBar, true
            )

            when (it) {
                is NetworkStatus.Running -> {
                    /* Running */
                }
                is NetworkStatus.Success -> {
                    /* Success */

                }
                else -> {
                    removeObserver()
                }
            }
        })
    }

    /*===========================================================================================*/
    /*Click View*/
    override fun onClick(v: View) {
        when (v.id) {
            // Closes the screen with no exit animation.
            R.id.ivBack -> {
                finish()
                overridePendingTransition(0, 0)
            }

        }
    }

    /*===========================================================================================*/
    /*item click event*/
    override fun onItemClick(position: Int) {
        // Name and CF path are taken from the tapped row of the list held by setList.
        val imageName = projectItemChecklistAttachmentDataList[position].checkListAttachmentName
        val imageUrl = projectItemChecklistAttachmentDataList[position].documentsCFPath
        if (GlobalMethods.isCheckInternet(getActivity())) {
            moveToImagePreview(imageName,imageUrl)
        } else {
            // Offline, the preview opens only if a local copy exists at
            // filesDir/CaMI/<name>.<extension>, where the extension comes from the URL. For
            // example, if the extension resolved is "jpg" and the name is "pump1", the file
            // checked is filesDir/CaMI/pump1.jpg.
            val (extension,_) = GlobalMethods.getFileExtensionAndMimeType(
                imageUrl
            )
            val file =
                File(getActivity().filesDir.absolutePath + "/CaMI/" + imageName + "." + extension)
            if (!file.exists()) {
                // No local copy means offline viewing is not possible, so the user is told it has
                // not been downloaded.
                GlobalMethods.showToast(getActivity(), getString(R.string.not_download))
            } else {
                // The remote URL is still passed on; the preview screen receives the name to
                // locate the local copy.
                moveToImagePreview(imageName,imageUrl)
            }
        }
    }

    /*===========================================================================================*/
    /*move to Image preview*/
    private fun moveToImagePreview(imageName: String, imageUrl: String) {
        // ImagePreviewActivity reads these two extras under the keys Image_Url and Image_Name.
        val intent = Intent(getActivity(), ImagePreviewActivity::class.java)
        intent.putExtra("Image_Url", imageUrl)
        intent.putExtra("Image_Name", imageName)
        startActivity(intent)
    }

    /*===========================================================================================*/
    /*getActivity*/
    fun getActivity(): ProjectItemChecklistAttachment {
        // Returns this activity, used throughout as the context and as the lifecycle owner for
        // observers.
        return this@ProjectItemChecklistAttachment
    }
}

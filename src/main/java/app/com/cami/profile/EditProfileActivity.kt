/*
 * Lets the signed-in user edit their name, phone number, employee id, department and profile
 * picture. On create it fills the fields from the user details cached in the application, requests
 * the department list for the user's company, and sets up the department dropdown so that picking
 * an entry updates deptId. Save validates the input and checks connectivity. With a newly picked
 * image it first uploads the file through FileUpload on an IO coroutine and then sends the edit
 * using the last two path segments of the returned URL; otherwise it sends the edit with a null
 * image. A successful edit replaces the cached user details and auth token, and the view model's
 * network-state observer drives the progress dialog and detaches the one-shot observers when a
 * call ends in neither Running nor Success.
 */
package app.com.cami.profile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkUtils
import app.com.cami.databinding.ActivityEditProfileBinding
import app.com.cami.model.DepartmentData
import app.com.cami.model.DepartmentDetailModel
import app.com.cami.model.UserDetailModel
import app.com.cami.profile.viewModel.EditProfileViewModel
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DeptAndUserViewModel.DeptAndUserViewModel
import app.com.cami.utility.FileUpload
import app.com.cami.utility.GlobalMethods
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class EditProfileActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityEditProfileBinding

    private lateinit var editProfileViewModel: EditProfileViewModel
    /**
     * The call and its observer are kept in fields so removeObserver can detach them if the
     * network state reports that the call ended without success.
     */
    private var editProfileCall: LiveData<UserDetailModel>? = null
    private var editProfileObserver: Observer<UserDetailModel>? = null

    private lateinit var deptViewModel: DeptAndUserViewModel
    /**
     * Held in fields for the same reason as the edit-profile pair above.
     */
    private var getDeptCall: LiveData<DepartmentDetailModel>? = null
    private var getDeptObserver: Observer<DepartmentDetailModel>? = null

    private lateinit var camiApplication: CamiApplication

    private lateinit var progressDialog: CustomProgressDialog
    /**
     * Copied from GlobalMethods.isCameraImg when a picker result arrives; it selects whether the
     * image comes from the camera fields or from the result intent.
     */
    private var isCameraImg: Boolean = false
    /**
     * Set to true when a picker result is accepted, so a save uploads the image first; it is reset
     * to false after a successful upload.
     */
    var isImgEdit: Boolean = false
    private var outPutFileUri: Uri? = null
    private var imageFile: File? = null
    /**
     * Kept in the same order as departmentList, so a dropdown position found by name also indexes
     * the matching DepartmentData.
     */
    private var deptListModel = ArrayList<DepartmentData>()
    private val departmentList = ArrayList<String>()
    /**
     * Starts as the user's saved department and is replaced whenever a dropdown entry is clicked.
     */
    private var deptId: Int = 0
    /**
     * Read by setDepartmentData, so it stays 0 if no cached user details were found.
     */
    private var companyId = 0
    /**
     * Empty until a picked image resolves to a file; the upload reads the file from this path.
     */
    private var imgPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The cast throws ClassCastException unless the application class is CamiApplication.
        camiApplication = applicationContext as CamiApplication
        initActivity()
    }

    private fun initActivity() {

        binding.cvProfile.setOnClickListener(this)
        binding.btnEditSave.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        progressDialog = CustomProgressDialog(this)
        deptViewModel = ViewModelProvider(this).get(DeptAndUserViewModel::class.java)
        editProfileViewModel = ViewModelProvider(this).get(EditProfileViewModel::class.java)

        // setUserData must run before setDepartmentData, because the department request is built
        // from the companyId it stores.
        getNetworkState()
        setUserData()
        setDepartmentData()
        getSelectedDeptId()
    }

    private fun removeObserver() {
        if (getDeptCall != null && getDeptObserver != null)
            getDeptCall?.removeObserver(getDeptObserver!!)

        if (editProfileCall != null && editProfileObserver != null)
            editProfileCall?.removeObserver(editProfileObserver!!)
    }

    private fun setUserData() {
        // When no details are cached, the fields stay empty and deptId and companyId stay 0.
        val userData: UserDetailModel? = camiApplication.userDetails
        if (userData != null) {
            binding.tvEmail.setText(userData.data.email)
            binding.etEditName.setText(userData.data.userName)
            binding.etEditPhoneNumber.setText(userData.data.phoneNumber)
            binding.etEditEmpId.setText(userData.data.employeeId)
            binding.spDepartment.setText(userData.data.departmentName)

            deptId = userData.data.departmentId
            companyId = userData.data.companyId

            val options: RequestOptions = GlobalMethods.setLoaderInImageView(applicationContext!!)
            options.error(R.drawable.cami_user_icon)
            // The !! throws if the picture URL is null; an empty URL loads the bundled user icon,
            // and a non-empty one shows the progress bar.
            if (userData.data.profilePictureURL!!.length == 0 || userData.data.profilePictureURL == "") {
                val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
                    .load(
                        ContextCompat.getDrawable(
                            applicationContext!!,
                            R.drawable.cami_user_icon
                        )
                    )
                    .apply(options)
                requestBuilder.into(binding.cvEditProfile as ImageView)
            } else
                binding.imageProgressBar.visibility = View.VISIBLE

            // The else above covers only the progress-bar line, so this request runs in both cases
            // and is the last load started on the image view.
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
                .load(userData.data.profilePictureURL)
                .placeholder(R.drawable.cami_user_icon)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageProgressBar.visibility = View.GONE
                        // Returning false lets Glide go on to show the error drawable set on the
                        // options.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageProgressBar.visibility = View.GONE
                        // Returning false lets Glide put the loaded drawable into the image view
                        // itself.
                        return false
                    }
                })
            requestBuilder.into(binding.cvEditProfile as ImageView)

        }
    }

    private fun setDepartmentData() {
        // The !! on the next call throws if this returns null.
        val completeEndPointValues = HTTPMethods.setCompanyId(companyId)
        getDeptCall =
            deptViewModel.getDepartment(completeEndPointValues!!)
        getDeptObserver = object : Observer<DepartmentDetailModel> {
            override fun onChanged(deptModel: DepartmentDetailModel) {
                if (deptModel.flag) {
                    setupDeptList(deptModel)
                } else {
                    GlobalMethods.showToast(this@EditProfileActivity, deptModel.message)
                    GlobalMethods.moveToLogIn(this@EditProfileActivity, deptModel.statusCode, deptModel.message)
                }
                // The observer removes itself after the first value, so a later emission cannot
                // run setupDeptList again and append the same names a second time.
                getDeptCall!!.removeObserver(this)
            }
        }
        getDeptCall!!.observe(this, getDeptObserver!!)
    }

    private fun setupDeptList(deptModel: DepartmentDetailModel) {
        // The cast keeps the response's own list rather than building a new one, and it throws if
        // data is not an ArrayList.
        deptListModel = deptModel.data as ArrayList<DepartmentData>
        for (item in deptModel.data) {
            // A department with a null name throws here, before the adapter is set.
            departmentList.add(item.departmentName!!)
        }

        val adapter = ArrayAdapter(
            this,
            R.layout.custom_list_item,
            departmentList
        )
        binding.spDepartment.setAdapter(adapter)
    }

    private fun getSelectedDeptId() {
        binding.spDepartment.setOnItemClickListener { adapterView, view, i, l ->
            val name = adapterView.getItemAtPosition(i) as String
            // The clicked name is looked up by indexOf, so if two departments share a name, the
            // first one's id is taken; a null departmentId throws.
            deptId = deptListModel[departmentList.indexOf(name)].departmentId!!
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_edit_save -> doRequestForEditProfile()
            R.id.iv_back -> onBackPressed()
            // The picked image comes back through resultLauncher, which handles both camera and
            // gallery results.
            R.id.cvProfile -> GlobalMethods.showCustomImagePickerDialog(this@EditProfileActivity, resultLauncher)

        }
    }

    private fun doRequestForEditProfile() {
        GlobalMethods.hideKeyboard(this@EditProfileActivity, currentFocus?.windowToken)

        // Because && short-circuits, the connectivity check and its message happen only after all
        // fields pass validation.
        if (isValidate() && isConnectedToServer()) {
            val userName: String = binding.etEditName.text.toString().trim()
            val phoneNo: String = binding.etEditPhoneNumber.text.toString().trim()
            val empId: String = binding.etEditEmpId.text.toString().trim()

            if (isImgEdit) {
                // The dialog is started only on the upload path and is handed to FileUpload along
                // with the other upload arguments.
                progressDialog.start()
                uploadImageOnServerAndEdit(userName, phoneNo, empId)
            } else {
                // No new image, so the profile is saved without an image part.
                profileUploaded(userName, phoneNo, empId, null)
            }
        }
    }

    private fun uploadImageOnServerAndEdit(userName: String, phoneNo: String, empId: String) {
        // imgPath holds the file from the last successful pick in resultLauncher.
        val file = File(imgPath)
        // The upload runs on a background dispatcher; its success callback then starts the edit
        // request.
        CoroutineScope(Dispatchers.IO).launch {
            FileUpload(
                this@EditProfileActivity,
                file,
                applicationContext.getString(R.string.aws_folder_employee_profile),
                file.nameWithoutExtension,
                progressDialog,
                true,
                true,
                object : FileUpload.FileUploadInterface {
                    override fun success(fileUrl: String?) {
                        // Keeps the last two path segments of the URL, e.g. ".../folder/photo.jpg"
                        // gives "folder/photo.jpg"; a URL with no slash leaves one segment, and
                        // new[1] then throws.
                        var new = fileUrl!!.split("/").takeLast(2)
                        var s = (new[0] + "/" + new[1])
                        profileUploaded(userName, phoneNo, empId, s)
                        // Reset only after success, so a later save without a new pick sends no
                        // image part.
                        isImgEdit = false
                    }

                    override fun error(message: String?) {
                        // The toast is posted to the UI thread because this callback can arrive
                        // off the main thread; isImgEdit stays true, so the next save uploads
                        // again.
                        runOnUiThread {
                            GlobalMethods.showToast(this@EditProfileActivity, message ?: getString(R.string.err_something_went_wrong))
                        }
                    }

                    // A no-internet report from the upload is ignored here.
                    override fun onNoInternet(message: String?) {
                    }
                }).upload()
        }
    }

    /**
     * Callers pass the phone number as s and the uploaded image part, or null without a new image,
     * as imagePart.
     */
    internal fun profileUploaded(userName: String, s: String, emp_id: String, imagePart: String?) {
        // Each call replaces the stored LiveData and observer, so removeObserver only ever
        // detaches the latest request.
        editProfileCall = editProfileViewModel.editProfile(
            userName, s, emp_id, imagePart
        )
        editProfileObserver = object : Observer<UserDetailModel> {
            override fun onChanged(editProfileModel: UserDetailModel) {
                if (editProfileModel.flag) {
                    // RESULT_OK is set for whoever started this screen, but the activity is not
                    // finished here.
                    setResult(Activity.RESULT_OK)
                    setUserDetails(editProfileModel)
                    // The cached user details are replaced first, then the auth token is taken
                    // from the same response.
                    setDetails(editProfileModel.data.authToken)
                    GlobalMethods.showToast(this@EditProfileActivity, editProfileModel.message)
                } else {
                    GlobalMethods.showToast(this@EditProfileActivity, editProfileModel.message)
                    GlobalMethods.moveToLogIn(this@EditProfileActivity, editProfileModel.statusCode, editProfileModel.message)
                }
                // The observer removes itself after the first value, so each save is handled once.
                editProfileCall!!.removeObserver(this)
            }
        }
        editProfileCall!!.observe(this, editProfileObserver!!)
    }

    private fun setUserDetails(editProfileModel: UserDetailModel) {
        camiApplication.userDetails = editProfileModel
    }

    private fun setDetails(token: String) {
        camiApplication.authToken = token
    }

    private fun isConnectedToServer(): Boolean {
        // check device is connected to internet
        if (!NetworkUtils.isOnline(this@EditProfileActivity)) {
            GlobalMethods.noConnectionMsg(this@EditProfileActivity)
            return false
        }
        return true
    }

    //---                     Check Validation                      ---//
    private fun isValidate(): Boolean {
        // The untrimmed text is used for the pattern check, while the emptiness checks trim.
        // Checks run in order and the first one that fails shows its message, e.g. "9876543210"
        // passes, while "0123456789" is 10 characters but fails the pattern because the first
        // digit must be 2–9.
        val phoneNumber = binding.etEditPhoneNumber.text.toString()
        if (TextUtils.isEmpty(binding.etEditName.text.toString().trim())) {
            val message = getString(R.string.str_err_name)
            GlobalMethods.showToast(this@EditProfileActivity, message)
            return false
        } else if (TextUtils.isEmpty(binding.etEditPhoneNumber.text.toString().trim())) {
            val message = getString(R.string.str_err_phone_num)
            GlobalMethods.showToast(this@EditProfileActivity, message)
            return false
        } else if (binding.etEditPhoneNumber.length() != 10) {
            val message = getString(R.string.str_err_valid_phone_num_10)
            GlobalMethods.showToast(this@EditProfileActivity, message)
            return false
        } else if (phoneNumber.matches("^[2-9]\\d{9}$".toRegex()) != true) {
            val message = getString(R.string.str_err_zero_valid_phone_num)
            GlobalMethods.showToast(this@EditProfileActivity, message)
            return false
        } else if (TextUtils.isEmpty(binding.etEditEmpId.text.toString().trim())) {
            val message = getString(R.string.str_err_emp_id)
            GlobalMethods.showToast(this@EditProfileActivity, message)
            return false
        } else {
            return true
        }
    }

    //---                     API Call with Network State Observer                      ---//
    private fun getNetworkState() {
        // Tied to this activity's lifecycle, so states are delivered only while it is started.
        editProfileViewModel.networkStates.observe(this,
            Observer<NetworkStatus> { status ->
                GlobalMethods.handleApiCall(
                    status, this@EditProfileActivity,
                    progressDialog, true
                )

                //---       remove observer when call get failure or success      ---//
                if (status !is NetworkStatus.Running && status !is NetworkStatus.Success)
                    // Running and Success leave both observers attached, because each data
                    // observer removes itself once its value arrives; any other state detaches
                    // both.
                    removeObserver()
            })
    }

    override fun onBackPressed() {
        Log.d("EditeProfile", "onBackPressed: ")
        super.onBackPressed()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.d("EditeProfile", "resultLauncher: ")
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            // A camera result may carry no data intent, so the GlobalMethods.isCameraImg flag is
            // also accepted.
            if (intent != null || GlobalMethods.isCameraImg) {
                isImgEdit = true
                progressDialog.stop()
                // Makes the window accept touches again and closes the progress dialog once a
                // result is accepted.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                isCameraImg = GlobalMethods.isCameraImg
                if (isCameraImg) {
                    outPutFileUri = GlobalMethods.outPutfileUri
                    imageFile = GlobalMethods.imageFile
                }

                // The !! throws if the chosen source, camera output URI or intent data, is null.
                val selectedImage: Uri = (if (isCameraImg) // check is camera image or gallery image
                    outPutFileUri
                else
                    intent?.data)!!
                // Camera images use the file stored by GlobalMethods; gallery images are resolved
                // through getFileFromUri with the cache directory.
                val file: File? = if (isCameraImg)
                    imageFile // return captured image file
                else {
                    if (intent != null) {
                        // get real file path from uri
                        GlobalMethods.getFileFromUri(
                            this, true, contentResolver, selectedImage,
                            cacheDir
                        )
                    } else
                        null
                }

                // When no file is found, a toast is shown and imgPath keeps its previous value.
                if (file == null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val message = resources.getString(R.string.file_not_found)
                    GlobalMethods.showToast(this, message)
                } else {
                    // Stored for uploadImageOnServerAndEdit, which reads the file when the user
                    // saves.
                    imgPath = file.absolutePath
                    Log.e("image path", imgPath)
                    binding.imageProgressBar.visibility = View.VISIBLE

                    // Shows a preview of the local file before any upload, with the progress bar
                    // hidden by either listener outcome.
                    val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
                        .load(imgPath)
                        .placeholder(R.drawable.user)
                        .listener(object : RequestListener<Drawable> {

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.imageProgressBar.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.imageProgressBar.visibility = View.GONE
                                return false
                            }
                        })

                    requestBuilder.into(binding.cvEditProfile as ImageView)
                }
            }
        } else {
            // Any result other than RESULT_OK stops the dialog and restores touch input without
            // changing the image state.
            progressDialog.stop()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }


}

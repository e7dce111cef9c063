/*
 * Runs a camera QR scanner screen that turns a scanned or typed tag into a located lookup and then
 * sends the user on to the next screen. Boolean intent extras pick the flow and fix the expected
 * tag and project id. Each result passes through checkResultData, then a current-location fix and
 * reverse geocoding. It then goes either to a server request observed through QRCodeViewModel or,
 * when offline, to a local database lookup whose request is queued for later sync. The lifecycle
 * callbacks and the permission result share two flags to start and stop the camera, and a
 * network-state observer detaches the pending scan observer when a call does not succeed.
 */
package app.com.cami.scanOrDownloadQR

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.com.cami.R
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.dashboard.viewmodel.OfflineDataViewModel
import app.com.cami.databinding.ActivityScanQractivityBinding
import app.com.cami.equipment.EquipmentDetailsActivity
import app.com.cami.maintenance.maintenanceList.MaintenanceItemListActivity
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.EquipmentDetailsModel
import app.com.cami.model.MultipleChecklistNotificationModel
import app.com.cami.roomDB.entity.ProjectItemDBModel
import app.com.cami.scanOrDownloadQR.viewModel.QRCodeViewModel
import app.com.cami.utility.AppConstants
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.DialogUtils
import app.com.cami.utility.GlobalMethods
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.zxing.Result
import java.io.IOException
import java.util.Locale
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Handles its own button clicks and receives decoded codes from the ZXingScannerView through
 * ResultHandler.handleResult.
 */
class ScanQRFragment : AppCompatActivity(), View.OnClickListener, ZXingScannerView.ResultHandler{

    private var equipmentTag: String? = null
    /**
     * Expected tag in equipment mode; checkResultData compares each result to it with exact,
     * case-sensitive equality.
     */
    private var equipmentScanTag: String? = null
    lateinit var camiApplication: CamiApplication
    /**
     * Read only when the offline database lookup builds EquipmentDetailsData.
     */
    private var projectEquipmentId: Int = 0
    private lateinit var scanQrViewModel: QRCodeViewModel
    private var projectId: Int = 0
    private lateinit var progressDialog: CustomProgressDialog
    private var isFlash = false

    private var isPermissionGranted = false
    /**
     * Set by onPause and cleared by onStop, so onResume restarts the camera only after a pause
     * that was not followed by a stop.
     */
    private var isCameraStoppedOnPause = false
    private var isFromEquipment = false
    private var isFromMaintenance = false

    private var isFromMaintenanceDefective = false
    private var selectedEquipmentData: EquipmentDetailsData? = null
    private lateinit var offlineViewModel: OfflineDataViewModel
    private var multipleChecklistNotificationModel: MultipleChecklistNotificationModel? = null
    private var isFromMultipleChecklist = false

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var lastLocation: Location? = null
    /**
     * These stay 0.0 until the first location fix. They are read by the defective handoff and by
     * both request builders.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Keeps the last successfully geocoded address line. It stays empty when geocoding never
     * returns an address.
     */
    private var fullAddress: String = ""
    /**
     * Holds the scanned text from the start of the location request so the defective handoff can
     * publish it.
     */
    private var resultCode = ""

    /**
     * Labels of denied permissions, appended on each permission result and joined by
     * setPermissionText.
     */
    private var permissionText = ArrayList<String>()
    private val REQUEST_MULTIPLE_PERMISSIONS_REQUEST_CODE = 1

    /**
     * The pending server call and its observer are kept in fields so that removeObserver can
     * detach them when the network state reports a failure.
     */
    private var scanQrDataCall: LiveData<EquipmentDetailsModel>? = null
    private var scanDataObserver: Observer<EquipmentDetailsModel>? = null
    lateinit var binding: ActivityScanQractivityBinding

    companion object {
        fun newInstance(): ScanQRFragment {
            return ScanQRFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanQractivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFragment()
    }
    private fun initFragment() {
        camiApplication = getApplicationContext() as CamiApplication
        progressDialog = CustomProgressDialog(getFragment())
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        cameraPermission()
        binding.imgScan.setOnClickListener(this)
        binding.imgFlash.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        scanQrViewModel = ViewModelProvider(this).get(QRCodeViewModel::class.java)
        offlineViewModel = ViewModelProvider(this@ScanQRFragment).get(OfflineDataViewModel::class.java)

        getNetworkState()
        getIntentData()
    }

    /**
     * Requires both permissions from cameraPermission. Only a success listener is attached, so on
     * a failed location task the preview stays stopped and nothing is sent.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocationAndRequestForScanData(qrCodeResultText : String) {
        // Stored before the asynchronous call because the callbacks read resultCode later.
        resultCode = qrCodeResultText
        // The anonymous token never reports cancellation, so the high-accuracy request is never
        // cancelled through it.
        fusedLocationClient?.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            object : CancellationToken() {
                override fun onCanceledRequested(p0: OnTokenCanceledListener) =
                    CancellationTokenSource().token

                override fun isCancellationRequested() = false
            })
            ?.addOnSuccessListener { location: Location? ->
                //handle location
                if (location == null) {
                    GlobalMethods.showToast(
                        this,
                        getString(R.string.no_location_found_msg)
                    )
                    binding.zxscan.resumeCameraPreview(this)
                } else {

                    lastLocation = location
                    latitude = location.latitude
                    longitude = location.longitude

                    Log.e("latitude", location.latitude.toString())
                    Log.e("longitude", location.longitude.toString())

                    // Geocoding runs synchronously here, so fullAddress is already filled when the
                    // request builders read it below.
                    getAddress(location.latitude, location.longitude)

                    if (GlobalMethods.isCheckInternet(this@ScanQRFragment)) {

                        // In the defective flow the code and coordinates are handed back through
                        // AppConstants and the screen closes. The offline branch in
                        // moveToNextScreen does the same, so this flow skips the lookup whether or
                        // not there is a connection.
                        if (isFromMaintenanceDefective) {
                            AppConstants.caMI_QRScanCode = resultCode
                            AppConstants.caMI_DefectiveLatitude = latitude.toString()
                            AppConstants.caMI_DefectiveLongitude = longitude.toString()
                            finish()
                        } else {
                            doRequestForGetScanData(qrCodeResultText)
                        }

                    } else {
                        // Offline, the intent's equipment data is passed on; moveToNextScreen then
                        // picks the maintenance, defective or database route.
                        moveToNextScreen(selectedEquipmentData, qrCodeResultText)
                    }
                }
            }
    }


    /**
     * Asks for at most one result and keeps only its first address line. A null or empty list
     * returns early and leaves fullAddress unchanged, and an IOException is shown as a toast.
     */
    fun getAddress(lat: Double, lng: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val list = geocoder.getFromLocation(
                lat, lng, 1
            )

            val address = list?.firstOrNull()?.getAddressLine(0) ?: return
            fullAddress = address

            Log.v("IGA", "Address" + address)
        } catch (e: IOException) {
            e.printStackTrace()
            GlobalMethods.showToast(this, e.message.toString())
        }
    }

    /**
     * Both camera and fine location must be not denied. Otherwise both are requested together, and
     * the answer arrives in onRequestPermissionsResult under the shared request code.
     */
    private fun cameraPermission() {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_DENIED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_DENIED
        )
            // Only this flag lets onStart and onResume start the camera and register the result handler.
            isPermissionGranted = true
        else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_MULTIPLE_PERMISSIONS_REQUEST_CODE
            )

        }
    }

    private fun getIntentData() {

        intent.extras?.let {
            isFromMaintenanceDefective = intent.getBooleanExtra("IsFromMaintenanceDefective", false)
            isFromMaintenance = intent.getBooleanExtra("IsFromMaintenance", false)
            isFromEquipment = intent.getBooleanExtra("IsFromEquipment", false)
            if (isFromEquipment) {
                selectedEquipmentData =
                    intent.getSerializableExtra("Selected_Equipment") as EquipmentDetailsData?
                projectEquipmentId =
                    intent.getIntExtra("ProjectEquipmentId", 0)
                equipmentScanTag = intent.getStringExtra("Tag")
                Log.e("TAG", "getIntentData: qrTAG:" + equipmentScanTag)
                projectId = intent.getIntExtra("ProjectId", 0)
                isFromMultipleChecklist = intent.getBooleanExtra(
                    "IsFromMultipleChecklist",
                    false
                )
                if (isFromMultipleChecklist)
                    multipleChecklistNotificationModel =
                        intent.getSerializableExtra(
                            "multipleChecklistModel"
                        ) as MultipleChecklistNotificationModel?

            } else if (isFromMaintenance) {
                selectedEquipmentData =
                    intent.getSerializableExtra("Selected_EquipmentList") as EquipmentDetailsData?
            } else {
                projectId = intent.getIntExtra("ProjectId", 0)
            }

        }
        // Whenever equipment data exists in any mode, its tag and project id take precedence over
        // the values read from the extras.
        selectedEquipmentData?.let {
            equipmentTag = selectedEquipmentData?.equipmentNameTag
            equipmentScanTag = selectedEquipmentData?.tag
            projectId = it.projectId
        }

    }

    /**
     * Detaches only when both the call and its observer exist. Before the first scan request, it
     * does nothing.
     */
    private fun removeObserver() {
        scanQrDataCall?.let { it1 ->
            scanDataObserver?.let {
                it1.removeObserver(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS_REQUEST_CODE) {
            // Both permissions start as granted, so a permission missing from the result arrays
            // does not count as denied.
            val perms = HashMap<String, Int>()
            // Initialize the map with both permissions
            perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.ACCESS_FINE_LOCATION] = PackageManager.PERMISSION_GRANTED

            // An empty result array, as from an interrupted request, leaves the flags untouched
            // and the camera off.
            if (grantResults.isNotEmpty()) {
                // Fill with actual results from user
                for (i in permissions.indices) {
                    perms[permissions[i]] = grantResults[i]
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // A denied permission whose name contains the camera label, ignoring case,
                        // adds that label. Any other denied permission adds the location label.
                        if (permissions[i].contains(getString(R.string.str_camera), true)) {
                            permissionText.add(getString(R.string.str_camera))
                        } else {
                            permissionText.add(getString(R.string.str_location))
                        }
                    }
                }
                if (perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                    && perms[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED
                ) {
                    isPermissionGranted = true
                    // The camera is started here directly because onStart has already run while
                    // isPermissionGranted was false.
                    binding.zxscan.startCamera()
                    binding.zxscan.setResultHandler(this)
                    isCameraStoppedOnPause = false
                } else {

                    // The settings dialog lists the denied permissions, for example both labels
                    // when both were refused.
                    GlobalMethods.showSettingDialog(
                        this,
                        setPermissionText()
                    )
                }
            }
        }
    }

    /**
     * Returns an empty string when nothing was denied. Otherwise the labels are joined with ", "
     * and all whitespace is then removed, so labels A and B give "A,B".
     */
    private fun setPermissionText(): String {
        var strPermissionText = ""
        if (permissionText.isNotEmpty()) {
            strPermissionText =
                permissionText.joinToString(
                    separator = ", ",
                    prefix = "",
                    postfix = "",
                    limit = -1,
                    truncated = "...",
                    transform = { it }).replace("\\s".toRegex(), "")
        }
        return strPermissionText
    }

    override fun onStart() {
        super.onStart()
        if (isPermissionGranted) {
            binding.zxscan.startCamera()
            // Register ourselves as a handler for scan results.
            binding.zxscan.setResultHandler(this);
        }
    }

    /**
     * Example: pause then resume starts the camera again here. Stop then start lets onStart start
     * it, and onStop has cleared the flag, so it is not started twice.
     */
    override fun onResume() {
        super.onResume()
        if (isPermissionGranted && isCameraStoppedOnPause) {
            binding.zxscan.startCamera()
            binding.zxscan.setResultHandler(this)
        }
        isCameraStoppedOnPause = false
    }

    override fun onPause() {
        super.onPause()

        binding.zxscan.stopCamera()
        isCameraStoppedOnPause = true
    }

    override fun onStop() {
        // Clearing the flag leaves the next restart to onStart rather than onResume.
        binding.zxscan.stopCamera()
        isCameraStoppedOnPause = false
        super.onStop()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgScan -> {
                setDataManually()
            }

            R.id.imgFlash -> {
                onFlashLight()
            }

            R.id.imgBack -> {
                doRequestForCloseScanner()
            }
        }
    }

    /**
     * In the defective flow, and in every other flow that came from equipment or maintenance, the
     * screen only closes. Only the plain project flow opens the dashboard first.
     */
    private fun doRequestForCloseScanner() {
        if (isFromMaintenanceDefective) {
            finish()
        } else {
            if (!isFromEquipment && !isFromMaintenance) {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Stops the whole camera, not just the preview, while the tag dialog is open.
     */
    private fun setDataManually() {
        binding.zxscan.stopCamera()


        val title = resources.getString(R.string.str_add_qr_tag)
        val body = resources.getString(R.string.str_add_qr_tag_hint)
        DialogUtils.addDetailsDialog(
            this,
            title,
            body,
            object : DialogUtils.DetailsDialogListener {
                override fun onDetailsListener(dialog: Dialog, etTag: AppCompatEditText) {
                    // Only an empty field is rejected; text made only of spaces passes and is
                    // checked like a scanned code.
                    if (!TextUtils.isEmpty(etTag.text.toString())) {
                        GlobalMethods.hideKeyboard(
                            getFragment(),
                            getCurrentFocus()?.getWindowToken()
                        );
                        checkResultData(etTag.text.toString())
                        dialog.dismiss()
                        // RESULT_OK is set once the typed tag is accepted, before the asynchronous
                        // location and lookup finish.
                        setResult(Activity.RESULT_OK)
                    } else {
                        GlobalMethods.showToast(
                            getFragment(),
                            this@ScanQRFragment.resources.getString(R.string.str_err_enter_equipment_tag, camiApplication.userDetails?.data?.fieldNaming?.itemTag)
                        )
                    }
                }
            })
    }

    /**
     * A null result is ignored. The preview stays stopped while the scan is handled; it is resumed,
     * re-arming this handler, where the scan ends without leaving the scanner.
     */
    override fun handleResult(rawResult: Result?) {
        Log.e("rawResult", "rawResult:" + rawResult?.text)
        Log.e("rawResult", "rawResult:" + rawResult?.barcodeFormat)

        binding.zxscan.stopCameraPreview();


        rawResult?.let {
            val qrCodeResultText = it.text
            checkResultData(qrCodeResultText)
        }
    }

    /**
     * In equipment mode, a mismatching code opens a dialog whose confirm button closes the screen.
     * All other modes go straight to the location step.
     */
    private fun checkResultData(qrCodeResultText: String) {
        if (isFromEquipment) {
            Log.e("Tag", equipmentScanTag!!)
            if (equipmentScanTag == qrCodeResultText)
                getLastLocationAndRequestForScanData(qrCodeResultText)
            else openDialog(resources.getString(R.string.qr_not_same))
        } else {
            getLastLocationAndRequestForScanData(qrCodeResultText)
        }

    }

    /**
     * The defective branch repeats the handoff from the online path. The maintenance branch passes
     * the intent's equipment field, not the parameter. The last branch checks connectivity again
     * and picks the server data or the local database.
     */
    private fun moveToNextScreen(
        selectedEquipmentData: EquipmentDetailsData?,
        qrCodeResultText: String
    ) {
        if (isFromMaintenanceDefective) {
            AppConstants.caMI_QRScanCode = resultCode
            AppConstants.caMI_DefectiveLatitude = latitude.toString()
            AppConstants.caMI_DefectiveLongitude = longitude.toString()
            finish()
        } else if (isFromMaintenance) {
            // Resets the application-wide selected maintenance id before the list screen opens.
            camiApplication.selectedMaintenanceId = 0
            val intent = Intent(this, MaintenanceItemListActivity::class.java)
            intent.putExtra("Selected_EquipmentList", this.selectedEquipmentData)
            intent.putExtra("IsTodayMaintenanceItem", true)
            intent.putExtra("IsTodayMaintenanceQueue", true)
            // The no-animation flag together with overridePendingTransition(0, 0) removes the
            // transition both into the next screen and out of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            finish()
            overridePendingTransition(0, 0)
        } else {
            if (GlobalMethods.isCheckInternet(this))
                moveToProjectItemScreen(selectedEquipmentData)
            else
                checkScanDataInDB(qrCodeResultText)
        }
    }

    /**
     * The checklist model is attached only when the multiple-checklist flag is set, and that flag
     * is passed either way.
     */
    private fun moveToProjectItemScreen(selectedEquipmentData: EquipmentDetailsData?) {
        val intent = Intent(this, EquipmentDetailsActivity::class.java)
        intent.putExtra("Selected_EquipmentList", selectedEquipmentData)
        intent.putExtra(
            "IsFromMultipleChecklist",
            isFromMultipleChecklist
        )
        if (isFromMultipleChecklist)
            intent.putExtra(
                "multipleChecklistModel",
                multipleChecklistNotificationModel
            )
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }


    /**
     * Looks up the scanned tag in the local database for the current projectId. On the first
     * emission it builds screen data, queues the request for sync, navigates, and then unregisters
     * itself.
     */
    private fun checkScanDataInDB(qrCodeResultText: String) {
        val scanDataDbLiveData = scanQrViewModel.getEquipmentDetailsFromDatabase(
            projectId,
            qrCodeResultText
        )
        scanDataDbLiveData.observe(this, object : Observer<ProjectItemDBModel> {
            override fun onChanged(projectItemDBModelList: ProjectItemDBModel) {

                val equipData = projectItemDBModelList
                projectItemDBModelList.let {

                    // The arguments are positional: the database row supplies names, tags and ids,
                    // this screen supplies projectEquipmentId and projectId, and every other slot
                    // is 0 or null.
                    val projectItemData = EquipmentDetailsData(
                        equipData.equipmentName,
                        projectEquipmentId,
                        0,
                        projectId,
                        0,
                        equipData.addedDate,
                        null,
                        null,
                        equipData.scanTag,
                        equipData.projectName,
                        equipData.equipmentNameTag,
                        equipData.manufacturer,
                        equipData.model,
                        equipData.systemCheckId,
                        equipData.systemCheck,
                        null,
                        equipData.assignMaintenanceStatus,
                        equipData.equipmentId,
                        0
                    )

                    Log.e("local data", projectItemData.toString())
                    // Queues the same request the online path would send, so it can be synced once
                    // a connection returns.
                    setScanDataInTable(qrCodeResultText) // Insert Data In table


                    moveToProjectItemScreen(projectItemData)
                    scanDataDbLiveData.removeObserver(this)
                }

            }
        })
    }


    /**
     * Uses the latitude, longitude and fullAddress captured by the preceding location step, so it
     * must run after that step.
     */
    private fun setScanDataInTable(qrCodeResultText: String) {
        val equipmentDetailsRequest = HTTPMethods.getQrCodeDetails(
            projectId, qrCodeResultText,
            1, fullAddress, latitude, longitude
        )
        // substringAfter("/") turns "api/QRCode" into "QRCode", which is stored as the key of the
        // queued entry.
        val key = "api/QRCode".substringAfter("/")
        val timeStamp: String = GlobalMethods.getCurrentDateTime()

        val saveOfflineData = offlineViewModel.saveDataOffline(
            equipmentDetailsRequest.toString(),
            key, timeStamp
        )
        saveOfflineData.observe(getFragment(),
            object : Observer<Boolean> {
                // Any emission, true or false, turns on offline sync and then detaches the
                // observer.
                override fun onChanged(t: Boolean) {
                    camiApplication.offlineSyncOn = true
                    saveOfflineData.removeObserver(this)
                }
            })

    }


    /**
     * Confirming closes the whole scanner screen rather than resuming scanning, and the edit
     * button does nothing.
     */
    private fun openDialog(msg: String) {
        DialogUtils.projectUnassignedDialog(
            this,
            msg,
            object : DialogUtils.DialogListener {
                override fun onConfirmListener(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }

                override fun onEditListener(dialog: Dialog) {
                }
            }
        )
    }

    /**
     * Sends the code with project id, address and coordinates. The observer handles one response
     * and then removes itself.
     */
    private fun doRequestForGetScanData(qrCodeResultText: String) {

        val equipmentDetailsRequest = HTTPMethods.getQrCodeDetails(
            projectId, qrCodeResultText,
            1, fullAddress, latitude, longitude
        )

        scanQrDataCall = scanQrViewModel.getQrCodeDetails(equipmentDetailsRequest)

        // Stored in a field so that the network-state observer can detach it through
        // removeObserver.
        scanDataObserver = object : Observer<EquipmentDetailsModel> {
            override fun onChanged(it: EquipmentDetailsModel) {
                if (it.flag) {
                    // An empty code is passed because only the offline branch of moveToNextScreen
                    // reads it.
                    moveToNextScreen(it.data, "")
                } else {
                    // If the flag is false and the message is empty, nothing is shown and scanning
                    // resumes.
                    if (it.message.isNotEmpty())
                        openDialog(it.message)
                    else binding.zxscan.resumeCameraPreview(this@ScanQRFragment)
                }
                scanQrDataCall?.removeObserver(this)
            }
        }
        scanQrDataCall?.observe(this, scanDataObserver!!)
    }


    /**
     * Turns torch mode off for the first listed camera id, then toggles the scanner view's flash.
     * The toggle also runs when the torch call throws CameraAccessException.
     */
    private fun onFlashLight() {
        val camManager: CameraManager =
            getFragment().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            camManager.setTorchMode(camManager.cameraIdList[0], false);
            binding.zxscan.toggleFlash()
            isFlash = true
        } catch (e: CameraAccessException) {
            e.printStackTrace();
            binding.zxscan.toggleFlash()
        }
    }

    /**
     * GlobalMethods.handleApiCall drives the progress dialog for each state. Any state other than
     * Running or Success detaches the pending scan observer, so a later response cannot navigate.
     */
    private fun getNetworkState() {
        scanQrViewModel.networkStates.observe(getFragment(),
            Observer {
                GlobalMethods.handleApiCall(it, this, progressDialog, true);

                if (it !is NetworkStatus.Running && it !is NetworkStatus.Success) {
                    removeObserver()
                }

            })
    }

    /**
     * Returns this activity, used wherever a Context or LifecycleOwner is needed.
     */
    fun getFragment(): ScanQRFragment {
        return this
    }
}

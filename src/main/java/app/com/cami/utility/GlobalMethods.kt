/*
 * Holds the app's shared helpers as one singleton: toasts and progress handling for network calls,
 * logout and dashboard navigation, camera, gallery and document pickers, date and time-zone string
 * conversion, file download and copy, image scaling and rotation, role-permission checks on views,
 * runtime permission requests, and location lookup. The camera flow and the API-progress flow keep
 * state in the object's mutable fields. openCamera stores the target file and its URI so that the
 * activity's result callback can read them after the camera returns. handleApiCall blocks touches
 * while a request runs and releases them on any terminal state. Several helpers cast the given
 * Context to Activity or to CamiApplication, so callers must pass the matching kind.
 */
package app.com.cami.utility

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import app.com.cami.R
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NetworkUtils
import app.com.cami.attachments.PhotosAndPdfActivity
import app.com.cami.attachments.downloadAndEditPhoto
import app.com.cami.dashboard.DashboardActivity
import app.com.cami.logIn.LogInActivity
import app.com.cami.model.RolePermission

import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import me.leolin.shortcutbadger.ShortcutBadger
import okhttp3.ResponseBody

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object GlobalMethods {
    /**
     * Set to true by openCamera and to false by the gallery and document pickers, so a shared
     * result handler can tell which kind of pick produced the returned intent.
     */
    var isCameraImg = false
    /**
     * The single progress dialog managed by showProgressDialog and dismissProgressDialog; showing
     * a new one first dismisses the one stored here.
     */
    var pDialog: ProgressDialog? = null
    /**
     * Reset to 0 whenever an API call reaches a terminal state in handleApiFailureMessage; the
     * shown code only ever writes 0 to it.
     */
    var progressCount = 0
    /**
     * The file created by the latest openCamera call; it is overwritten on each call, so a second
     * capture started before the first result is handled replaces it.
     */
    var imageFile: File? = null
    /**
     * Content URI for imageFile that is handed to the camera as EXTRA_OUTPUT; the camera writes
     * the photo here rather than returning it in the result intent.
     */
    var outPutfileUri: Uri? = null


    fun setBadgeCount(context: Context, count: Int) {
        ShortcutBadger.applyCount(context, count)
    }

    /**
     * Decrements the stored badge count for the logged-in user by one, then pushes the stored
     * value to the launcher icon. It requires userDetails to be set, and the final non-null
     * assertion requires a stored count for that user.
     */
    fun updateBadgeCount(activity: Activity, camiApplication: CamiApplication) {
        val user = camiApplication.userDetails!!
        var count = camiApplication.getBadgeCount(user.data.userId)
        // A missing stored count skips the decrement, and the later non-null assertion then
        // throws.
        if (count != null) {
            count -= 1
            camiApplication.setBadgeCount(user.data.userId, count)
        }
        ShortcutBadger.applyCount(activity, camiApplication.getBadgeCount(user.data.userId)!!)
    }

    /**
     * The empty check runs first, so an empty string returns false without reaching the pattern
     * matcher.
     */
    fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * This method is used to show toast
     *
     * @param message show message
     */

    fun showToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showToastLong(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Flags 0 requests an unconditional hide; the token must belong to a window of this activity,
     * typically the focused view's token.
     */
    fun hideKeyboard(context: Activity, windowToken: IBinder?) {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    fun noConnectionMsg(activity: Activity) {
        showToast(activity, activity.getString(R.string.str_no_connectivity))
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, which on Android 8 and later differs per app signing key
     * and user, so it identifies the install rather than the hardware.
     */
    fun getDeviceToken(contentResolver: ContentResolver): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Drives a ProgressBar from a NetworkStatus. Running shows the bar and makes the window ignore
     * touches until the call ends. Every other listed state, Success included, runs the same
     * cleanup, and a null or unlisted status changes nothing.
     */
    fun handleApiCall(
        it: NetworkStatus?,
        activity: Activity,
        progressBar: ProgressBar,
        shouldShowProgress: Boolean
    ) {
        when (it) {
            is NetworkStatus.Running -> {
                if (shouldShowProgress) {
                    progressBar.visibility = View.VISIBLE
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }
            }
            is NetworkStatus.Internet -> {
                // Internet, Success, NoData and Failed all share one cleanup; each carries a msg,
                // and an empty msg means the cleanup runs with no toast.
                handleApiFailureMessage(it.msg, activity, progressBar)
            }
            is NetworkStatus.Success -> {
                handleApiFailureMessage(it.msg, activity, progressBar)
            }
            is NetworkStatus.NoData -> {
                handleApiFailureMessage(it.msg, activity, progressBar)

            }
            is NetworkStatus.Failed -> {
                handleApiFailureMessage(it.msg, activity, progressBar)

            }
            else -> {}
        }
    }

    /**
     * Same state handling as the ProgressBar overload, but with CustomProgressDialog start and
     * stop in place of visibility changes.
     */
    fun handleApiCall(
        it: NetworkStatus?,
        activity: Activity,
        progressBar: CustomProgressDialog,
        shouldShowProgress: Boolean
    ) {

        when (it) {
            is NetworkStatus.Running -> {
                if (shouldShowProgress) {
                    progressBar.start()
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }
            }
            is NetworkStatus.Internet -> {
                handleApiFailureMessage(it.msg, activity, progressBar)
            }
            is NetworkStatus.Success -> {
                handleApiFailureMessage(it.msg, activity, progressBar)
            }
            is NetworkStatus.NoData -> {
                handleApiFailureMessage(it.msg, activity, progressBar)

            }
            is NetworkStatus.Failed -> {
                handleApiFailureMessage(it.msg, activity, progressBar)
            }
            else -> {}
        }
    }

    /**
     * Terminal cleanup for any API state: hides the bar, resets progressCount, removes
     * FLAG_NOT_TOUCHABLE, and shows msg only when it is non-empty. Without clearing the flag, the
     * window would keep ignoring every touch after a call.
     */
    private fun handleApiFailureMessage(
        msg: String,
        activity: Activity,
        progressBar: ProgressBar
    ) {
        progressBar.visibility = View.GONE
        progressCount = 0
        // Clearing the flag is harmless when it was never set, which is the case when
        // shouldShowProgress was false.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (msg.isNotEmpty()) {
            showToast(activity, msg)
        }
    }

    private fun handleApiFailureMessage(
        msg: String,
        activity: Activity,
        progressBar: CustomProgressDialog
    ) {
        progressBar.stop()
        progressCount = 0
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        if (msg.isNotEmpty()) {
            showToast(activity, msg)
        }
    }

    /**
     * Checks whether the device is online*/

    fun isCheckInternet(activity: Activity): Boolean {
        return if (!NetworkUtils.isOnline(activity)) {
            false
        } else {
            true
        }
    }

    fun isCheckInternet(activity: Context): Boolean {
        return if (!NetworkUtils.isOnline(activity)) {
            false
        } else {
            true
        }
    }

    /**
     * Acts only on two codes. 401 wipes the application's stored data and the local database, then
     * restarts at the login screen. 205 reopens the dashboard. Any other code does nothing, so
     * callers may pass every status through here.
     */
    fun moveToLogIn(activity: Activity, statusCode: Int, message: String) {
        if (statusCode == 401) {
            val application: CamiApplication =
                activity.applicationContext as CamiApplication
            application.clearData()
            DatabaseGlobalMethods.clearDatabase(activity)
            val intent = Intent(activity, LogInActivity::class.java)
            // Assigning flags replaces any earlier ones, and the next two calls add to them,
            // giving NO_ANIMATION, CLEAR_TOP and NEW_TASK together.
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
        // This is a separate if rather than an else, but no code can match both branches, so at
        // most one navigation happens.
        if (statusCode == 205) {
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            activity.startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }

    }

    /**
     * The request code 1001 is how the activity's permission callback recognises this request. The
     * picker is not reopened automatically after a grant; the callback must call it again.
     */
    fun openGallery(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        onDismiss: (Boolean) -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // On first denial the system prompt is shown and this call returns without launching
            // anything.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                1001
            )
        } else {
            chooseImageGallery(activity, resultLauncher, onDismiss )
        }
    }

    /**
     * Same permission gate as openGallery but with request code 2, and on success it opens the
     * plain image picker through openGalleryWindow.
     */
    fun openGallery1(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                2
            )
        } else {
            openGalleryWindow(resultLauncher)
        }
    }

    /**
     * Launches the system content picker for PDF and Excel files. The result arrives in the
     * caller's launcher callback, and isCameraImg is cleared so that callback does not treat it as
     * a camera capture.
     */
    fun chooseDocument(resultLauncher: ActivityResultLauncher<Intent>) {
        isCameraImg = false
        val mimeTypes = arrayOf(
            "application/pdf",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type =
            "application/pdf | application/vnd.ms-excel |    application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        // The array in EXTRA_MIME_TYPES lists the three accepted types individually for pickers
        // that honour that extra.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        resultLauncher.launch(intent)
    }

    /**
     * Request code 1 identifies the camera permission prompt in the activity's permission
     * callback; once granted, the callback has to start openCamera again.
     */
    fun checkCameraPermission(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                1
            )
        } else {
            openCamera(activity, resultLauncher)
        }
    }

    /**
     * Prepares a fresh file in the app's temp media directory and asks the camera app to write the
     * full-size photo there. The launcher result carries no image data, so the handler reads
     * imageFile or outPutfileUri from this object.
     */
    fun openCamera(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) {
        isCameraImg = true
        // The URI below is built with the package name as authority, so a FileProvider with that
        // authority whose paths cover the temp media directory must be declared, or getUriForFile
        // throws.
        imageFile = createImageFile(activity)
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        //start the camera activity with new intent
        outPutfileUri = FileProvider.getUriForFile(
            activity,
            activity.packageName,
            imageFile!!
        )

        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutfileUri)
        resultLauncher.launch(pictureIntent)

    }

    /**
     * Creates an empty uniquely named .png file in the application's temp media directory: prefix
     * IMG_, a second-resolution timestamp and an underscore, then digits that createTempFile adds
     * so that two captures in the same second do not collide.
     */
    private fun createImageFile(activity: Activity): File {
        // Create an image file name
        val imageFileName: String = (activity.applicationContext as CamiApplication).tempMediaStorageDir.toString()

        val storageDir = File(imageFileName)
        if (!storageDir.exists())
            // mkdir creates only the last path segment, so the parent of the temp media directory
            // must already exist.
            storageDir.mkdir()
        var timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

        // clearCacheDir deletes the files in this same directory, so captured photos must be used
        // before it runs.
        return File.createTempFile(
            "IMG_" + timeStamp + "_",
            ".png",
            storageDir
        )
    }

    /**
     * Like chooseDocument but also accepts images, marks the picker openable, and allows multiple
     * selection, so the result may hold a clip data list instead of a single data URI.
     */
    fun chooseDocumentForEmail(resultLauncher: ActivityResultLauncher<Intent>) {
        val mimeTypes = arrayOf(
            "application/pdf",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "image/*",
        )
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // With multiple selection allowed, the result handler has to read the clip data entries as
        // well as the single data URI.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type =
            "application/pdf | application/vnd.ms-excel |application/vnd.openxmlformats-officedocument.spreadsheetml.sheet | image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        resultLauncher.launch(intent)
    }

    /**
     * Takes everything after the last dot in the whole path, or an empty string when there is
     * none. For example "a.b/c" gives "b/c", unlike getFileExtension(String), which looks only at
     * the last path segment.
     */
    fun getRFIAttachmentExtension(path: String): String {
        return path.substringAfterLast('.', "")
    }

    /** Downloads the photo at position and opens it in the photo editor. */
    suspend fun onEditClickInBackground(activity: PhotosAndPdfActivity, position: Int) {
        activity.downloadAndEditPhoto(position)
    }

    /**
     * Reads the DISPLAY_NAME column for a content URI. It returns null when the resolver returns
     * no cursor; uri must not be null.
     */
    fun getFileDisplayName(activity: Activity, uri: Uri?): String? {
        // Only DISPLAY_NAME is projected, so the column index lookup below always finds it.
        val returnCursor = activity.contentResolver.query(uri!!, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null) ?: return null

        val nameIndex = returnCursor!!.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    /**
     * Looks only at the last path segment and keeps the leading dot. For example "docs/file.pdf"
     * gives ".pdf", while "v1.2/readme" gives "" because the segment "readme" has no dot.
     */
    fun getFileExtension(filePath: String): String {
        val extension = filePath.substringAfterLast("/").substringAfterLast('.', "")
        return if (extension.isNotEmpty()) {
            ".$extension"
        } else ""
    }

    /**
     * Copies the content at a URI into a temp file in the given directory
     */
    fun getFileFromUri(
        activity: Activity,
        isFromPhoto: Boolean,
        contentResolver: ContentResolver,
        uri: Uri,
        directory: File
    ): File? {
        // The extension comes from the resolver's MIME type through getFileExtension(Context,
        // Uri), not from the URI text.
        val extension = getFileExtension(activity, uri)
        // Photos always get a .png suffix whatever their real encoding; other files use the
        // MIME-derived extension.
        val tempFile = if (isFromPhoto) {
            File.createTempFile("IMG", ".png", directory)
        } else {
            File.createTempFile("suffix", ".$extension", directory)
        }
        return try {
            tempFile.outputStream().use {
                // If the resolver returns no stream, nothing is copied and the empty temp file is
                // still returned; only a thrown exception yields null.
                contentResolver.openInputStream(uri)?.use { input -> input.copyTo(it) }
            }
            tempFile
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Used to open Date Picker from an AppCompatEditText
     */

    fun transformIntoDatePicker(
        editText: AppCompatEditText,
        context: Context,
        format: String,
        minDate: Date? = null,
        isFromProject: Boolean
    ) = with(editText) {
        // Turning off focus means a tap does not open the keyboard; the click listener below is
        // the only way to change the text.
        isFocusableInTouchMode = false
        isClickable = true
        isFocusable = false
        // This calendar lives as long as the listeners, so each reopening starts at the last date
        // picked rather than today.
        val myCalendar = Calendar.getInstance()
        val datePickerOnDataSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Locale.US keeps digits and month names in ASCII English whatever the device
                // language, so the text matches what date parsers elsewhere expect for the same
                // pattern.
                val sdf = SimpleDateFormat(format, Locale.US)
                setText(sdf.format(myCalendar.time))
            }

        setOnClickListener {
            DatePickerDialog(
                context, datePickerOnDataSetListener,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).run {
                // minDate is applied only when isFromProject is false and a minDate was given;
                // otherwise any past date can be picked.
                if (!isFromProject) {
                    minDate?.run {
                        val selectedDate = minDate.time
                        datePicker.minDate = selectedDate
                    }
                }
                show()
            }
        }
    }

    /**
     * Reads a UTC "yyyy-MM-dd HH:mm:ss" string and returns the date part in the device time zone.
     * For example 23:30:00 UTC on some day gives the next day's date on a device at UTC+2. Any
     * parse error returns an empty string.
     */
    fun changeDateFormat(date: String): String {
        try {
            val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The input zone must be set before parse, because SimpleDateFormat applies its zone
            // when parsing; otherwise the string would be read as device-local time.
            inFormat.timeZone = TimeZone.getTimeZone("UTC")
            val getAbbreviated: Date? = inFormat.parse(date)
            outFormat.timeZone = TimeZone.getDefault()
            Log.e("DateFormatter", outFormat.timeZone.toString())
            return outFormat.format(getAbbreviated)
        } catch (ex: Exception) {
            Log.e("Error", ex.message.toString())
            return ""
        }
    }

    /**
     * Same UTC-to-device conversion as changeDateFormat, but keeps the time on a 12-hour clock
     * with a marker. For example 13:05:00 UTC on a device at UTC+0 gives "01:05 PM" in English
     * locales.
     */
    fun changeRfiDateFormat(date: String): String {
        try {
            val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // "hh" runs from 01 to 12 and "aa" adds the AM or PM marker in the device locale's
            // wording.
            val outFormat = SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault())
            inFormat.timeZone = TimeZone.getTimeZone("UTC")
            val getAbbreviated: Date? = inFormat.parse(date)
            outFormat.timeZone = TimeZone.getDefault()
            Log.e("DateFormatter", outFormat.timeZone.toString())
            return outFormat.format(getAbbreviated)
        } catch (ex: Exception) {
            Log.e("Error", ex.message.toString())
            return ""
        }
    }

    fun convertNewDateFormatToCamiFormat(
        inputDateTime: String,
        outputFormat: String = "yyyy-MM-dd HH:mm:ss"
    ): String {
        // Requires exactly six fraction digits and a literal 'Z'. LocalDateTime ignores the zone,
        // so no UTC conversion happens, and a mismatch throws DateTimeParseException to the
        // caller. The default output "HH" is a 24-hour clock.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        val dateTime = LocalDateTime.parse(inputDateTime, formatter)
        return dateTime.format(DateTimeFormatter.ofPattern(outputFormat))
    }

    /**
     * Converts a UTC "yyyy-MM-dd HH:mm:ss" string into the same pattern in device time. Blank
     * input returns an empty string without logging, and a parse failure logs and also returns an
     * empty string.
     */
    fun changeMaintenanceDateFormat(date: String): String {
        if (date.isNotBlank()) {
            try {
                // Parse the input string as UTC
                val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val outFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                inFormat.timeZone = TimeZone.getTimeZone("UTC")
                val getAbbreviated: Date? = inFormat.parse(date)
                inFormat.timeZone = TimeZone.getDefault()
                // Format the parsed date in the device time zone
                return outFormat.format(getAbbreviated)
            } catch (ex: Exception) {
                Log.e("Error", ex.message.toString())
            }
            return ""
        }
        return ""
    }

    /**
     * Parses and reformats with the same pattern, which normalises the text. Lenient parsing lets
     * a month of 13 roll into January of the next year, single-digit fields come back zero-padded,
     * and trailing text after the date is ignored. Unparseable input returns an empty string.
     */
    fun changeScanDateFormat(date: String): String {
        return try {
            //Outgoing format
            val outFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            //Incoming format
            val inFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            //Parsing the date
            val arrivalTime: Date = inFormat.parse(date)
            //Set the format to outFormat
            outFormat.format(arrivalTime)
        } catch (ex: Exception) {
            Log.e("Error", ex.message.toString())
            ""
        }
    }

    /**
     * Cancels every notification this app has posted, not only ones from a single channel.
     */
    fun removeNotifications(mActivity: Context) {
        val notificationManager = mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Builds Glide request options whose placeholder is an orange spinning ring, shown while an
     * image loads. The drawable is started here, since a CircularProgressDrawable does not animate
     * until start is called.
     */
    fun setLoaderInImageView(context: Context): RequestOptions {
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.setColorSchemeColors(
            ContextCompat.getColor(
                context,
                R.color.dark_orange
            )
        )
        circularProgressDrawable.start()

        val options = RequestOptions().placeholder(circularProgressDrawable)
        return options
    }

    /** Opens the dashboard and finishes the current activity*/
    fun moveToDashboard(activity: Activity) {
        val intent = Intent(activity, DashboardActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Any dialog shown here is tracked only in pDialog, so it must be closed through
     * dismissProgressDialog.
     */
    fun showProgressDialog(mActivity: Activity, message: String?) {
        // Skipped while the activity is finishing, since showing a dialog on a dying window
        // throws. A previously shown dialog is dismissed before the new one replaces it.
        if (!mActivity.isFinishing) {
            dismissProgressDialog()
            pDialog = ProgressDialog(mActivity)
            pDialog?.setMessage(message)
            pDialog?.setCancelable(false)
            pDialog?.show()
        }
    }

    /**
     * The IllegalArgumentException catch covers dismissing after the owning activity's window has
     * already gone.
     */
    fun dismissProgressDialog() {
        if (pDialog != null && pDialog!!.isShowing) {
            try {
                pDialog?.dismiss()
            } catch (ex: IllegalArgumentException) {
                Log.i("Error", "Progress Dialog Error")
            }
        }
    }

    /**
     * Returns the current instant as a UTC "yyyy-MM-dd HH:mm:ss" string, the same pattern the
     * converters above parse as UTC.
     */
    fun getCurrentDateTime(): String {
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Changing the calendar's zone does not move the instant, so gmtTime equals date; the UTC
        // zone on outFormat is what makes the output UTC.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        val gmtTime: Date = calendar.time
        val outFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        outFormat.timeZone = TimeZone.getTimeZone("UTC")
        return outFormat.format(gmtTime)
    }

    /**
     * Formats the device zone's current offset as "+HH:MM" or "-HH:MM", including daylight saving
     * at this moment.
     */
    fun getOffset(): String {
        val tz = TimeZone.getDefault()
        val cal: Calendar = GregorianCalendar.getInstance(tz)
        val offsetInMillis: Int = tz.getOffset(cal.timeInMillis)
        // Integer division truncates toward zero, so a negative offset yields negative parts that
        // abs removes. For UTC-5:30, -19800000 ms gives hours -5 and minutes -330 % 60 = -30, so
        // "05:30" and then "-05:30".
        val offsetS = String.format(
            "%02d:%02d", abs(offsetInMillis / 3600000), abs(offsetInMillis / 60000 % 60)
        )
        return if (offsetInMillis >= 0) "+$offsetS" else "-$offsetS"
    }

    /**
     * Maps the resolver's MIME type to an extension without a dot, for example "application/pdf"
     * to "pdf". It returns null when the type is unknown or the resolver reports none.
     */
    fun getFileExtension(activity: Context, uri: Uri): String? {
        val fileType = activity.contentResolver.getType(uri)
        val extension: String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)
        Log.e("Extension", "$extension")
        return extension
    }

    /**
     * Streams a response body into filesDir/CaMI and returns a success flag with the file URI.
     * documentType 1 appends "." and ext to the name; any other type uses documentName as given.
     * An existing file with the same name is replaced.
     */
    fun writeToDisk(
        activity: Activity,
        body: ResponseBody,
        documentName: String,
        ext: String,
        documentType: Int,
        isFromEmail: Boolean
    ): Pair<Boolean, Uri> {
        var fileRef: File? = null
        try {
            val file = File(activity.filesDir.absolutePath, "CaMI")
            file.mkdirs()
            // The name comes from the caller, so the target is resolved and checked against the
            // folder before anything is deleted or written.
            fileRef = if (documentType == 1)
                File(file.path + File.separator + documentName + "." + ext)
            else
                File(file.path + File.separator + documentName)

            // Rejects names that resolve outside the CaMI folder, such as ones containing "../",
            // returning false with nothing written.
            if (!isInsideDirectory(file, fileRef)) {
                return Pair(false, Uri.fromFile(fileRef))
            }

            // Deleting first means a shorter new download cannot leave old bytes at the end of the
            // file.
            if (fileRef.exists()) {
                fileRef.delete()
            }
        } catch (e: IOException) {
            return Pair(false, Uri.fromFile(fileRef))
        }

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            try {
                // 4 KB chunks keep memory flat whatever the size of the body; read returns -1 only
                // at end of stream.
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(fileRef)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                // Email attachment downloads stay silent so that the email flow alone decides what
                // the user sees.
                if (!isFromEmail) {
                    showToast(
                        activity,
                        activity.resources.getString(R.string.download_successfully)
                    )
                }
                return Pair(true, Uri.fromFile(fileRef))
            } catch (e: IOException) {
                return Pair(false, Uri.fromFile(fileRef))
            }
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * Saves a response body into the public Documents/CaMI folder as documentName.ext, replacing
     * any existing file. On success it shows a report or document toast depending on isForReport
     * and returns true with the file URI.
     */
    fun writeToExternalDisk(
        activity: Activity,
        body: ResponseBody,
        documentName: String,
        ext: String,
        isForReport: Boolean = false
    ): Pair<Boolean, Uri> {
        var fileRef: File? = null
        try {
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "CaMI"
            )
            file.mkdirs()
            // The extension is always appended here, unlike writeToDisk, which appends it only for
            // documentType 1.
            fileRef = File(file.path + File.separator + documentName + "." + ext)

            if (!isInsideDirectory(file, fileRef)) {
                return Pair(false, Uri.fromFile(fileRef))
            }

            if (fileRef.exists()) {
                fileRef.delete()
            }
            // The outer catch also covers IOExceptions from canonicalPath in the directory check
            // and from createNewFile, returning false in those cases.
            fileRef.createNewFile()
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(fileRef)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
                // The toast runs inside the try, so callers need to invoke this on a thread able
                // to show toasts.
                showToast(
                    activity,
                    if (isForReport) activity.getString(R.string.report_download_successfully) else activity.getString(
                        R.string.document_download_successfully
                    )
                )
                Log.e("TAG", "writeToExternalDisk: here...", )
                return Pair(true, Uri.fromFile(fileRef))
            } catch (e: IOException) {
                Log.e("TAG", "writeToExternalDisk:err: "+e.message, )
                return Pair(false, Uri.fromFile(fileRef))
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            Log.e("TAG", "writeToExternalDisk:final err: "+e.message, )
            return Pair(false, Uri.fromFile(fileRef))
        }


    }

    /**
     * Returns true and shows the no-internet dialog when offline, so callers can write "if
     * (isNoInternet(this)) return" before a request.
     */
    fun isNoInternet(context: Activity): Boolean {
        var isNoInternet = false
        if (!isCheckInternet(context)) {
            DialogUtils.showInternetDialog(context)
            isNoInternet = true
        }
        return isNoInternet
    }


    /**
     * Returns the public Documents/CaMI folder, creating it when missing, or null when it cannot
     * be created. mkdir creates only the last segment, so Documents itself must exist.
     */
    fun createAppDirectoryInPictures(context: Context): File? {
        val folder = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            ), "CaMI")

        return if (folder.exists() || folder.mkdir()) folder else null
    }

    /**
     * Derives the extension from the URL text and looks up its MIME type. For example
     * "files/report.pdf?x=1" gives ("pdf", "application/pdf"); an unknown extension yields a null
     * MIME type.
     */
    fun getFileExtensionAndMimeType(url: String): Pair<String, String?> {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension)
        return Pair(fileExtension, mimeType)
    }

    /**
     *Create a copy of attachment in application files to preview them
     * **/
    fun creteFileInLocal(
        activity: Activity, isFromPhoto: Boolean,
        attachmentUri: Uri?,
        attachmentURL: String?,
        displayFilename: String?
    ) {
        // Copies picked content into filesDir/CaMI under displayFilename so it can be previewed; a
        // null URI does nothing. Errors during the copy are logged, not thrown, and the caller
        // gets no result.
        if (attachmentUri == null) {
            return
        }
        val contentResolver = activity.contentResolver
        val inputStream = contentResolver.openInputStream(attachmentUri)!!

        // The URL's extension is used only for photos, which get displayFilename plus that
        // extension; other files keep displayFilename exactly.
        val extension = MimeTypeMap.getFileExtensionFromUrl(attachmentURL)
        val fileReader = ByteArray(4096)

        try {
            val file = File(activity.filesDir.absolutePath, "CaMI")
            file.mkdirs()
            var fileRef = if (isFromPhoto)
                File(file.path + File.separator + displayFilename + "." + extension)
            else
                File(file.path + File.separator + displayFilename)

            // A name that escapes the CaMI folder stops the copy before anything is deleted, after
            // closing the already opened source stream.
            if (!isInsideDirectory(file, fileRef)) {
                inputStream.close()
                return
            }

            // Files share filesDir/CaMI with writeToDisk, so a preview copy and a download with
            // the same name replace each other.
            if (fileRef.exists()) {
                fileRef.delete()
            }

            var inputStream1 = inputStream
            FileOutputStream(fileRef).use { outputStream ->
            while (true) {
                val read = inputStream1.read(fileReader)
                if (read == -1) {
                    break
                }
                outputStream.write(fileReader, 0, read)
            }
            outputStream.flush()
            outputStream.close()
            }
            inputStream1.close()
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
        } finally {
            inputStream.close()
        }
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links, so only true
     * descendants pass.
     */
    private fun isInsideDirectory(directory: File, target: File): Boolean {
        val basePath = directory.canonicalPath
        // Appending the separator stops a sibling such as "CaMI2/x" from matching "CaMI", and
        // means the directory itself does not count as inside.
        return target.canonicalPath.startsWith(basePath + File.separator)
    }

    fun chooseImageGallery(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>, onDismiss: (Boolean) -> Unit
    ) {
    }


    /**
    This method is used to open  Gallery*/
    fun openGalleryWindow(resultLauncher: ActivityResultLauncher<Intent>) {
        // Clearing isCameraImg tells the shared result handler this URI comes from the picker, not
        // from outPutfileUri.
        isCameraImg = false
        val cameraIntent = Intent()
        cameraIntent.type = "image/*"
        cameraIntent.action = Intent.ACTION_GET_CONTENT
        resultLauncher.launch(cameraIntent)
    }

    /**
     * Decodes the photo, scales it to 512 pixels wide with the original aspect ratio, then rotates
     * it by the EXIF orientation so it displays upright. EXIF is read from the file, since the
     * decoded bitmap carries no orientation.
     */
    fun rotateFile(mediaFile: File): Bitmap {
        var rotate = 0

        val bitmapImage =
            BitmapFactory.decodeFile(mediaFile.absolutePath) //path of your original image
        // Integer arithmetic: a 4000x3000 photo becomes 512 by 3000*512/4000 = 384; after a 90
        // degree EXIF rotation the returned bitmap is 384x512.
        val  resized = Bitmap.createScaledBitmap(bitmapImage, 512, (bitmapImage.height * 512/ bitmapImage.width), true);

        var exif: ExifInterface? = null
        try {
            exif = ExifInterface(mediaFile.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val orientation = exif!!.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Only the three pure rotations are handled; other orientation values, including the
        // mirrored ones, leave the angle at 0.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
        }

        // Rotating the scaled copy rather than the original keeps the matrix work on the smaller
        // bitmap.
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        return Bitmap.createBitmap(
            resized,
            0,
            0,
            resized.width,
            resized.height,
            matrix,
            true
        )

    }

    /**
     * Writes the bitmap as PNG into a new temp file under cacheDir and returns it. PNG is
     * lossless, so the quality argument does not change the output; imgBitmap must not be null.
     */
    @Throws(IOException::class)
    fun bitMapFile(imgBitmap: Bitmap?, cacheDir: File): File {
        var imgFile: File?
        imgFile = File.createTempFile("IMG", ".png", cacheDir)
        val bytes = ByteArrayOutputStream()
        imgBitmap!!.compress(Bitmap.CompressFormat.PNG, 0, bytes)
        val bitmapData = bytes.toByteArray()
        val fos = FileOutputStream(imgFile)
        fos.write(bitmapData)
        fos.flush()
        fos.close()
        return imgFile
    }

    /**
     * Deletes the top-level entries of the temp media directory that createImageFile writes to.
     * File.delete removes only files and empty directories, so non-empty subdirectories stay.
     */
    fun clearCacheDir(activity: Context) {

        val imageFileName: String = (activity.applicationContext as CamiApplication).tempMediaStorageDir.toString()

        val tempDir = File(imageFileName)
        if(tempDir != null){
            if (tempDir.exists()) {
                // listFiles returns null when the path is not a readable directory, and the let
                // block then skips the loop.
                tempDir.listFiles()?.let {
                    for (tempFile in it) {
                        Log.e("clear cache", "clear cache entry " + tempFile.name)
                        tempFile.delete()
                    }
                }
            }
        }
    }

    /**
     * Anchors the snackbar to the activity's root content view, so it works without a
     * CoordinatorLayout but cannot be swiped away.
     */
    fun showSnackBar(activity: Activity, message: String) {
        val snack = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
        snack.setActionTextColor(ContextCompat.getColor(activity, R.color.light_gray))
        snack.show()
    }

    /**Shows a dialog to enter a new to-do item**/
    fun openDialogForAddTodo(activity: Activity, listener: OnToDoSuccess) {
        // Shows a single-field dialog; the listener gets the text only when it is non-empty, and
        // the dialog stays open until then.
        val title = activity.resources.getString(R.string.dialog_add_todo)
        val message = activity.resources.getString(R.string.str_add_todo_hint)
        DialogUtils.addDetailsDialog(activity, title, message, object:
            DialogUtils.DetailsDialogListener {
            override fun onDetailsListener(dialog: Dialog, etEditedValue: AppCompatEditText) {
                // Only emptiness is checked, so whitespace-only text is accepted and passed on
                // unchanged.
                val input = etEditedValue.text.toString()
                if (input.isNotEmpty()) {
                    listener.onToDoSuccess(input)
                    dialog.dismiss()
                } else {
                    showToast(
                        activity,
                        "Please Enter ToDo",
                    )
                }
            }
        })
    }

    /**
     * Callback for openDialogForAddTodo, receiving the entered text before the dialog is
     * dismissed.
     */
    interface OnToDoSuccess {
        fun onToDoSuccess(
            toDoText: String,
        )
    }

    /**Shows a dialog that leads to the app settings to grant permissions*/
    fun showSettingDialog(activity: Activity, deniedPermissionText: String) {
        // The settings button opens this app's system details page, where the user can grant
        // permissions by hand; cancel does nothing.
        DialogUtils.showPermissionDialog(activity, deniedPermissionText, object : DialogUtils.PermissionDialogListener {
            override fun onSettingListener(dialog: Dialog) {
                activity.startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                    data = uri
                })
            }

            override fun onCancleListener(dialog: Dialog) {}
        })
    }

    /**
     * Offers camera or gallery; each choice closes the dialog first, then passes through its
     * permission gate, with request code 1 for the camera and 2 for the gallery, before launching
     * on resultLauncher.
     */
    fun showCustomImagePickerDialog(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) {
        DialogUtils.showImagePickerDialog(activity, object : DialogUtils.ImagePickerDialogListener {
            override fun onCameraListener(dialog: Dialog) {
                // Dismissing before the permission check keeps the dialog from sitting behind a
                // system permission prompt.
                dialog.dismiss()
                checkCameraPermission(activity, resultLauncher)
            }

            override fun onGalleryListener(dialog: Dialog) {
                dialog.dismiss()
                openGallery1(activity, resultLauncher)
            }
        })
    }

    /**
     * Replaces the SearchView's close-button action: it hides the keyboard, empties the query and
     * drops focus, instead of the default behaviour.
     */
    fun customSearchViewClose(activity: Activity, etSearch: SearchView) {
        val icon = (etSearch.findViewById(R.id.search_close_btn) as AppCompatImageView).id
        val image = etSearch.findViewById<View>(icon) as ImageView
        image.setOnClickListener {
            hideKeyboard(activity, activity.currentFocus?.windowToken)
            // Passing false for submit means no query submission callback fires when the text is
            // emptied.
            etSearch.setQuery("", false)
            etSearch.clearFocus()
        }
    }

    /**
     * Focus is cleared first, then the query is emptied without submitting.
     */
    fun clearSearch(etSearchView: SearchView){
        etSearchView.clearFocus()
        etSearchView.setQuery("", false)
    }

    /**
     * isLight true asks for dark status bar icons, which suit a light color.
     */
    fun changeStatusBarColor(activity: Activity, color: Int, isLight: Boolean) {
        activity.window.apply {
            // The window must draw system bar backgrounds for statusBarColor to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
            WindowInsetsControllerCompat(this, this.decorView).isAppearanceLightStatusBars = isLight
        }
    }
    /**
     * Returns the logged-in user's role permissions, or a default RolePermission when no user
     * details are loaded.
     */
    fun getRolePermissions(context: Context): RolePermission {
        val application: CamiApplication =
            context.applicationContext as CamiApplication
        return application.userDetails?.data?.rolePermissions ?: RolePermission()
    }

     /**
      * Reads the application's checklist flag and treats a missing value as disabled.
      */
     fun isCompanyCheckListEnabled(context: Context): Boolean{
        val application: CamiApplication =
            context.applicationContext as CamiApplication
        val companyCheckList = application.getIsProjectCheckListEnabled()
        Log.e("TAG", "isCompanyCheckListEnabled: ${application.getIsProjectCheckListEnabled()}",)
        return companyCheckList ?: false
    }

    /**
     * Null and -1 mean no restriction and leave the view untouched. Hidden dims the view to the
     * disabled alpha and every other value sets the enabled alpha, so this also restores a view
     * that was dimmed before.
     */
    fun View.setFeatureAsPerPermission(rolePer: Int?) {
        // Elvis binds tighter than ==, so this reads (rolePer ?: -1) == -1 and returns for both
        // null and -1.
        if (rolePer ?: -1 == -1) return
        if (rolePer == CaMIEnum.RolePerType.Hidden.id) {
            alpha = KeyConstants.DISABLED_ALPHA
        } else {
            alpha = KeyConstants.ENABLED_ALPHA
        }
    }

    /**
     * Greys out views only for Hidden; null, -1 and other values leave the views as they are, and
     * nothing here restores colors set earlier.
     */
    fun setFeatureAsPerPermission(rolePer: Int?, listOfViews: ArrayList<View>) {
        if (rolePer ?: -1 == -1) return
        if (rolePer == CaMIEnum.RolePerType.Hidden.id) {
            for (view in listOfViews) {
                // RadioButton is a subclass of TextView, so it must be tested first or it would
                // only get a text color and stay enabled.
                if (view is RadioButton) {
                    view.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.divider_gray))
                    view.isEnabled = false
                } else if (view is ImageView) {
                    view.setColorFilter(ContextCompat.getColor(view.context, R.color.divider_gray), PorterDuff.Mode.MULTIPLY)
                } else if (view is TextView) {
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.divider_gray))
                }
            }
        } else if (rolePer == CaMIEnum.RolePerType.ReadOnly.id) {

        }
    }

    /**
     * Like setFeatureAsPerPermission but also greys out the views for ReadOnly, so they look
     * unusable when any restriction applies.
     */
    fun setFullFeatureAsPerPermission(rolePer: Int?, listOfViews: ArrayList<View>) {
        if (rolePer ?: -1 == -1) return

        if (rolePer == CaMIEnum.RolePerType.Hidden.id || rolePer == CaMIEnum.RolePerType.ReadOnly.id) {
            for (view in listOfViews) {
                if (view is RadioButton) {
                    view.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.divider_gray))
                    view.isEnabled = false
                } else if (view is ImageView) {
                    view.setColorFilter(ContextCompat.getColor(view.context, R.color.divider_gray), PorterDuff.Mode.MULTIPLY)
                } else if (view is TextView) {
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.divider_gray))
                }
            }
        }
    }

    /**
     * True only for the Hidden value; null and -1 are treated as unrestricted.
     */
    fun isFeatureHidden(rolePer: Int?): Boolean{
         return (rolePer ?: -1 != -1) && rolePer == CaMIEnum.RolePerType.Hidden.id
     }

    fun isFeatureReadOnly(rolePer: Int?): Boolean{
        return (rolePer ?: -1 != -1) && rolePer == CaMIEnum.RolePerType.ReadOnly.id
    }

    /**
     * True for null or -1, or for any value other than Hidden and ReadOnly.
     */
    fun isFeatureAvailable(rolePer: Int?): Boolean{
        return ((rolePer ?: -1 == -1) || (!isFeatureHidden(rolePer) && !isFeatureReadOnly(rolePer)))
    }

    /**
     * Shows the permission-needed dialog and returns true only for Hidden, so the caller stops;
     * ReadOnly passes.
     */
    fun checkIfPermissionNeeded(context: Context, rolePer: Int?): Boolean{
        return if((rolePer ?: -1 != -1) && rolePer == CaMIEnum.RolePerType.Hidden.id) {
            DialogUtils.showPermissionNeededDialog(context)
            true
        } else {
            false
        }
    }

    /**
     * Stricter than checkIfPermissionNeeded: both Hidden and ReadOnly show the dialog and return
     * true.
     */
    fun checkIfFullPermissionNeeded(context: Context, rolePer: Int?): Boolean{
        return if(!isFeatureAvailable(rolePer)) {
            DialogUtils.showPermissionNeededDialog(context)
            true
        } else {
            false
        }
    }

    /**
     * Returns the checklist flag and shows the permission-needed dialog when it is off, so callers
     * continue only on true.
     */
    fun showPerDialogIfCompanyChecklistDisabled(context: Context): Boolean{
        val companyChecklist = isCompanyCheckListEnabled(context)
        if(!companyChecklist){
            DialogUtils.showPermissionNeededDialog(context)
        }
        return companyChecklist
    }

    /**
     * Lets a scrollable child, such as a multi-line text field, scroll inside a scrolling parent.
     * When checkFocus is true this applies only while the view has focus.
     */
    fun View.setScrollable(checkFocus: Boolean = false) {
        setOnTouchListener { view, ev ->
            if (if (checkFocus) hasFocus() else true) {
                // Asking the parent not to intercept keeps drag gestures with this view instead of
                // the parent's scroll.
                view.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_SCROLL, sent by mouse wheels and similar devices, releases the parent
                // again and is consumed here.
                if ((ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            // Returning false lets the view run its own touch handling, which performs the scroll.
            return@setOnTouchListener false
        }
    }

    /**
     * Outside of an IPC call, checkCallingOrSelfPermission checks this app's own grant.
     */
    fun isPermissionGranted(mContext: Context, permission: String): Boolean{
        return mContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the permissions through Dexter. With isMandatoryPer false, onAllPermissionGranted
     * runs after the check whatever the outcome. With it true, the callback runs only when all are
     * granted; a permanently denied one opens app settings, and otherwise one toast asks the user
     * to enable them.
     */
    fun checkDexterPermissions(
        mContext: Context,
        permissions: List<String>,
        onAllPermissionGranted: () -> Unit,
        isMandatoryPer: Boolean = true,
        resultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        Dexter.withContext(mContext)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if(report != null) {
                        // mContext must be an Activity for the toast path below, where it is cast.
                        if (isMandatoryPer) {
                            if (report.areAllPermissionsGranted()) {
                                onAllPermissionGranted()

                            } else {
                                var isDeniedPer = false
                                report.deniedPermissionResponses.forEach {
                                    if (it.isPermanentlyDenied) {
                                        isDeniedPer = true
                                        return@forEach
                                    }
                                }
                                val isContains  = report.deniedPermissionResponses.any {  it.isPermanentlyDenied }
                                // Any one of these three conditions sends the user to settings,
                                // because a permanently denied permission can no longer be
                                // requested by prompt.
                                if (report.isAnyPermissionPermanentlyDenied || isDeniedPer || isContains) {
                                    openAppSettings(mContext, resultLauncher)
                                } else {
                                    // return@forEach only ends the current iteration, but the
                                    // toast text is the same for every denied permission, so one
                                    // toast per denied permission is queued.
                                    report.deniedPermissionResponses.forEach {
                                        it.requestedPermission.name.let { deniedPer ->
                                            showToast(mContext as Activity, "All mandatory permission needs to be enabled.")
                                        }
                                        return@forEach
                                    }
                                }
                            }
                        } else {
                            onAllPermissionGranted()
                        }
                    }
                }

                // The request continues at once without showing an explanation, so the system
                // prompt appears again.
                override fun onPermissionRationaleShouldBeShown(
                    list: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    Log.e("TAG", "onPermissionRationaleShouldBeShown: ${list}",)
                    // Without continuePermissionRequest, Dexter would leave the request pending
                    // and onPermissionsChecked would not be called.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * With a launcher the caller learns when the user returns from settings and can recheck;
     * without one the settings page is started directly.
     */
    fun openAppSettings(mContext: Context, resultLauncher: ActivityResultLauncher<Intent>?) {
        val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        myAppSettings.data = Uri.fromParts("package", mContext.packageName, null)
        // The elvis branch runs only when resultLauncher is null, since launch returns Unit rather
        // than null.
        resultLauncher?.launch(myAppSettings) ?: ContextCompat.startActivity(
            mContext, myAppSettings, null
        )
    }

    /**
     * Requests one high-accuracy fix and stores it as strings in AppConstants. The result arrives
     * asynchronously, so readers right after this call see the reset values until the success
     * listener runs. A null location shows a toast, which needs context to be an Activity.
     */
    fun setLocationData(context: Context) {

        var latitude = 0.0
        var longitude = 0.0
        // Resetting first keeps an earlier fix from being reported if this request finds no
        // location.
        AppConstants.caMI_DefectiveLatitude = latitude.toString()
        AppConstants.caMI_DefectiveLongitude = longitude.toString()

        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        val locationResult = fusedLocationProviderClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            object : CancellationToken() {
                override fun onCanceledRequested(p0: OnTokenCanceledListener) =
                    CancellationTokenSource().token

                override fun isCancellationRequested() = false
            })
        // Only success is observed; if the task fails, the coordinates stay "0.0".
        locationResult.addOnSuccessListener { location: Location? ->

            if (location == null) {
                showToast(context as Activity, context.resources.getString(R.string.no_location_found_msg))
            } else {
                latitude = location.latitude
                longitude = location.longitude
                Log.e(
                    "Location:",
                    "latitude:" + location.latitude + ", longitude:" + location.longitude
                )
                AppConstants.caMI_DefectiveLatitude = latitude.toString()
                AppConstants.caMI_DefectiveLongitude = longitude.toString()
            }

        }
    }

    /**
     * Returns the cached GPS location through the callback without requesting a new fix. A missing
     * location shows a toast and never calls the callback, so context must be an Activity.
     */
    fun getCurrentLocation(context: Context, onLocationChanged: (Location) -> Unit) {
        try {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Without location permission this throws SecurityException, which sends control to
            // the fused-provider lookup below.
            val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (location != null) {
                Log.e(
                    "TAG", "getCurrentLocation: lat:${location.latitude}," +
                            " long:${location.longitude}"
                )
                onLocationChanged.invoke(location)
            } else {
                showToast((context as Activity), context.getString(R.string.err_something_wrong))
            }
        } catch (e: Exception) {
            // The fallback uses the fused provider's last known location and, like the GPS path,
            // calls the callback only when one exists.
            e.printStackTrace()
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            val locationResult: com.google.android.gms.tasks.Task<Location> =
                fusedLocationProviderClient.lastLocation
            locationResult.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    onLocationChanged.invoke(location)
                    Log.e(
                        "TAG", "getCurrentLocation: lat:${location.latitude}," +
                                " long:${location.longitude}"
                    )
                } else {
                    showToast((context as Activity), context.getString(R.string.err_something_wrong))
                }
            }
        }
    }
}

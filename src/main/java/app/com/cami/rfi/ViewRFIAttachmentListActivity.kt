/*
 * Lists the attachments of one RFI, which arrives as JSON in an intent extra, and opens the one
 * the user picks. onCreate inflates the binding, and getIntentData then parses the extra. If the
 * extra is missing, blank or unparseable, or has no attachments, the screen shows an error toast
 * and closes; otherwise initView sets up the toolbar and list. A tap routes the attachment by two
 * tests: is it a photo, and is the device online. Photos go to the image preview, and other files
 * open from the local CaMI folder when offline or from the URL when online.
 */
package app.com.cami.rfi

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.databinding.ActivityViewRfiattachmentListBinding
import app.com.cami.model.GetRfiListModel
import app.com.cami.rfi.adapter.RFIAttachmentsAdapter
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.getGson
import app.com.cami.utility.hide
import app.com.cami.utility.toast

import com.google.gson.JsonSyntaxException

import java.io.File

class ViewRFIAttachmentListActivity : AppCompatActivity() {
    private val TAG = javaClass.simpleName
    private lateinit var binding: ActivityViewRfiattachmentListBinding
    private lateinit var rFIAttachmentsAdapter: RFIAttachmentsAdapter
    /**
     * Starts as an empty model so it is never null before parsing replaces it.
     */
    private var rfiData: GetRfiListModel.RfiData = GetRfiListModel.RfiData()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityViewRfiattachmentListBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getIntentData()
    }

    private fun getIntentData() {
        if (intent.hasExtra("rfi_attachment_list") &&
            !intent.getStringExtra("rfi_attachment_list").isNullOrBlank()
        ) {
            try {
                // A JSON syntax error and a null parse result both fall back to an empty model,
                // which then fails the attachment check. Other exceptions reach the outer catch.
                rfiData = try {
                    getGson()
                        .fromJson(
                            intent.getStringExtra("rfi_attachment_list"),
                            GetRfiListModel.RfiData::class.java
                        ) ?: GetRfiListModel.RfiData()
                } catch (e: JsonSyntaxException) {
                    null
                } ?: GetRfiListModel.RfiData()
                // A null or empty list closes the screen, so initView can rely on attachmentList
                // being non-null.
                if (rfiData.attachmentList.isNullOrEmpty()) {
                    finishActivityWithError()
                } else {
                    initView()
                }
            } catch (e: Exception) {
                Log.e(TAG, "getIntentData: error:" + e.message)
                finishActivityWithError()
            }
        } else {
            finishActivityWithError()
        }
    }

    private fun finishActivityWithError() {
        toast(this, getString(app.com.cami.R.string.err_something_went_wrong))
        finish()
    }

    private fun initView() {
        Log.i(TAG, "initView:rfiData:--> $rfiData")
        binding.toolbarRFIList.ivBack.setOnClickListener { finish() }
        binding.toolbarRFIList.tvTitle.text = getString(app.com.cami.R.string.rfi_attachments)
        binding.toolbarRFIList.tvSubTitle.hide()
        binding.toolbarRFIList.ivMaintenance.hide()
        binding.toolbarRFIList.filterSystemCheck.hide()
        // The click callback gets the item index and a photo flag. It builds the URL by adding the
        // item's documentPath to the CDN base URL and uses an empty name when documentName is
        // null.
        rFIAttachmentsAdapter = RFIAttachmentsAdapter(this,
            rfiData.attachmentList!!,
            { index, isFromPhoto ->
                val selectedRfiAttachmentData = rfiData.attachmentList?.get(index)
                Log.i(TAG, "initView: selectedRfiAttachmentData:$selectedRfiAttachmentData")
                val documentURL =
                    app.com.cami.BuildConfig.CDN_URL + selectedRfiAttachmentData?.documentPath
                val documentName: String = selectedRfiAttachmentData?.documentName.orEmpty()
                requestForViewAttachment(this, documentURL, documentName, isFromPhoto)
            })

        binding.rvRFIAttachmentList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rFIAttachmentsAdapter
        }
    }

    /**
     * An ActivityNotFoundException from either branch lands in the outer catch and becomes a
     * no-viewer toast. Other exceptions in the non-photo branch are only logged.
     */
    private fun requestForViewAttachment(
        context: Context, documentURL: String, documentName: String, isFromPhoto: Boolean
    ) {
        try {
            if (isFromPhoto) {
                // Online, the preview gets the remote URL. Offline, it opens only if a local copy
                // exists.
                if (GlobalMethods.isCheckInternet(context)) {
                    moveToImagePreview(context, documentName, documentURL)
                } else {
                    val mimeTypes = GlobalMethods.getFileExtensionAndMimeType(documentURL)
                    val extension = mimeTypes.first
                    // The local photo path is filesDir/CaMI/<name>.<extension>, where the
                    // extension is the first value returned for the URL. For example, name "site"
                    // with extension "jpg" gives filesDir/CaMI/site.jpg.
                    val file =
                        File(context.filesDir.absolutePath + "/CaMI/" + documentName + "." + extension)
                    if (!file.exists()) GlobalMethods.showToast(
                        context as Activity, context.getString(app.com.cami.R.string.not_download)
                    )
                    else moveToImagePreview(context, documentName, documentURL)
                }
            } else {
                try {
                    // Offline, a non-photo file opens from its local copy; online, the remote URL
                    // opens in an outside viewer.
                    if (!GlobalMethods.isCheckInternet(context)) {
                        openFile(context, documentURL, documentName)
                    } else {
                        viewAttachment(context, documentURL)
                    }
                } catch (e: ActivityNotFoundException) {
                    // Rethrown so the outer catch can show the no-viewer toast.
                    throw e
                } catch (e: java.lang.Exception) {
                    Log.e("erre pdf", e.message.toString())
                }
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("Error", e.message.toString())
            GlobalMethods.showToast(
                context as Activity, context.getResources()
                    .getString(app.com.cami.R.string.no_pdf_viewer)
            )
        }
    }

    private fun moveToImagePreview(context: Context, imageName: String, documentURL: String) {
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtra("Image_Url", documentURL)
        intent.putExtra("Image_Name", imageName)
        context.startActivity(intent)
    }

    /**
     * Unlike the photo path, this local path adds no extension: filesDir/CaMI/<documentName>. The
     * MIME type is the second value returned for the URL.
     */
    private fun openFile(context: Context, documentURL: String, documentName: String) {
        val mimeTypes = GlobalMethods.getFileExtensionAndMimeType(documentURL)
        val mime = mimeTypes.second
        val file =
            File(context.filesDir.absolutePath + "/CaMI/" + documentName)
        // The package name serves as the FileProvider authority. The URI is built before the
        // existence check.
        val uri = FileProvider.getUriForFile(context, context.packageName, file)
        if (!file.exists()) GlobalMethods.showToast(
            context as Activity, context.getString(app.com.cami.R.string.not_download)
        )
        else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, mime)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Read permission lets the receiving viewer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // Passed up so requestForViewAttachment shows the no-viewer toast.
                throw ex
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun viewAttachment(context: Context, documentURL: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Any URL containing "pdf" anywhere gets the PDF MIME type. For other URLs the type is
        // left for the system to work out from the URI.
        if (documentURL.contains("pdf")) {
            intent.setDataAndType(
                Uri.parse(documentURL), "application/pdf"
            )
        } else {
            intent.data = Uri.parse(documentURL)
        }
        // Throws ActivityNotFoundException when no app handles the intent, and the caller turns
        // that into a toast.
        context.startActivity(intent)
    }
}

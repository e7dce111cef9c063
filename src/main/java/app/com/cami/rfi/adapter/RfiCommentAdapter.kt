/*
 * Renders an RFI comment thread. Each row shows the author, note, reformatted date and profile
 * picture, and when the comment has attachments it also shows a thumbnail of the first one with a
 * "+N" count of the rest. New data arrives through doRefresh, which diffs it against the current
 * list so that only changed rows are redrawn. Tapping the thumbnail sends the whole comment as
 * JSON to ViewRFIAttachmentListActivity. The private helpers send a single attachment to an image
 * preview, a local copy through FileProvider, or an external viewer, depending on connectivity and
 * file type.
 */
package app.com.cami.rfi.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.databinding.ItemRfiCommentBinding
import app.com.cami.model.RfiCommentsModel
import app.com.cami.rfi.ViewRFIAttachmentListActivity
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.toJsonString
import com.bumptech.glide.Glide
import java.io.File

class RfiCommentAdapter(val context: Context) :
    RecyclerView.Adapter<RfiCommentAdapter.ViewHolder>() {
    /**
     * Belongs to the adapter and is replaced only through doRefresh. Items may be null, so every
     * bind reads them through safe calls.
     */
    private var commentList: MutableList<RfiCommentsModel.RfiComment?> = mutableListOf()

    inner class ViewHolder(val binding: ItemRfiCommentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRfiCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class CommentListDiffCallback(
        private val oldItems: List<RfiCommentsModel.RfiComment?>,
        private val newItems: List<RfiCommentsModel.RfiComment?>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by comment id, so two null items, or two comments with null ids, count as
            // the same row.
            return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on RfiComment's equals, and any changed field makes DiffUtil rebind that row.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    }

    fun doRefresh(newDataList: List<RfiCommentsModel.RfiComment?>) {
        // The callback holds a reference to commentList itself, not a copy, so the diff must be
        // computed before the list is cleared and refilled. Computed afterwards, it would compare
        // the new list with itself.
        val result = DiffUtil.calculateDiff(CommentListDiffCallback(commentList, newDataList))
        commentList.clear()
        commentList.addAll(newDataList)
        // Dispatched last, once the adapter already holds the new items, so rebinding reads the
        // updated list.
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val rfiCommentData = commentList[position]
        var isImageFile = false

        binding.tvUserName.text = rfiCommentData?.userName
        binding.tvUserNote.text = rfiCommentData?.RFIComment
        // A null updatedAt leaves the date label empty. Otherwise the value passes through two
        // GlobalMethods conversions before display.
        binding.tvDate.text = rfiCommentData?.updatedAt?.let {
            GlobalMethods.changeRfiDateFormat(
                GlobalMethods.convertNewDateFormatToCamiFormat(it)
            )
        }

        //----Attachment View--
        holder.binding.cvRFIThumb.visibility =
            if (rfiCommentData?.attachmentList.isNullOrEmpty()) View.GONE else View.VISIBLE

        Log.i("TAG", "onBindViewHolder: rfiCommentData?.attachmentList:"+rfiCommentData?.attachmentList)
        if (!rfiCommentData?.attachmentList.isNullOrEmpty()) {

            // Handle first Attachment
            val documentPath = rfiCommentData?.attachmentList!!.first().documentPath ?: ""

            Log.i("TAG", "onBindViewHolder: rfiCommentData.attachmentList.first():"+rfiCommentData.attachmentList.first())
            // With three attachments the badge reads "+2". With one attachment it is set to "+0"
            // but hidden, because only counts above one make it visible.
            binding.tvRfiAttachmentCount.visibility =
                if (rfiCommentData.attachmentList.size > 1) View.VISIBLE else View.GONE
            binding.tvRfiAttachmentCount.text = "+${rfiCommentData.attachmentList.size - 1}"

            // Only the first attachment decides the thumbnail, using the same exact-match
            // extension rules as RFIAttachmentsAdapter: images load from CDN_URL plus the path,
            // pdf gets a fixed icon, and anything else gets the xls icon.
            when (rfiCommentData.attachmentList.first().documentExtension) {
                "jpg", "png", "jpeg", "webp" -> {
                    Log.i(
                        "TAG",
                        "onBindViewHolder:img--> https://cdn.example/" + documentPath
                    )
                    isImageFile = true
                    Glide.with(context)
                        .load(app.com.cami.BuildConfig.CDN_URL + documentPath)
                        .placeholder(R.drawable.photo_image)
                        .centerCrop()
                        .error(R.drawable.photo_image)
                        .into(binding.ivRfiThumbnail)
                }

                "pdf" -> {
                    Log.i(
                        "TAG",
                        "onBindViewHolder:pdf--> https://cdn.example/" + documentPath
                    )
                    // Clearing matters on recycled rows, because an image request started for an
                    // earlier comment could otherwise finish later and replace this icon.
                    Glide.with(context).clear(binding.ivRfiThumbnail)
                    binding.ivRfiThumbnail.setImageResource(R.drawable.pdf_file)
                }

                else -> {
                    Log.i(
                        "TAG",
                        "onBindViewHolder:xls--> https://cdn.example/" + documentPath
                    )
                    Glide.with(context).clear(binding.ivRfiThumbnail)
                    binding.ivRfiThumbnail.setImageResource(R.drawable.xls)
                }
            }
            binding.ivRfiThumbnail.setOnClickListener {
                val intent = Intent(context, ViewRFIAttachmentListActivity::class.java)
                // The full comment is serialized, not just its attachment list, and passed under
                // the rfi_attachment_list key.
                intent.putExtra("rfi_attachment_list", rfiCommentData.toJsonString())
                context.startActivity(intent)
            }
        }

        // Runs for every row, with or without attachments, and shows cami_user_icon while loading
        // and when the load fails.
        Glide.with(context)
            .load(app.com.cami.BuildConfig.CDN_URL + rfiCommentData?.profile)
            .placeholder(R.drawable.cami_user_icon)
            .centerCrop()
            .error(R.drawable.cami_user_icon)
            .into(holder.binding.ivUserProfileImg)
    }

    /**
     * For images, online opens the preview from the URL. Offline, it first requires a local copy
     * at filesDir/CaMI/<name>.<first of the extension/MIME pair>. For other files, offline opens
     * the local copy and online hands the URL to a viewer. The inner catch takes every Exception
     * from the non-image branch except ActivityNotFoundException, which reaches the no_pdf_viewer toast.
     */
    private fun requestForViewAttachment(
        context: Context,
        documentURL: String,
        documentName: String,
        isFromPhoto: Boolean,
    ) {
        try {
            if (isFromPhoto) {
                if (GlobalMethods.isCheckInternet(context)) {
                    moveToImagePreview(context, documentName, documentURL)
                } else {
                    val externalFileMimeType = GlobalMethods.getFileExtensionAndMimeType(
                        documentURL
                    )
                    val mimeTypeReplace = externalFileMimeType.first
                    val pdfFilePath = context.filesDir.absolutePath
                    // Example: documentName "site" with a pair whose first element is "jpg" gives
                    // filesDir/CaMI/site.jpg. Only the file's existence is checked, and the
                    // preview still receives the URL.
                    val path = "$pdfFilePath/CaMI/$documentName.$mimeTypeReplace"
                    val file = File(path)
                    if (!file.exists()) {
                        GlobalMethods.showToast(
                            context as Activity,
                            context.getString(R.string.not_download)
                        )
                    } else {
                        moveToImagePreview(context, documentName, documentURL)
                    }
                }
            } else {
                try {
                    if (!GlobalMethods.isCheckInternet(context)) {
                        openFile(context, documentURL, documentName)
                    } else {
                        viewAttachment(context, documentURL)
                    }
                } catch (e: Exception) {
                    if (e is ActivityNotFoundException) throw e
                    Log.e("erre pdf", e.message.toString())
                }
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("Error", e.message.toString())
            val error = (context as Activity).resources
                .getString(R.string.no_pdf_viewer)
            GlobalMethods.showToast(
                context, error
            )

        }
    }

    /**
     * Hands the URL and display name to ImagePreviewActivity under the Image_Url and Image_Name
     * keys, and nothing is downloaded here.
     */
    private fun moveToImagePreview(context: Context, imageName: String, documentURL: String) {
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtra("Image_Url", documentURL)
        intent.putExtra("Image_Name", imageName)
        context.startActivity(intent)

    }

    private fun openFile(
        context: Context,
        documentURL: String,
        documentName: String,
    ) {
        val externalFileMimeType = GlobalMethods.getFileExtensionAndMimeType(
            documentURL
        )
        val mimeTypeReplace = externalFileMimeType.second
        val pdf = context.filesDir.absolutePath
        // Unlike the image branch, this path uses the bare document name with no extension
        // appended, so the stored file must be named exactly documentName.
        var pdfFile = File(pdf + "/CaMI/" + documentName)
        // The FileProvider authority is the app's package name. The URI is built before the
        // existence check, so it is created even when the toast path is taken.
        val apkURI: Uri = FileProvider.getUriForFile(
            context, context.packageName, pdfFile
        )
        if (!pdfFile.exists()) {
            GlobalMethods.showToast(
                context as Activity,
                context.getString(R.string.not_download)
            )
        } else {
            val intent = Intent(
                Intent.ACTION_VIEW
            )
            // The MIME type is the second element of the pair from getFileExtensionAndMimeType,
            // which lets the system pick a matching viewer.
            intent.setDataAndType(apkURI, mimeTypeReplace)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Grants the chosen viewer read access to the content URI, which it could not open
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // ActivityNotFoundException is rethrown so that requestForViewAttachment can show
                // the no_pdf_viewer toast, while other failures are only printed.
                if (e is ActivityNotFoundException) throw e
                e.printStackTrace()
            }
        }
    }

    private fun viewAttachment(context: Context, documentURL: String) {
        val intent = Intent(
            Intent.ACTION_VIEW
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // This is a substring test on the whole URL: ".../plan.pdf" gets type application/pdf,
        // while any other URL is opened by its data alone and the system resolves the handler from
        // the URI.
        if (documentURL.contains("pdf")) {
            intent.setDataAndType(
                Uri.parse(documentURL),
                "application/pdf"
            )
        } else {
            intent.data = Uri.parse(documentURL)
        }
        // There is no catch here, so an ActivityNotFoundException passes through the inner catch
        // in requestForViewAttachment to its outer handler.
        context.startActivity(intent)
    }

    override fun getItemCount(): Int = commentList.size

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Passes true to the superclass whatever the caller asks for.
        super.setHasStableIds(true)
    }

}

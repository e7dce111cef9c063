/*
 * Shows a RecyclerView list of attachments chosen for an RFI or an RFI comment, each with a
 * thumbnail picked from its file extension and a delete button. Each item is either a local URI
 * string (type 1) or a server attachment object (any other type), and the thumbnail is loaded from
 * the URI or from ATTACHMENTS_URL plus the document path. The adapter owns a private list that
 * changes only through doRefresh, which diffs and replaces it, and deleteList, which removes one
 * position; delete clicks only report a position to onDeleteClick. Private helpers open an
 * attachment, sending images to ImagePreviewActivity and other files to an ACTION_VIEW intent,
 * using a copy under filesDir/CaMI when offline and the URL when online.
 */
package app.com.cami.rfi.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.databinding.ItemRfiNewCommentAttachmentBinding
import app.com.cami.databinding.ItemSelectedRfiAttachmentBinding
import app.com.cami.model.GetRfiListModel
import app.com.cami.rfi.RFIActivity
import app.com.cami.utility.GlobalMethods
import com.bumptech.glide.Glide
import java.io.File

/**
 * Adapter class for displaying a list of selected attachments
 * Implements methods from the [RecyclerView.Adapter] class to create and bind view holders for the attachment items
 *
 * @property context The context of the parent view
 * @property onDeleteClick A function to be executed when the delete button of an attachment is clicked
 * @property isForRFIComment Whether the items are shown with the comment attachment layout
 */
class RfiSelectedAttachmentListAdapter(val context: Context, var onDeleteClick: (Int) -> Unit, val isForRFIComment: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Log tag from the runtime class name, used by the type-1 path logging in onBindViewHolder.
     */
    private val TAG = javaClass.simpleName

    /**
     * Backing list for every bind. An item's type decides how its data is cast: type 1 must hold a
     * URI String, and any other type must hold a GetRfiListModel.RfiData.Attachment, otherwise
     * onBindViewHolder throws ClassCastException.
     */
    private val dataList: ArrayList<RFIActivity.SelectedAttachmentData> = arrayListOf()

    /**
     * Method to create a new RecyclerView.ViewHolder for an attachment item
     *
     * @param parent The parent ViewGroup of the item
     * @param viewType The view type of the item being created, unused
     * @return A new instance of the [RecyclerView.ViewHolder]
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = if (!isForRFIComment) {
        // viewType is ignored, so every row in one adapter uses the same layout, fixed by
        // isForRFIComment at construction.
        RFIAttachmentViewHolder(
            ItemSelectedRfiAttachmentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    } else {
        CommentAttachmentViewHolder(
            ItemRfiNewCommentAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Method to bind data to the view holder for an attachment item at the given position
     *
     * @param holder The view holder to bind data to
     * @param position The position of the item in the list
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Reads by absoluteAdapterPosition rather than the position argument; in a normal bind
        // both give the same index.
        val data = dataList[holder.absoluteAdapterPosition]
        if (holder is RFIAttachmentViewHolder) {
            with(holder.binding) {
                tvAttachmentPath.text = when {
                    data.type == 1 -> {
                        Log.i(TAG, "setSelectedAttachmentView:uri: ${data.data}")
                        Log.i(TAG, "setSelectedAttachmentView:path: ${Uri.parse(data.data as String).path}")
                        Uri.parse(data.data as String).path
                    }
                    else -> (data.data as GetRfiListModel.RfiData.Attachment).documentName
                }
                // The position is read when the click happens, not at bind time, so after rows
                // above are removed the reported index still matches the current list.
                ivDelete.setOnClickListener {
                    onDeleteClick(holder.absoluteAdapterPosition)
                }
                // Cancels any Glide request still pending on this recycled view, so an older image
                // cannot land on the row after setImageResource sets an icon.
                Glide.with(context).clear(ivAttachmentThumb)
                // Only the second value of the pair picks the thumbnail. The extension match is
                // case-sensitive, so "PDF" or "JPG" falls to 3 and shows the xls icon.
                if (data.type == 1) {
                    // (isImage, fileType): 1 = image, 2 = pdf, 3 = other document
                    val fileType = when (GlobalMethods.getFileExtension(context, Uri.parse(data.data as String))) {
                        "jpg", "png", "jpeg", "webp" -> Pair(true, 1)
                        "pdf" -> Pair(false, 2)
                        else -> Pair(false, 3)
                    }
                    when (fileType.second) {
                        2 -> {
                            ivAttachmentThumb.setImageResource(R.drawable.pdf_file)
                        }
                        3 -> {
                            ivAttachmentThumb.setImageResource(R.drawable.xls)
                        }
                        1 -> {
                            // The raw URI string is handed to Glide, with photo_image shown while
                            // loading and on failure.
                            Glide.with(context)
                                .load(data.data)
                                .placeholder(R.drawable.photo_image)
                                .centerCrop()
                                .error(R.drawable.photo_image)
                                .into(ivAttachmentThumb)
                        }
                    }
                } else {
                    val attachment = data.data as GetRfiListModel.RfiData.Attachment
                    // documentExtension is compared as stored, with the same case-sensitive rule
                    // as the local branch.
                    val fileType = when (attachment.documentExtension) {
                        "jpg", "png", "jpeg", "webp" -> Pair(true, 1)
                        "pdf" -> Pair(false, 2)
                        else -> Pair(false, 3)
                    }
                    when (fileType.second) {
                        2 -> {
                            ivAttachmentThumb.setImageResource(R.drawable.pdf_file)
                        }
                        3 -> {
                            ivAttachmentThumb.setImageResource(R.drawable.xls)
                        }
                        1 -> {
                            // The URL is ATTACHMENTS_URL with documentPath appended directly; no
                            // separator is added between them.
                            Glide.with(context)
                                .load("${app.com.cami.BuildConfig.ATTACHMENTS_URL}${attachment.documentPath}")
                                .placeholder(R.drawable.photo_image)
                                .centerCrop()
                                .error(R.drawable.photo_image)
                                .into(ivAttachmentThumb)
                        }
                    }
                }

                holder.binding.tvAttachmentPath.setOnClickListener {

                }
            }
        } else if (holder is CommentAttachmentViewHolder) {
            // The comment layout has no path text, only the delete button and the thumbnail, which
            // follow the same rules as the row layout above.
            with(holder.binding) {
                ivDelete.setOnClickListener {
                    onDeleteClick(holder.absoluteAdapterPosition)
                }
                Glide.with(context).clear(ivAttachmentThumb)
                // Local URIs are classified exactly as in the row layout, through
                // GlobalMethods.getFileExtension.
                if (data.type == 1) {
                    // (isImage, fileType): 1 = image, 2 = pdf, 3 = other document
                    val fileType = when (GlobalMethods.getFileExtension(context, Uri.parse(data.data as String))) {
                        "jpg", "png", "jpeg", "webp" -> Pair(true, 1)
                        "pdf" -> Pair(false, 2)
                        else -> Pair(false, 3)
                    }
                    when (fileType.second) {
                        2 -> {
                            ivAttachmentThumb.setImageResource(R.drawable.pdf_file)
                        }
                        3 -> {
                            ivAttachmentThumb.setImageResource(R.drawable.xls)
                        }
                        1 -> {
                            Glide.with(context)
                                .load(data.data)
                                .placeholder(R.drawable.photo_image)
                                .centerCrop()
                                .error(R.drawable.photo_image)
                                .into(ivAttachmentThumb)
                        }
                        else -> {
                            Glide.with(context)
                                .load(data.data)
                                .placeholder(R.drawable.photo_image)
                                .centerCrop()
                                .error(R.drawable.photo_image)
                                .into(ivAttachmentThumb)
                        }
                    }
                } else {
                    val attachment = data.data as GetRfiListModel.RfiData.Attachment
                    val fileType = when (attachment.documentExtension) {
                        "jpg", "png", "jpeg", "webp" -> Pair(true, 1)
                        "pdf" -> Pair(false, 2)
                        else -> Pair(false, 3)
                    }
                    when (fileType.second) {
                        2 -> {
                            ivAttachmentThumb.setImageResource(R.drawable.pdf_file)
                        }
                        3 -> {
                            ivAttachmentThumb.setImageResource(R.drawable.xls)
                        }
                        1 -> {
                            Glide.with(context)
                                .load("${app.com.cami.BuildConfig.ATTACHMENTS_URL}${attachment.documentPath}")
                                .placeholder(R.drawable.photo_image)
                                .centerCrop()
                                .error(R.drawable.photo_image)
                                .into(ivAttachmentThumb)
                        }
                        else -> {
                            Glide.with(context)
                                .load("${app.com.cami.BuildConfig.ATTACHMENTS_URL}${attachment.documentPath}")
                                .placeholder(R.drawable.photo_image)
                                .centerCrop()
                                .error(R.drawable.photo_image)
                                .into(ivAttachmentThumb)
                        }
                    }
                }
            }
        }


    }

    /**
     * Row count tracks dataList, which changes only through deleteList and doRefresh.
     */
    override fun getItemCount() = dataList.size

    private fun setSelectedAttachmentView(
        context: Context,
        position: Int,
        binding: ItemSelectedRfiAttachmentBinding
    ) {
    }

    /**
     * Both identity and content are judged by equals on SelectedAttachmentData, so an item that is
     * not equal to its old version is reported as a removal plus an insertion rather than a change
     * in place.
     */
    class RFIAttachmentDiffCallback(private val oldItems: List<RFIActivity.SelectedAttachmentData>, private val newItems: List<RFIActivity.SelectedAttachmentData>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    /**
     * Method to delete an attachment item from the list and update the view
     * @param adapterPosition The position of the item to be deleted
     */
    fun deleteList(adapterPosition: Int) {
        // removeAt throws IndexOutOfBoundsException for any index outside the list, including
        // RecyclerView.NO_POSITION (-1).
        dataList.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
        // Rebinds rows from the removed index on so their click handlers and content match their
        // shifted positions; the count passed is the new list size, e.g. removing index 1 from 5
        // items notifies start 1, count 4.
        notifyItemRangeChanged(adapterPosition, dataList.size)
    }

    /**
     * Method to update the list of attachments and refresh the view
     * @param updatedDataList The new list of attachments
     */
    fun doRefresh(updatedDataList: ArrayList<RFIActivity.SelectedAttachmentData>) {
        // The callback keeps a reference to dataList itself, so the diff must run before the list
        // is cleared; in the reverse order the old list would already hold the new items and no
        // changes would be found.
        val diffCallback = RFIAttachmentDiffCallback(dataList, updatedDataList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataList.clear()
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter until the next doRefresh.
        dataList.addAll(updatedDataList)
        // Updates are dispatched after dataList holds the new items, so the rebinds they trigger
        // read the new contents.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * The document branch catches its own exceptions except ActivityNotFoundException, which
     * reaches the no-viewer toast below.
     */
    private fun requestForViewAttachment(context: Context, documentURL: String, documentName: String, isFromPhoto: Boolean) {
        // The outer try handles only ActivityNotFoundException. Both branches cast context to
        // Activity for toasts, so a non-Activity context throws ClassCastException there.
        try {
            if (isFromPhoto) {
                if (GlobalMethods.isCheckInternet(context)) {
                    moveToImagePreview(context, documentName, documentURL)
                } else {
                    // Offline, the image must already exist as filesDir/CaMI/<documentName>.<ext>,
                    // with ext taken from the URL; e.g. name "site" and a URL ending in ".png"
                    // would check ".../CaMI/site.png".
                    val (ext, _) = GlobalMethods.getFileExtensionAndMimeType(documentURL)
                    val folderName = "/CaMI"
                    val mCreatedPath = context.filesDir.absolutePath + folderName
                    val filePath = "$mCreatedPath/$documentName.$ext"
                    val file = File(filePath)
                    if (!file.exists()) {
                        GlobalMethods.showToast((context as Activity), context.getString(R.string.not_download))
                    } else {
                        // Even when the local copy exists, the preview receives the remote URL,
                        // not the local path.
                        moveToImagePreview(context, documentName, documentURL)
                    }
                }
            } else {
                try {

                    // Offline opens the downloaded copy through FileProvider; online hands the URL
                    // straight to a viewer.
                    if (!GlobalMethods.isCheckInternet(context))
                        openFile(context, documentURL, documentName)

                    else
                        viewAttachment(context, documentURL)

                } catch (e: Exception) {
                    // Rethrown so the outer catch shows the no-viewer toast; any other failure,
                    // such as FileProvider rejecting the path, is only logged.
                    if (e is ActivityNotFoundException) throw e
                    Log.e("erre pdf", "${e.message}")
                }

            }
        } catch (e: ActivityNotFoundException) {
            Log.e("Error", "${e.message}")
            GlobalMethods.showToast((context as Activity), context.resources.getString(R.string.no_pdf_viewer))
        }
    }

    /**
     * Passes the URL and name to ImagePreviewActivity under the "Image_Url" and "Image_Name"
     * extras.
     */
    private fun moveToImagePreview(context: Context, imageName: String, documentURL: String) {
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtra("Image_Url", documentURL)
        intent.putExtra("Image_Name", imageName)
        context.startActivity(intent)
    }

    /**
     * Unlike the photo branch, documentName here is used as the whole file name, with no extension
     * appended.
     */
    private fun openFile(context: Context, documentURL: String, documentName: String) {
        var mimeType: String?
        val (_, mime) = GlobalMethods.getFileExtensionAndMimeType(documentURL)
        mimeType = mime
        val folderName = "/CaMI"
        val mCreatedPath = context.filesDir.absolutePath + folderName
        val filePath = "$mCreatedPath/$documentName"
        val pdfFile = File(filePath)
        // The URI is built before the existence check. The authority is the package name, so a
        // FileProvider must be declared with that authority and a path covering filesDir/CaMI, or
        // getUriForFile throws IllegalArgumentException, which requestForViewAttachment logs.
        val uri = FileProvider.getUriForFile(context, context.packageName, pdfFile)

        if (!pdfFile.exists()) {
            GlobalMethods.showToast((context as Activity), context.getString(R.string.not_download))
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, mimeType)
            // Assigning flags replaces any earlier ones; the read grant added next lets the
            // receiving viewer open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // ActivityNotFoundException is passed up so requestForViewAttachment can show the
                // no-viewer toast; other start failures are printed and dropped.
                if (e is ActivityNotFoundException) throw e
                e.printStackTrace()
            }
        }
    }

    private fun viewAttachment(context: Context, documentURL: String) {
        val intent = Intent(Intent.ACTION_VIEW)

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Matches "pdf" anywhere in the URL, so a folder named "pdfs" holding an image is also
        // sent as application/pdf; other URLs carry no MIME type and the system resolves a viewer
        // from the URI alone.
        if (documentURL.contains("pdf")) {
            intent.setDataAndType(Uri.parse(documentURL), "application/pdf")
        } else {
            intent.data = Uri.parse(documentURL)
        }
        // Exceptions from startActivity are not caught here; they propagate to
        // requestForViewAttachment.
        context.startActivity(intent)
    }

    /**
     * Holder for the full row layout with path text. As an inner class, each holder keeps a
     * reference to its adapter.
     */
    inner class RFIAttachmentViewHolder(val binding: ItemSelectedRfiAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the comment layout, used when isForRFIComment is true.
     */
    inner class CommentAttachmentViewHolder(val binding: ItemRfiNewCommentAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root)

}

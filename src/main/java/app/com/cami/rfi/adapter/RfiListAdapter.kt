package app.com.cami.rfi.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.R
import app.com.cami.attachments.ImagePreviewActivity
import app.com.cami.databinding.ItemRfiListBinding
import app.com.cami.model.GetRfiListModel
import app.com.cami.rfi.RfiCommentsBottomSheet
import app.com.cami.rfi.ViewRFIAttachmentListActivity
import app.com.cami.utility.CamiApplication
import app.com.cami.utility.GlobalMethods
import app.com.cami.utility.toJsonString
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

class RfiListAdapter(
    var context: Context,
    private val isFromProjectRFI: Boolean,
    var dataList: MutableList<GetRfiListModel.RfiData>,
    private val loggedUserId: Int,
    var onItemClick: OnItemClick,

    ) : RecyclerView.Adapter<RfiListAdapter.ViewHolder>(), Filterable {
    /**
     * Rows, getItemCount and every index-based callback read this list, never dataList directly.
     */
    var toDoFilterList: ArrayList<GetRfiListModel.RfiData> = ArrayList()
    var camiApplication = context.applicationContext as CamiApplication
    /**
     * Read once at construction; rolePer.rfi gates the edit, assign, delete and mark-complete
     * icons on every row.
     */
    var rolePer = GlobalMethods.getRolePermissions(context)
    val TAG: String = javaClass.simpleName


    init {
        // This assigns the same object rather than copying it, so until a filter runs, edits to
        // dataList show in the rows at once. The cast requires dataList to be an ArrayList at
        // runtime.
        toDoFilterList = dataList as ArrayList<GetRfiListModel.RfiData>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemRfiListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        setRfiView(holder.absoluteAdapterPosition, holder.binding)
    }


    @SuppressLint("SetTextI18n")
    private fun setRfiView(position: Int, binding: ItemRfiListBinding) {
        // The position indexes the currently shown (possibly filtered) list, not the full
        // dataList.
        val rfiData = toDoFilterList[position]
        var isAttachmentImage = false

        binding.tvRfiDetail.text = rfiData.RFIDetails
        binding.tvTag.text =
            context.getString(R.string.tag_txt, camiApplication.userDetails?.data?.fieldNaming?.itemTag)
        binding.tvTagValue.text = rfiData.projectEquipmentNameTag ?: ""
        binding.tvCreatedBy.text = rfiData.createdByUserName
        binding.tvCompletedBy.text = rfiData.completeByUserName.toString().ifBlank { "-" }
        // isCompleted 0 shows "Unassigned" when assignUserCount is 0 and "Open" otherwise; 1 shows
        // "Closed"; any other value shows "Open".
        binding.tvStatus.text =
            when (rfiData.isCompleted) {
                0 -> {
                    if (rfiData.assignUserCount == 0) context.getString(R.string.status, "Unassigned")
                    else context.getString(R.string.status, "Open")
                }
                1 -> context.getString(R.string.status, "Closed")
                else -> context.getString(R.string.status, "Open")
            }

        // Without a createdAt the text is set to null, which clears the previous row's date on a
        // recycled view.
        binding.tvDateTime.text =
            rfiData.createdAt?.let {
                GlobalMethods.changeRfiDateFormat(
                    GlobalMethods.convertNewDateFormatToCamiFormat(
                        it
                    )
                )
            }

        binding.cvRFIThumb.isVisible = !rfiData.attachmentList.isNullOrEmpty()
        if (!rfiData.attachmentList.isNullOrEmpty()) {
            val docPath =
                rfiData.attachmentList.first()?.documentPath ?: ""

            // Only the first attachment is drawn; the badge counts the rest, so 3 attachments show
            // "+2" and 1 attachment hides the badge.
            binding.tvRfiAttachmentCount.isVisible = rfiData.attachmentList.size > 1
            binding.tvRfiAttachmentCount.text = "+${rfiData.attachmentList.size - 1}"

            val documentExtension =
                rfiData.attachmentList.first()?.documentExtension
            // A recycled view may still have a pending image request from an earlier row; clearing
            // it first stops that image landing over the icon set below.
            Glide.with(context).clear(binding.ivRfiThumbnail)
            // The match is case-sensitive, so an extension like "JPG" falls to the else branch and
            // shows the spreadsheet icon.
            when (documentExtension) {
                "jpg", "png", "jpeg", "webp" -> {
                    isAttachmentImage = true
                    Glide.with(context)
                        .load("https://rfi-docs.example/" + docPath)
                        .placeholder(R.drawable.photo_image)
                        .centerCrop()
                        .error(R.drawable.photo_image)
                        .into(binding.ivRfiThumbnail)
                }
                "pdf" -> {
                    binding.ivRfiThumbnail.setImageResource(R.drawable.pdf_file)
                }
                else -> {
                    binding.ivRfiThumbnail.setImageResource(R.drawable.xls)
                }
            }
            binding.ivRfiThumbnail.setOnClickListener {
                // Open the list of all attachments
                val intent = Intent(context, ViewRFIAttachmentListActivity::class.java)
                // The whole record is serialized, not just its attachment list.
                intent.putExtra("rfi_attachment_list", rfiData?.toJsonString())
                context.startActivity(intent)
            }
        }


        binding.ivMarkAsComplete.setOnClickListener {
            // indexOf is evaluated at click time, so it gives the item's current position in the
            // shown list, or -1 if it is no longer there.
            onItemClick.onCompeteTodo(toDoFilterList.indexOf(rfiData))
        }

        // Check is the RFI created by logged-in user or not
        val isCreatedByLoggedInUser = rfiData.createdByUser == loggedUserId
        Log.i(
            TAG,
            "setAccessBtnForAdminOrUser: loggedUserId:$loggedUserId, createdByUser:${rfiData.createdByUser}, isCreatedByLoggedInUser:$isCreatedByLoggedInUser,  rfiData:${rfiData.RFIDetails}"
        )

        /** Access action buttons for ADMIN and USER*/
        binding.ivAst.isVisible =
            if (rfiData.createdRole == 0) true else false
        // Assign and edit need all three conditions: the logged-in user created the record, it is
        // not closed, and the RFI feature is allowed.
        binding.ivAssign.isVisible =
            isCreatedByLoggedInUser && rfiData.isCompleted != 1      // Allow assign and edit only on open RFI
                && GlobalMethods.isFeatureAvailable(rolePer.rfi)
        binding.ivEdit.isVisible = rfiData.isCompleted != 1 && isCreatedByLoggedInUser &&  // Allow assign and edit only on open RFI
                GlobalMethods.isFeatureAvailable(rolePer.rfi)
        // Delete ignores completion state, so the creator can delete closed records too.
        binding.ivDelete.isVisible = isCreatedByLoggedInUser && GlobalMethods.isFeatureAvailable(
            rolePer.rfi
        )
        // Mark-complete is the opposite case of assign: only users other than the creator see it,
        // and only on records that are not closed.
        binding.ivMarkAsComplete.isVisible =
            rfiData.isCompleted != 1 && !isCreatedByLoggedInUser && GlobalMethods.isFeatureAvailable(
                rolePer.rfi
            )

        // The tag label and value are hidden when the list is already scoped to one project.
        binding.tvTag.isVisible = !isFromProjectRFI
        binding.tvTagValue.isVisible = !isFromProjectRFI

        binding.ivComments.setOnClickListener {
            (context as? FragmentActivity)?.supportFragmentManager?.let {
                // A record without an id opens comments with id 0.
                val bottomSheetFragment = RfiCommentsBottomSheet(rfiId = rfiData.id ?: 0)
                bottomSheetFragment.show(it, "RfiCommentsBottomSheet")
            }
        }

        binding.ivEdit.setOnClickListener {
            onItemClick.onEditClick(rfiData)
        }

        binding.ivDelete.setOnClickListener {
            onItemClick.onDeleteClick(toDoFilterList.indexOf(rfiData))
        }

        binding.ivAssign.setOnClickListener {
            onItemClick.onAssignTodo(rfiData)
        }
    }

    override fun getItemCount(): Int = toDoFilterList.size

    inner class ViewHolder(val binding: ItemRfiListBinding) : RecyclerView.ViewHolder(
        binding.root
    ), View.OnClickListener {
        /**
         * Edit and assign pass the record from the shown list, while delete passes only the
         * holder's position.
         */
        override fun onClick(v: View?) {
            v?.let {
                when (it.id) {
                    R.id.ivEdit ->
                        onItemClick.onEditClick(toDoFilterList[absoluteAdapterPosition])
                    R.id.ivDelete -> onItemClick.onDeleteClick(absoluteAdapterPosition)
                    R.id.ivAssign -> onItemClick.onAssignTodo(toDoFilterList[absoluteAdapterPosition])
                }
            }
        }
    }


    /**
     * Position-typed callbacks receive indexes into the shown list; the others receive the record
     * itself.
     */
    interface OnItemClick {
        fun onCompeteTodo(position: Int)
        fun onNoFilterDataFound(resultList: ArrayList<GetRfiListModel.RfiData>)
        fun onEditClick(position: GetRfiListModel.RfiData)
        fun onDeleteClick(position: Int)
        fun onAssignTodo(position: GetRfiListModel.RfiData)
    }

    fun deleteList(adapterPosition: Int) {
        dataList.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
        notifyItemRangeChanged(adapterPosition, dataList.size)
    }

    fun doRefresh(todoListDataList: List<GetRfiListModel.RfiData>) {
        // The diff must be computed before the clear below, because the callback reads dataList
        // itself rather than a copy.
        val diffResult = DiffUtil.calculateDiff(
            ListDiffCallback(
                dataList,
                todoListDataList
            )
        )
        dataList.run { clear(); addAll(todoListDataList) }
        // When both fields are the same object, this second clear-and-add simply rebuilds the same
        // contents once.
        toDoFilterList.run { clear(); addAll(todoListDataList) }
        // Dispatching after both lists hold the new items keeps the row count the adapter reports
        // consistent with the diff.
        diffResult.dispatchUpdatesTo(this)
    }

    class ListDiffCallback(
        private val oldItems: List<GetRfiListModel.RfiData>,
        private val newItems: List<GetRfiListModel.RfiData>
    ) : DiffUtil.Callback() {
        /**
         * Rows are matched by id, so a record whose fields changed is updated in place rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compare the unique IDs of the items
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compare the content of the items
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Content equality relies on RfiData's equals.
            return oldItem == newItem
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString().trim()
                Log.e("text", charString)
                val resultList: ArrayList<GetRfiListModel.RfiData>
                // An empty or whitespace-only search restores the full list as the very same
                // object, which re-links the two fields.
                if (charString.isEmpty() || charString == "") {
                    resultList = dataList as ArrayList<GetRfiListModel.RfiData>

                } else {
                    val filterList = ArrayList<GetRfiListModel.RfiData>()
                    for (data in dataList) {
                        // A record matches if its details or equipment tag contains the text,
                        // ignoring case; for example "pump" matches "Main PUMP room".
                        if (
                            data.RFIDetails?.lowercase(Locale.getDefault())?.contains(charString.lowercase(
                                Locale.getDefault())) == true ||
                            data.projectEquipmentNameTag?.lowercase(Locale.getDefault())?.contains(charString.lowercase(
                                Locale.getDefault())) == true
                        ) {
                            filterList.add(data)
                        }
                    }
                    resultList = filterList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The host hears about every result, empty ones included, so it can show a
                // no-results state; then all rows rebind.
                toDoFilterList = results?.values as ArrayList<GetRfiListModel.RfiData>
                onItemClick.onNoFilterDataFound(toDoFilterList)
                notifyDataSetChanged()

            }


        }
    }

    /**
     * Photos open in the in-app preview when online; offline, they open only if a local copy
     * exists under filesDir/CaMI named documentName plus the URL's extension. Other files open
     * from the URL when online and from local storage when offline.
     */
    private fun requestForViewAttachment(
        context: Context,
        documentURL: String,
        documentName: String,
        isFromPhoto: Boolean
    ) {
        try {
            if (isFromPhoto) {
                if (GlobalMethods.isCheckInternet(context)) {
                    moveToImagePreview(context, documentName, documentURL)
                } else {
                    val extension =
                        GlobalMethods.getFileExtensionAndMimeType(documentURL).first as String
                    val isFileAvailable =
                        File(
                            context.filesDir.absolutePath?.toString() + "/CaMI/" + documentName + "." + extension
                        ).exists()

                    // Without a local copy the user gets a "not downloaded" toast and nothing
                    // opens.
                    if (!isFileAvailable) {
                        GlobalMethods.showToast(
                            context as Activity,
                            context.getString(R.string.not_download)
                        )
                    } else {
                        moveToImagePreview(context, documentName, documentURL)
                    }
                }
            } else {
                // Exceptions in the non-photo branch are caught and logged here, except
                // ActivityNotFoundException, which reaches the outer handler.
                try {
                    if (!GlobalMethods.isCheckInternet(context)) {
                        openFile(context, documentURL, documentName)
                    } else {
                        viewAttachment(context, documentURL)
                    }
                } catch (ex: Exception) {
                    // Rethrowing lets the outer handler turn a missing viewer app into a toast;
                    // other errors are only logged.
                    if (ex is ActivityNotFoundException) throw ex
                    Log.e("erre pdf", ex.message.toString())
                }
            }
        } catch (ex: ActivityNotFoundException) {
            // Here context is cast to Activity, so this path expects an Activity context.
            Log.e("Error", ex.message.toString())
            GlobalMethods.showToast(
                context as Activity,
                context.resources.getString(R.string.no_pdf_viewer)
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
     * Opens a local copy through a content URI so an external app can read the app's private
     * files.
     */
    private fun openFile(context: Context, documentURL: String, documentName: String) {
        val mimeType =
            GlobalMethods.getFileExtensionAndMimeType(documentURL).second as String

        // Unlike the photo path, no extension is appended here, so documentName must already
        // include it.
        val file = File(context.filesDir.absolutePath?.toString() + "/CaMI/" + documentName)

        // The FileProvider authority is the package name; the URI is built before the existence
        // check below.
        val uri: Uri = FileProvider.getUriForFile(
            context, context.packageName!!,
            file
        )

        if (!file.exists()) {
            GlobalMethods.showToast(context as Activity, context.getString(R.string.not_download))
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, mimeType)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Without the read grant, the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // A missing viewer is passed up to requestForViewAttachment for its toast; any
                // other launch error is printed and ignored.
                if (e is ActivityNotFoundException) throw e
                e.printStackTrace()
            }
        }
    }

    /**
     * Hands the remote URL to whichever app handles it.
     */
    private fun viewAttachment(context: Context, documentURL: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Any URL containing "pdf" anywhere, not just as its extension, is given the PDF MIME
        // type; all others leave the type for the system to resolve.
        if (documentURL.contains("pdf")) {
            intent.setDataAndType(Uri.parse(documentURL), "application/pdf")
        } else {
            intent.data = Uri.parse(documentURL)
        }
        context.startActivity(intent)
    }

}

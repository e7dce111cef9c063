/*
 * Maps one project document record from snake_case JSON through Gson, carrying its HTML text, its
 * copy, HTML and PDF links, and a nested list of attached files, each with its own id and link.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ProjectDocument(
    @SerializedName("attached_documents")
    val attachedDocuments: ArrayList<AttachedDocument> = ArrayList(),
    @SerializedName("file_html_text")
    val fileHtmlText: String = "",
    @SerializedName("file_name")
    val fileName: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("project_id")
    val projectId: Int = 0,
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("copy_url")
    val copyUrl: String = "",
    @SerializedName("html_url")
    val htmlUrl: String = "",
    @SerializedName("pdf_url")
    val pdfUrl: String = ""
) {
    /**
     * One attached file entry; both fields default to 0 and the empty string when their keys are
     * absent.
     */
    data class AttachedDocument(
        @SerializedName("file_id")
        val fileId: Int = 0,
        @SerializedName("file_url")
        val fileUrl: String = ""
    )
}

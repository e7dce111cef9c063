/*
 * Models the JSON reply for a list of RFIs, read with Gson through the SerializedName keys. The
 * outer object wraps a status envelope (flag, message, status code) around a list of RfiData rows,
 * and each row holds its own attachment list. Every constructor parameter has a default, so Kotlin
 * adds a no-arg constructor on the JVM and Gson leaves a default in place when its key is missing.
 * A key sent as an explicit JSON null still sets that field to null.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class GetRfiListModel(
    @SerializedName("Data")
    val `data`: List<RfiData>? = listOf(),
    @SerializedName("Flag")
    val flag: Boolean? = false,
    @SerializedName("Message")
    val message: String? = "",
    @SerializedName("StatusCode")
    val statusCode: Int? = 0
) : Serializable {
    /**
     * Only isCompleted and RFIDetails are var, so a parsed row can have those two values changed
     * in place. The attachments are declared as a mutable ArrayList rather than a read-only List.
     */
    data class RfiData(
        @SerializedName("created_at")
        val createdAt: String? = "",
        @SerializedName("CreatedByUser")
        val createdByUser: Int? = 0,
        @SerializedName("CreatedRole")
        val createdRole: Int? = 0,
        @SerializedName("Id")
        val id: Int? = 0,
        @SerializedName("is_completed")
        var isCompleted: Int? = 0,
        @SerializedName("ProjectEquipmentId")
        val projectEquipmentId: Int? = 0,
        @SerializedName("ProjectEquipmentName")
        val projectEquipmentName: String? = "",
        @SerializedName("ProjectEquipmentNameTag")
        val projectEquipmentNameTag: String? = "",
        @SerializedName("ProjectID")
        val projectID: Int? = 0,
        @SerializedName("RFI_attachment_id")
        val RFIAttachmentId: Int? = 0,
        @SerializedName("RFI_attachment_type")
        val rFIAttachmentType: Int? = 0,
        @SerializedName("AssignUserCount")
        val assignUserCount: Int? = 0,
        @SerializedName("RFI_Details")
        var RFIDetails: String? = "",
        @SerializedName("RFI_Document_Path")
        val RFIDocumentPath: String? = "",
        @SerializedName("StatusText")
        val statusText: String? = "",
        @SerializedName("CreatedByUserName")
        val createdByUserName: String? = "",
        @SerializedName("CompleteByUserName")
        val completeByUserName: String? = "",
        @SerializedName("Attachments")
        val attachmentList: ArrayList<Attachment>? = ArrayList()
    ): Serializable {
        // Data-class equality compares all five fields, so two attachments with the same values
        // count as equal in list lookups and removals.
        data class Attachment(
            @SerializedName("AttachmentId")
            val attachmentId: Int? = 0,
            @SerializedName("AttachmentType")
            val attachmentType: Int? = 0,
            @SerializedName("DocumentPath")
            val documentPath: String? = "",
            @SerializedName("DocumentName")
            val documentName: String? = "",
            @SerializedName("DocumentExtension")
            var documentExtension: String? = ""
        ) : Serializable
    }

    /**
     * Every override here just calls super, so this list behaves exactly like a plain ArrayList of
     * attachments.
     */
    class RFIAttachmentList : ArrayList<RfiData.Attachment>(){
        override val size: Int
            get() = super.size

        override fun contains(obj: RfiData.Attachment): Boolean {
            return super.contains(obj)
        }

        override fun indexOf(obj: RfiData.Attachment): Int {
            return super.indexOf(obj)
        }

        override fun lastIndexOf(obj: RfiData.Attachment): Int {
            return super.lastIndexOf(obj)
        }

        /**
         * Removes only the first element equal to obj by value, returning false if none matches.
         */
        override fun remove(obj: RfiData.Attachment): Boolean {
            return super.remove(obj)
        }

        /**
         * The parameter is a position, not an element; the call removes and returns the item at
         * that index.
         */
        override fun removeAt(obj: Int): RfiData.Attachment {
            return super.removeAt(obj)
        }

    }
}

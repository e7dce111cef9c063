/*
 * Describes one checklist attachment tied to a project equipment item, mapped by Gson through the
 * JSON key named in each annotation.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * All three dates are kept as strings as received, with no parsing here, and the two paths
 * DocumentsPath and DocumentsCFPath are stored side by side.
 */
data class ProjectItemChecklistAttachmentData (
        @SerializedName("ProjectEquipmentId")
        val projectEquipmentId: Int,
        @SerializedName("CategoryName")
        val categoryName: String,
        @SerializedName("CheckListAttachmentAddedDate")
        val checkListAttachmentAddedDate: String,
        @SerializedName("CheckListAttachmentId")
        val checkListAttachmentId: Int,
        @SerializedName("CheckListAttachmentName")
        val checkListAttachmentName: String,
        @SerializedName("CheckListDetailsName")
        val checkListDetailsName: String,
        @SerializedName("ChecklistAddedDate")
        val checklistAddedDate: String,
        @SerializedName("DocumentsCFPath")
        val documentsCFPath: String,
        @SerializedName("DocumentsPath")
        val documentsPath: String
)

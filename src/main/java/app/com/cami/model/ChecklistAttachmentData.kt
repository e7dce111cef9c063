/*
 * Gson reads one attachment record into this class; checkListDetailsId ties it to a details entry,
 * and the DocumentsCFPath key fills documentsPath.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ChecklistAttachmentData(
    @SerializedName("CheckListAttachmentId")
    val checkListAttachmentId: Int = 0,
    @SerializedName("CheckListAttachmentName")
    val checklistAttachmentName: String,
    @SerializedName("DocumentsCFPath")
    val documentsPath: String,
    @SerializedName("AddedDate")
    val addedDate: String,
    @SerializedName("CheckListDetailsId")
    val checkListDetailsId: Int
)

/*
 * Gson-mapped record of one equipment attachment; the property documentsPath is filled from the
 * JSON key DocumentsCFPath.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class EquipmentAttachmentData(
    @SerializedName("DocumentType")
    var documentType:Int,
    @SerializedName("DocumentsCFPath")
    var documentsPath: String,
    @SerializedName("AttachmentId")
    var AttachmentId: Int
)

/*
 * Describes one document attachment linked to equipment and a project, read from JSON by Gson with
 * the server's capitalised keys.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves missing
 * keys at these values; documentURL reads the DocumentCFPath key.
 */
data class AttachmentDocumentData(
    @SerializedName("DocumentName") var documentName: String = "",
    @SerializedName("DocumentPath") var documentPath: String = "",
    @SerializedName("DocumentType") var documentType: Int = 0,
    @SerializedName("DocumentCFPath") var documentURL: String = "",
    @SerializedName("AttachmentId") var attachmentId: Int = 0,
    @SerializedName("EquipmentId") var equipmentId: Int = 0,
    @SerializedName("EquipmentName") var equipmentName: String? = "",
    @SerializedName("EquipmentNameTag") var equipmentNameTag: String? = "",
    @SerializedName("Date") var date: String = "",
    @SerializedName("ProjectEquipmentId") var projectEquipmentID: Int = 0,
    @SerializedName("AttachmentType") var attachmentType: Int = 0
) : Serializable

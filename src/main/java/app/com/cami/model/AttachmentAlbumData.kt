/*
 * Links one equipment item to its project and a document type, read by Gson from PascalCase keys.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * The two name fields are nullable with empty defaults, while the ids and projectName must be
 * given; documentType is 0 when the constructor omits it.
 */
data class AttachmentAlbumData(
    @SerializedName("EquipmentName")
    var equipmentName: String? = "",
    @SerializedName("EquipmentNameTag")
    var equipmentNameTag: String? = "",
    @SerializedName("ProjectEquipmentId")
    var projectEquipmentId: Int,
    @SerializedName("ProjectId")
    var projectId: Int,
    @SerializedName("ProjectName")
    var projectName: String,
    @SerializedName("EquipmentId")
    var equipmentId: Int,
    @SerializedName("DocumentType")
    var documentType: Int = 0
)

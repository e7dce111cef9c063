/*
 * Holds one equipment item with its frequency and project, read from JSON by Gson and passable
 * through Java serialization.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ItemDetail(
    @SerializedName("EquipmentName")
    val equipmentName: String? = "",
    @SerializedName("EquipmentNameTag")
    val equipmentNameTag: String? = "",
    @SerializedName("FrequencyType")
    val frequencyType: String?= "",
    @SerializedName("FrequencyValue")
    val frequencyValue: Int= 0,
    @SerializedName("ProjectID")
    val projectID: Int= 0,
    @SerializedName("projectName")
    val projectName: String?= ""
):Serializable

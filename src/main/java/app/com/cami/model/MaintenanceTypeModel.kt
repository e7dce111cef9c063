/*
 * Response envelope whose Data array is parsed into MaintenanceTypeData entries, next to the
 * shared Flag, Message and StatusCode fields.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceTypeModel(
    @SerializedName("Data")
    val maintenanceTypeData: List<MaintenanceTypeData>,
    @SerializedName("Flag")
    val flag: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("StatusCode")
    val statusCode: Int
)

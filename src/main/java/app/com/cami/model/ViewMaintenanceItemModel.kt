/*
 * Gson-mapped response envelope wrapping a list of ViewMaintenanceData plus the server's flag,
 * message and status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ViewMaintenanceItemModel(
    @SerializedName("Data") var viewMaintenanceData: List<ViewMaintenanceData>,
    @SerializedName("Flag") var flag: Boolean,
    @SerializedName("Message") var message: String,
    @SerializedName("StatusCode") var statusCode: Int
)

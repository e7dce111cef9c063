/*
 * Wraps a Gson-parsed response: its Data array becomes a list of queue entries, alongside Flag,
 * Message and StatusCode.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceQueueModel(
    @SerializedName("Data")
    var maintenanceQueueData: List<MaintenanceQueueData>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

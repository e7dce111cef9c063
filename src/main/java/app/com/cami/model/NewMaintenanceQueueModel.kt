/*
 * Wraps a maintenance queue response, holding the Data list of entries with a flag, a message and
 * a status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class NewMaintenanceQueueModel(
    @SerializedName("Data")
    var newMaintenanceQueueDataList: List<NewMaintenanceQueueDataList>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

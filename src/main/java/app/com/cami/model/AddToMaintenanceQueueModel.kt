/*
 * Gson maps a reply with Data, Flag, Message and StatusCode keys onto this holder, whose fields
 * are all non-nullable.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class AddToMaintenanceQueueModel(
    @SerializedName("Data")
    var addToMaintenanceQueueData: AddToMaintenanceQueueData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

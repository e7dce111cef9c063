/*
 * Wraps the offline data response, with a single ServerData object under "Data" next to the status
 * fields.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetAllDataForOfflineModel(
        @SerializedName("Flag") var flag: Boolean,
        @SerializedName("Message") var message: String,
        @SerializedName("StatusCode") var statusCode: Int,
        @SerializedName("Data") val data: ServerData
)

/*
 * Gson target for a project list response, pairing the "Data" entries with flag, message and
 * status.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetProjectModel(

    @SerializedName("Data") var data: List<ProjectData>,
    @SerializedName("Flag") var flag: Boolean,
    @SerializedName("Message") var message: String,
    @SerializedName("StatusCode") var statusCode: Int
)

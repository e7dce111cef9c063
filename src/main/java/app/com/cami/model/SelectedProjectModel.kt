/*
 * Gson maps a response envelope's capitalized keys onto one ProjectData plus a flag, message and
 * status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SelectedProjectModel(
    @SerializedName("Data")
    var projectData: ProjectData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int)

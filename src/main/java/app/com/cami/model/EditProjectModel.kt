/*
 * Gson-deserialized response envelope whose list payload and status fields come from capitalized
 * JSON keys through SerializedName.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class EditProjectModel(
    @SerializedName("Data")
    var data: List<ProjectEditData>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

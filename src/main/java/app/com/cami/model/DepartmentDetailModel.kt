/*
 * Wraps a list of DepartmentData with the response flag, message and status code, as deserialized
 * by Gson.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class DepartmentDetailModel(
    @SerializedName("Data")
    var data: List<DepartmentData>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

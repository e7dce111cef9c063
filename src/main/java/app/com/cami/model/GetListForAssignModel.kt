/*
 * Gson fills this read-only response holder: Data becomes a list of assignment rows, with Flag,
 * Message and StatusCode.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetListForAssignModel(
    @SerializedName("Data")
    val getListForAssignData: List<GetListForAssignToDoData>,
    @SerializedName("Flag")
    val flag: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("StatusCode")
    val statusCode: Int
)

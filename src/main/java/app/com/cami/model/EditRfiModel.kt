/*
 * Gson-read response envelope carrying one GetRfiListModel.RfiData record; its defaults let
 * callers construct it with no arguments.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class EditRfiModel(
    @SerializedName("Data")
    val `data`: GetRfiListModel.RfiData = GetRfiListModel.RfiData(),
    @SerializedName("Flag")
    val flag: Boolean? =false,
    @SerializedName("Message")
    val message: String? = "",
    @SerializedName("StatusCode")
    val statusCode: Int? = 0
)

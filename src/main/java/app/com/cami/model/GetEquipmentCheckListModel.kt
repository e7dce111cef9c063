/*
 * Gson fills this mutable response holder: the Data array becomes checkListData, next to Flag,
 * Message and StatusCode.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetEquipmentCheckListModel(
    @SerializedName("Data")
    var checkListData: List<CheckListData>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

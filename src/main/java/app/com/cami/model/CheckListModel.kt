/*
 * Same envelope shape as the details model, but Gson reads Data into a list of checkListDatas
 * entries.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class CheckListModel(
    @SerializedName("Data")
    var checkListData: List<checkListDatas>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

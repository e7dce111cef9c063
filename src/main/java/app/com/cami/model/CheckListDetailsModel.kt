/*
 * Gson fills this from a JSON envelope whose Data array holds checklist details, beside Flag,
 * Message and StatusCode.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class CheckListDetailsModel(
    @SerializedName("Data")
    var checklistDetailsData: List<ChecklistDetailsData>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

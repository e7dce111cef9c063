/*
 * Wraps one EquipmentDetailsData in a response envelope that Gson fills from the Data, Flag,
 * Message and StatusCode keys.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class EquipmentDetailsModel(
    @SerializedName("Data")
    var `data`: EquipmentDetailsData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

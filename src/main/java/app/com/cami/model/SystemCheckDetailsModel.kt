/*
 * Wraps a single SystemCheckDetailsData under the JSON key Data, beside the Flag, Message and
 * StatusCode response fields.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SystemCheckDetailsModel(
    @SerializedName("Data")
    var systemCheckDetailsData: SystemCheckDetailsData,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int)

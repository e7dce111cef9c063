/*
 * Gson fills this response from the Data, Flag, Message and StatusCode keys, with Data holding a
 * list of FAQData entries.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class FAQModel(
    @SerializedName("Data")
    var faqData: List<FAQData>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

/*
 * Has the same response shape as the queue model, but Data holds a list of DocumentData entries.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class PhotoModel(
    @SerializedName("Data")
    var DocumentData: List<DocumentData>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

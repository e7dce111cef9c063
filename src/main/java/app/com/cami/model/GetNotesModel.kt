/*
 * Wraps a notes response decoded by Gson: the "Data" list plus flag, message and status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetNotesModel(
     @SerializedName("Data") var getNotesData: List<GetNotesData>,
     @SerializedName("Flag") var flag: Boolean,
     @SerializedName("Message") var message: String,
     @SerializedName("StatusCode") var statusCode: Int)

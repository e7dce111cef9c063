/*
 * Holds a parsed checklist response: Gson fills each field from the capitalised JSON key named in
 * its annotation.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetAllChecklistModel(
        @SerializedName("Data") var getAllChecklistData: List<GetAllChecklistData>,
        @SerializedName("Flag") var flag: Boolean,
        @SerializedName("Message") var message: String,
        @SerializedName("StatusCode") var statusCode: Int
)

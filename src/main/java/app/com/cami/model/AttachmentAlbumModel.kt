/*
 * Holds a Gson-parsed server response that carries a list of album attachment entries plus flag,
 * message and status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class AttachmentAlbumModel(
        @SerializedName("Data") var attachmentAlbumData: List<AttachmentAlbumData>,
        @SerializedName("Flag") var flag: Boolean,
        @SerializedName("Message") var message: String,
        @SerializedName("StatusCode") var statusCode: Int
)

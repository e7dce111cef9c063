/*
 * Holds the equipment attachment response, where "Data" becomes a list of AttachmentDocumentData
 * beside flag, message and status.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetEquipmentAttachmentModel (
	@SerializedName("Data") var attachmentDocumentData: List<AttachmentDocumentData>,
	@SerializedName("Flag") var flag : Boolean,
	@SerializedName("Message") var message : String,
	@SerializedName("StatusCode") var statusCode : Int
)

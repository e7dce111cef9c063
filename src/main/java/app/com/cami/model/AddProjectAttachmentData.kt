/*
 * Holds one attachment record whose fields Gson fills from the capitalized JSON keys named by each
 * SerializedName annotation.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class AddProjectAttachmentData(
    @SerializedName("DocumentsPath")
    var documentsPath :String,
    @SerializedName("ProjectId")
    var projectId :String,
    @SerializedName("AttechmentID")
    var AttechmentID :Int,
    @SerializedName("DocumentType")
    var DocumentType :Int
)

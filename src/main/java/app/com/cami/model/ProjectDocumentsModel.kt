/*
 * Holds a response envelope that Gson fills from the JSON keys Data, Flag, Message and StatusCode,
 * with Data carrying a list of project documents.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ProjectDocumentsModel (
        @SerializedName("Data")
        val data: ArrayList<ProjectDocument> = arrayListOf(),

        @SerializedName("Flag")
        var flag: Boolean,

        @SerializedName("Message")
        var message: String,

        @SerializedName("StatusCode")
        var statusCode: Int
)

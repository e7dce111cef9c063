/*
 * Uses the same Flag, Message and StatusCode envelope as the list response, but Data maps to one
 * Data object, not a list.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceQueueV1Model(
        @SerializedName("Data")
        val `data`: Data,
        @SerializedName("Flag")
        val flag: Boolean,
        @SerializedName("Message")
        val message: String,
        @SerializedName("StatusCode")
        val statusCode: Int
)

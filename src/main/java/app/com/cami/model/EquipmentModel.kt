/*
 * Uses the same envelope as the details response, except that its Data key holds a list of
 * EquipmentData entries.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class EquipmentModel(
    @SerializedName("Data")
    var `data`: List<EquipmentData>,
    @SerializedName("Flag")
    var flag: Boolean,
    @SerializedName("Message")
    var message: String,
    @SerializedName("StatusCode")
    var statusCode: Int
)

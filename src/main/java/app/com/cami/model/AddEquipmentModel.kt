/*
 * Envelope Gson fills from the add-equipment response, mapping the Data, Flag, Message and
 * StatusCode keys.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class AddEquipmentModel(
    @SerializedName("Data")
    var `data`: AddEquipmentData,

    @SerializedName("Flag")
    var flag: Boolean,

    @SerializedName("Message")
    var message: String,

    @SerializedName("StatusCode")
    var statusCode: Int
)

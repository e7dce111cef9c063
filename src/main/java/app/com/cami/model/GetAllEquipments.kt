/*
 * Holds the equipment list response, where Gson maps "Data" to the list alongside flag, message
 * and status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetAllEquipments (

	@SerializedName("Data") var allEquipmentData : List<AllEquipmentData>,
	@SerializedName("Flag") var flag : Boolean,
	@SerializedName("Message") var message : String,
	@SerializedName("StatusCode") var statusCode : Int
)

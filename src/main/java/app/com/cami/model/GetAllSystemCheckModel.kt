/*
 * Holds the system check list response, and each "Data" element is parsed into a
 * GetAllSystemCheckData entry.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetAllSystemCheckModel (

	@SerializedName("Data") var getAllSystemCheckData : List<GetAllSystemCheckData>,
	@SerializedName("Flag") var flag : Boolean,
	@SerializedName("Message") var message : String,
	@SerializedName("StatusCode") var statusCode : Int
)

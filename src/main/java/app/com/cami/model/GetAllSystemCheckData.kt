/*
 * One system check entry, an integer id and its text, read from JSON by Gson.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetAllSystemCheckData (

	@SerializedName("SystemCheckId") var systemCheckId : Int,
	@SerializedName("SystemCheck") var systemCheck : String
)

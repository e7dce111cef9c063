/*
 * Holds one system check's text and id, Gson-mapped and Serializable for passing whole.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SystemCheckDetailsData (
    @SerializedName("SystemCheck")
    var systemCheck: String,
    @SerializedName("SystemCheckId")
    var systemCheckId: Int): Serializable

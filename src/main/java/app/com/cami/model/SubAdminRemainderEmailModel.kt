/*
 * Response envelope whose payload class has no fields, so only the flag, message and status code
 * carry information.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SubAdminRemainderEmailModel(
    @SerializedName("Data")
    val `data`: Data? = Data(),
    @SerializedName("Flag")
    val flag: Boolean? = false,
    @SerializedName("Message")
    val message: String? = "",
    @SerializedName("StatusCode")
    val statusCode: Int? = 0
) {
    class Data
}

/*
 * Gson target for a system check response: the "Data" list of GetSystemCheckData items with flag,
 * message and status code.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetSystemCheckModel(
    @SerializedName("Data") var getSystemCheckData: List<GetSystemCheckData>,
    @SerializedName("Flag") var flag: Boolean,
    @SerializedName("Message") var message: String,
    @SerializedName("StatusCode") var statusCode: Int
)

/*
 * Pairs a frequency id with its type label, mapped by Gson.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceFrequencyData(
    @SerializedName("FrequencyId")
    var frequencyId: Int,
    @SerializedName("Type")
    var type: String
)

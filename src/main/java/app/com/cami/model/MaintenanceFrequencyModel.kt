/*
 * Holds a Gson-parsed response envelope: a Data array of MaintenanceFrequencyData entries plus
 * Flag, Message and StatusCode.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each property by its SerializedName key, so renaming a Kotlin property leaves the
 * JSON mapping unchanged.
 */
data class MaintenanceFrequencyModel(
    @SerializedName("Data")
    var maintenanceFrequencyData : List<MaintenanceFrequencyData>,
    @SerializedName("Flag")
    var flag :Boolean,
    @SerializedName("Message")
    var message : String,
    @SerializedName("StatusCode")
    var statusCode : Int
)

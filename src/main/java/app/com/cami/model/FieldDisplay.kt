/*
 * Gson fills one Boolean per item field from JSON keys that contain spaces, such as "Project
 * Item"; the class implements java.io.Serializable.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to false, so a key missing from the JSON leaves its flag false.
 */
data class FieldDisplay(
    @SerializedName("Project Item")
    var showProjectItem: Boolean = false,
    @SerializedName("System Check")
    var showSystemCheck: Boolean = false,
    @SerializedName("Manufacturer")
    var showManufacturer: Boolean = false,
    @SerializedName("Model")
    var showModel: Boolean = false,
    @SerializedName("Serial Number")
    var showSerialNumber: Boolean = false,
    @SerializedName("Item Tag")
    var showItemTag: Boolean = false,
    @SerializedName("Checklist")
    var showChecklist: Boolean = false
) : java.io.Serializable

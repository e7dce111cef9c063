/*
 * Holds a text label for each item field, read by Gson from the same space-containing keys that
 * FieldDisplay uses for its flags.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class FieldNaming(
    @SerializedName("Project Item")
    var projectItem: String,
    @SerializedName("System Check")
    var systemCheck: String,
    @SerializedName("Manufacturer")
    var manufacturer: String,
    @SerializedName("Model")
    var model: String,
    @SerializedName("Serial Number")
    var serialNumber: String,
    @SerializedName("Item Tag")
    var itemTag: String,
    @SerializedName("Checklist")
    var checklist: String
) : java.io.Serializable

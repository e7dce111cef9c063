/*
 * One maintenance item as Gson reads it from JSON.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * isRequired is typed Int, so a JSON true or false value would not parse into it.
 */
data class AddMaintenanceItemData (
    @SerializedName("FrequencyType")
    var frequencyType: String,

    @SerializedName("isRequired")
    var isRequired: Int,

    @SerializedName("MaintenanceItemId")
    var maintenanceItemId: Int,

    @SerializedName("Title")
    var title: String
)

/*
 * Response envelope Gson fills when a maintenance item is added.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * The item sits under the Data key, beside the Flag, Message and StatusCode status fields.
 */
data class AddMaintenanceItemModel (
    @SerializedName("Data")
    var addMaintenanceItemData: AddMaintenanceItemData,

    @SerializedName("Flag")
    var flag: Boolean,

    @SerializedName("Message")
    var message: String,

    @SerializedName("StatusCode")
    var statusCode: Int
)

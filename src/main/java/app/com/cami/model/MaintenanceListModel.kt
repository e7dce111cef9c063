/*
 * Wraps a Gson-parsed response: a list of MaintenanceListData rows, with Flag, Message and
 * StatusCode alongside.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class MaintenanceListModel(
    @SerializedName("Data")
    var maintenanceListData: List<MaintenanceListData>,
    @SerializedName("Flag")
    var flag :Boolean,
    @SerializedName("Message")
    var message : String,
    @SerializedName("StatusCode")
    var statusCode : Int
)

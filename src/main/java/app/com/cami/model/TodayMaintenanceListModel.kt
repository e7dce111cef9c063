/*
 * Holds the server's reply for today's maintenance list: a list of entries plus the shared Flag,
 * Message and StatusCode envelope fields.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class TodayMaintenanceListModel(
        @SerializedName("Data")
        var todayMaintenanceListData: List<TodayMaintenanceListData>,
        @SerializedName("Flag")
        var flag: Boolean,
        @SerializedName("Message")
        var message: String,
        @SerializedName("StatusCode")
        var statusCode: Int
)

/*
 * Gson reads these subscription values from camel-case JSON keys; totalProjects and remainUsers
 * arrive as strings while remainAssets is an int, so using the first two as numbers needs parsing.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SubscriptionData(
    @SerializedName("totalProjects")
    var totalProjects: String,
    @SerializedName("remainUsers")
    var remainUsers: String,
    @SerializedName("remainAssets")
    var remainAssets: Int,
    @SerializedName("isNonePlan")
    var isNonePlan: Boolean,
    @SerializedName("isActivePlan")
    var isActivePlan: Boolean,
    @SerializedName("isMaintenanceQueue")
    var isMaintenanceQueue: Boolean
)

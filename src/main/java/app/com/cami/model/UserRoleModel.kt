/*
 * Wraps a role-list response: the Data array becomes a list of UserRoleData, beside the Flag,
 * Message and StatusCode fields.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class UserRoleModel(
    @SerializedName("Data")
    var userRoleData: List<UserRoleData>,

    @SerializedName("Flag")
    var flag: Boolean,

    @SerializedName("Message")
    var message: String,

    @SerializedName("StatusCode")
    var statusCode: Int
)

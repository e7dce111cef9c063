/*
 * Pairs a numeric role Id with its Name, read from JSON.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class UserRoleData(
    @SerializedName("Id")
    var id: Int,

    @SerializedName("Name")
    var name: String
)

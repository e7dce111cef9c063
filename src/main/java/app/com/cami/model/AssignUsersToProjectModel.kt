/*
 * Reply to assigning users to a project; each field is nullable, defaulting to false, empty or
 * zero.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class AssignUsersToProjectModel(
    @SerializedName("Flag")
    val flag: Boolean? = false,
    @SerializedName("Message")
    val message: String? = "",
    @SerializedName("StatusCode")
    val statusCode: Int? = 0
)

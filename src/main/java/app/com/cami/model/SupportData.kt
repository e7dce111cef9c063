/*
 * Pairs a support description with a user id, both as strings.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SupportData(
    @SerializedName("Description")
    var description: String,
    @SerializedName("UserId")
    var userId: String
)

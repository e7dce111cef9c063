/*
 * Gson maps capitalized JSON keys onto these user fields; userID is typed Any, so it accepts any
 * JSON value type.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class SignUpData(
    @SerializedName("Email")
    var email: String,
    @SerializedName("PhoneNumber")
    var phoneNo: String,
    @SerializedName("UserID")
    var userID: Any,
    @SerializedName("Username")
    var username: String
)

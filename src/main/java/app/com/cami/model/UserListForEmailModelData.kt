/*
 * Holds one user's contact and role details as Gson reads them from JSON, binding each property to
 * the key in its SerializedName annotation; a missing key can still leave a non-null String field
 * null.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class UserListForEmailModelData(
    @SerializedName("ProfilePictureURL")
    var profilePictureURL: String,

    @SerializedName("Image")
    var image: String,

    @SerializedName("Email")
    var email: String,

    @SerializedName("PhoneNumber")
    var phoneNumber: String,

    @SerializedName("UserName")
    var userName: String,

    @SerializedName("UserRole")
    var userRole: String

)

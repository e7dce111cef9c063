/*
 * Gson fills these properties from a user profile JSON object, with one key per property as named
 * in each SerializedName annotation.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: PhoneNumber goes to phoneNo and Image to
 * profilePicture. Renaming a property leaves its JSON key unchanged while the annotation stays.
 * IsVerify arrives as an Int.
 */
data class EditProfileData(
    @SerializedName("AuthToken")
    var authToken: String,
    @SerializedName("DepartmentId")
    var departmentId: Int,
    @SerializedName("DepartmentName")
    var DepartmentName: String,
    @SerializedName("DeviceToken")
    var deviceToken: String,
    @SerializedName("Email")
    var email: String,
    @SerializedName("EmployeeId")
    var employeeId: String,
    @SerializedName("IsVerify")
    var isVerify: Int,
    @SerializedName("PhoneNumber")
    var phoneNo: String,
    @SerializedName("Image")
    var profilePicture: String,
    @SerializedName("ProfilePictureURL")
    var profilePictureURL: String,
    @SerializedName("UserId")
    var userId: Int,
    @SerializedName("UserName")
    var userName: String
)

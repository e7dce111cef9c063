/*
 * Holds the user profile fields Gson fills from JSON, matched by each SerializedName key rather
 * than by the Kotlin property name.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Only the two picture fields are nullable, defaulting to empty strings; Gson can build objects
 * without running Kotlin defaults, so absent keys may still leave fields null.
 */
data class ViewProfileData(
    @SerializedName("AuthToken") var authToken: String,
    @SerializedName("DepartmentId") var departmentId: Int,
    @SerializedName("DepartmentName") var departmentName: String,
    @SerializedName("DeviceToken") var deviceToken: String,
    @SerializedName("Email") var email: String,
    @SerializedName("EmployeeId") var employeeId: String,
    @SerializedName("PhoneNumber") var phoneNo: String,
    @SerializedName("Image") var profilePicture: String? = "",
    @SerializedName("ProfilePictureCFURL") var profilePictureURL: String? = "",
    @SerializedName("IsVerify") var IsVerify: Int,
    @SerializedName("UserId") var userId: Int,
    @SerializedName("UserName") var userName: String,
    @SerializedName("UserRoleId") var userRoleId: Int,
    @SerializedName("UserRole") var userRole: String
)

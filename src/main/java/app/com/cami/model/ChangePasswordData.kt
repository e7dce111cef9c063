/*
 * Holds the user record sent back after a password change, with Gson filling each property from
 * the JSON key named in its SerializedName annotation.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with no default, so Kotlin code building one must pass all
 * twelve values; several names differ from their JSON keys, such as phoneNo for PhoneNumber.
 */
data class ChangePasswordData(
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

/*
 * Holds the signed-in user's session and profile as parsed from a login response: Gson matches
 * each JSON key, mostly capitalized but with company_id in snake case, to a Kotlin property
 * through @SerializedName, and the whole object is java.io.Serializable so it can be written to a
 * Bundle or stream.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Java serialization also needs the nested SubscriptionDetails, FieldNaming, FieldDisplay and
 * RolePermission objects to be serializable. The empty-string and RolePermission() defaults apply
 * only when Kotlin code calls this constructor. When Gson builds the object without a no-arg
 * constructor, a missing key leaves its field null.
 */
data class LogInData(
    @SerializedName("AuthToken")
    var authToken: String,
    @SerializedName("DepartmentId")
    var departmentId: Int,
    @SerializedName("DepartmentName")
    var departmentName: String,
    @SerializedName("DeviceToken")
    var deviceToken: String,
    @SerializedName("Email")
    var email: String,
    @SerializedName("EmployeeId")
    var employeeId: String,
    @SerializedName("Image")
    var image: String? = "",
    @SerializedName("IsVerify")
    var isVerify: Int,
    @SerializedName("PhoneNumber")
    var phoneNumber: String,
    @SerializedName("ProfilePictureCFURL")
    var profilePictureURL: String? = "",
    @SerializedName("UserId")
    var userId: Int,
    @SerializedName("UserName")
    var userName: String,
    @SerializedName("UserRoleId")
    var userRoleId: Int,
    @SerializedName("UserAccessStatus")
    var userAccessStatus: Int,
    @SerializedName("UserRole")
    var userRole: String,
    @SerializedName("company_id")
    var companyId: Int,
    @SerializedName("SubscriptionDetails")
    var subscriptionDetails: SubscriptionDetails,
    @SerializedName("RemainDaysForPasswordExpire")
    var remainDaysForPasswordExpire: Int,
    @SerializedName("FieldNaming")
    var fieldNaming: FieldNaming,
    @SerializedName("FieldDisplay")
    var fieldDisplay: FieldDisplay,
    @SerializedName("RolePermission")
    var rolePermissions: RolePermission? = RolePermission()
) : java.io.Serializable

/*
 * Serializable department and role entry for inviting a user, decoded by Gson.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Key "UserRoleId" fills userRole and "UserRole" fills userRoleName; only "company_id" is
 * snake_case.
 */
data class InviteUserData(
    @SerializedName("company_id") var companyId: Int,
    @SerializedName("DepartmentId") var departmentId: Int,
    @SerializedName("UserRoleId") var userRole: Int,
    @SerializedName("DepartmentName") var departmentName: String,
    @SerializedName("UserRole") var userRoleName: String,) :
    Serializable

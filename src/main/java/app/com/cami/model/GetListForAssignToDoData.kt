/*
 * One row of the assignment list as Gson reads it.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * The last two properties lack SerializedName, so Gson matches them by their own names; both flags
 * and checked are mutable.
 */
data class GetListForAssignToDoData(
        @SerializedName("Checked")
        var checked: Int,
        @SerializedName("Email")
        val email: String,
        @SerializedName("Id")
        val id: Int,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Admin")
        val isAdmin: Boolean,
        @SerializedName("UserCount")
        val departmentTotalUserCount: Int,
        var isAlreadyAssign: Boolean,
        var isItemChecked:Boolean = false
)

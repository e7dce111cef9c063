/*
 * Binds one department's id and name from JSON keys via Gson.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class DepartmentData(
    @SerializedName("DepartmentId")
    var departmentId: Int,
    @SerializedName("DepartmentName")
    var departmentName: String
)

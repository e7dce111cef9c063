/*
 * Holds one project's details as read from JSON through Gson, with each Kotlin property bound to a
 * differently cased wire key by @SerializedName. Every field has a default, so absent keys leave
 * empty strings, zeros or false. Being Serializable, an instance can be written as a whole through
 * Java serialization.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM, which lets Gson build the object before filling fields.
 */
data class ProjectData(
    @SerializedName("PhoneNumber")
    var phoneNumber: String="",
    @SerializedName("Location")
    var location: String="",
    @SerializedName("ContactName")
    var contactName: String="",
    @SerializedName("ContactEmail")
    var contactEmail: String="",
    @SerializedName("No_Of_Parts")
    var noOfParts: Int = 0,
    @SerializedName("isSelected")
    var isSelected: Int = 0,
    @SerializedName("TotalChecklist")
    var totalChecklist: Int = 0,
    @SerializedName("CompletedChecklist")
    var completedChecklist: Int = 0,
    @SerializedName("ProjectId")
    var projectID: Int = 0,
    @SerializedName("ProjectName")
    var projectName: String = "",
    @SerializedName("StartDate")
    var startDate: String = "",
    @SerializedName("EndDate")
    var endDate: String = "",
    @SerializedName("CreatedByThisUser")
    var isCreatedByThisUser: Boolean = false,
    @SerializedName("ChecklistStatus")
    var checklistStatus: Boolean = false,
    @SerializedName("ReportingStatus")
    var reportingStatus: Int = 0,
    @SerializedName("MaintenanceStatus")
    var maintenanceStatus: Int = 0
) : Serializable {
    /**
     * Returns only projectName, so any code that renders the object as text shows just the name,
     * or an empty string when it was never set.
     */
    override fun toString(): String {
        return projectName
    }
}

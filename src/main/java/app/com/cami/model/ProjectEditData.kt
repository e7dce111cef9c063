/*
 * Carries a project's editable fields (name, location, phone number and part count), mapped by
 * Gson to the capitalized JSON keys shown.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ProjectEditData (
    @SerializedName("Location")
    var location: String,
    @SerializedName("No_Of_Parts")
    var noOfParts: Int,
    @SerializedName("PhoneNumber")
    var phoneNumber: String,
    @SerializedName("ProjectName")
    var projectName: String
)

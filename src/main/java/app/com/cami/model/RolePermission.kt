/*
 * Holds one nullable Int per named area for a role; Gson maps each from a JSON key containing
 * spaces or hyphens through SerializedName.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor for Gson: keys missing from
 * the JSON stay 0, but an explicit JSON null gives null.
 */
data class RolePermission(
    @SerializedName("Project") val project: Int? = 0,
    @SerializedName("Attachments") val attachments: Int? = 0,
    @SerializedName("Checklist") val checklist: Int? = 0,
    @SerializedName("Daily Report") val dailyReport: Int? = 0,
    @SerializedName("Maintenance Queue") val maintenanceQueue: Int? = 0,
    @SerializedName("Notes") val notes: Int? = 0,
    @SerializedName("Photos") val photos: Int? = 0,
    @SerializedName("Project Item") val projectItem: Int? = 0,
    @SerializedName("System Check") val systemCheck: Int? = 0,
    @SerializedName("To-Do Items") val toDoItems: Int? = 0,
    @SerializedName("Documents") val documents: Int? = 0,
    @SerializedName("RFI") val  rfi : Int? = 0,
    @SerializedName("ProjectAccess") val projectAccessibility: Int? = 0,
) : java.io.Serializable

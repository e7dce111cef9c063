/*
 * Describes one to-do item as the server returns it, with creation details, completion state,
 * project link and optional equipment information.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Completion arrives as the integer is_completed rather than a boolean, and only the three
 * equipment fields have defaults, so every other field must be supplied.
 */
data class TodoItemListData(

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("CreatedRole")
    val createdRole: Int,

    @SerializedName("Details")
    var details: String,

    @SerializedName("Id")
    var id: Int,

    @SerializedName("is_completed")
    var isCompleted: Int,

    @SerializedName("ProjectID")
    val projectID: Int,

    @SerializedName("ProjectEquipmentId")
    val projectEquipmentId: Int=0,

    @SerializedName("ProjectEquipmentName")
    val projectEquipmentName: String? = "",

    @SerializedName("ProjectEquipmentNameTag")
    val projectEquipmentNameTag: String? = "",

    @SerializedName("StatusText")
    val statusText: String,

    @SerializedName("CreatedByUser")
    val createdByUser: Int
)

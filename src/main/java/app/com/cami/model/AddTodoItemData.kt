/*
 * Holds one to-do entry that Gson reads from JSON keys mixing snake_case and PascalCase names.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * is_completed is read as an Int rather than a Boolean.
 */
data class AddTodoItemData(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("CreatedRole")
    val createdRole: Int,
    @SerializedName("Details")
    val details: String,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("is_completed")
    val isCompleted: Int,
    @SerializedName("ProjectID")
    val projectID: Int,
    @SerializedName("StatusText")
    val statusText: String
)

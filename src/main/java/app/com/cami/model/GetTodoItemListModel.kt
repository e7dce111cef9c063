/*
 * Decoded to-do item response whose fields are val, so Kotlin code cannot reassign them after Gson
 * fills them.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class GetTodoItemListModel(
    @SerializedName("Data")
    val todoItemListData: List<TodoItemListData>,
    @SerializedName("Flag")
    val flag: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("StatusCode")
    val statusCode: Int
)

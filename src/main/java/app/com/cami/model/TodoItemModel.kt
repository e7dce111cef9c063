/*
 * Wraps the single to-do item returned after adding one, inside the usual Flag, Message and
 * StatusCode envelope.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class TodoItemModel(
    @SerializedName("Data")
    val addTodoItemData: TodoItemListData,

    @SerializedName("Flag")
    val flag: Boolean,

    @SerializedName("Message")
    val message: String,

    @SerializedName("StatusCode")
    val statusCode: Int
)

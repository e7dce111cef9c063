/*
 * Wraps the server's checklist-category response: the Data list plus the Flag, Message and
 * StatusCode keys beside it.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class CheckoutCategoryModel(
    @SerializedName("Data")
    val checklistCategoryData: List<ChecklistCategoryData>,

    @SerializedName("Flag")
    val flag: Boolean,

    @SerializedName("Message")
    val message: String,

    @SerializedName("StatusCode")
    val statusCode: Int
)

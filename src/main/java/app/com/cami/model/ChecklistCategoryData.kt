/*
 * Gson fills this from the lowercase id and title keys of one checklist category.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

data class ChecklistCategoryData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)

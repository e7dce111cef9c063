/*
 * Holds one checklist item exchanged with the server through Gson; annotated properties use the
 * capitalized JSON keys named in their annotations, while apiRandomId and isChecked have no
 * annotation and use their property names as keys.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists; isChecked is computed once
 * from checked at construction and does not follow later changes to checked.
 */
data class ChecklistDetailsData(
    @SerializedName("CheckListDetailsId")
    var checkListDetailsId: Int = 0,

    @SerializedName("Checked")
    var checked: Int = 0,

    @SerializedName("Details")
    var details: String = "",

    @SerializedName("DetailsId")
    var detailsId: Int = 0,

    @SerializedName("Required")
    var required: Int = 0,

    @SerializedName("InputTypeStatus")
    var inputTypeStatus: Int = 0,

    @SerializedName("InputType")
    var inputType: String? = "",

    @SerializedName("CheckListID")
    var checkListID: Int = 0,

    @SerializedName("CheckoutDetailImage")
    var checkoutDetailImage: String = "",

    @SerializedName("CheckedBy")
    var checkedBy: String = "",

    @SerializedName("CheckedAt")
    var checkedAt: String = "",

    var apiRandomId: String? = "",

    @SerializedName("CheckListDetailsHistory")
    var checkListDetailsHistory: java.util.ArrayList<String> = java.util.ArrayList<String>(),

    // Defaults to the server's "Checked" flag, where 1 means checked
    var isChecked: Boolean = checked == 1,

    @SerializedName("display_type")
    var displayType: Int = 0
) : Serializable

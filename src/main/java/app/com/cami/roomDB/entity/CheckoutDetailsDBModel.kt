package app.com.cami.roomDB.entity

import java.util.ArrayList

/**
 * Each instance gets its own empty history list by default, but copy() shares that list with the
 * original.
 */
data class CheckoutDetailsDBModel(
    var CheckListDetailsId: Int,
    var ChecklistId: Int,
    var DetailsId: Int,
    var Details: String,
    var Required: Int,
    var Checked: Int,
    var InputTypeStatus: Int,
    var InputType: String? = "",
    var ApiRandomId: String? = "",
    var CheckoutDetailImage: String = "",
    var CheckedBy: String? = "",
    var CheckedAt: String? = "",
    var isUpdate: Boolean = false,
    var checkListDetailsHistory: ArrayList<String> = ArrayList(),
    var displayType: Int
)

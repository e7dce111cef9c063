package app.com.cami.roomDB.entity

/**
 * Nullable strings default to empty rather than null; CreatedBy and CheckoutCategoryId default to
 * zero when omitted.
 */
data class ChecklistDBModel(
    var CheckListID: Int,
    var ProjectEquipmentId: Int,
    var UserID: Int,
    var AssignedBy: String? = "",
    var CreatedBy: Int? = 0,
    var Status: Int,
    var TotalChecklistDetail: Int,
    var CompletedChecklistDetail: Int,
    var CompletedChecklist: Int,
    var CreatedAt: String,//Created on
    var UpdatedAt: String? = "",
    var CheckoutCategoryId: Int = 0,
    var CheckoutCategoryTitle: String? = ""
)

/*
 * Describes one checklist record read by Gson, with assignment, completion counts, category and
 * optional equipment details.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * AssignedBy, CreatedBy and Details are nullable types; projectEquipmentId has no SerializedName,
 * so Gson matches the key projectEquipmentId, and the default 0 applies when code builds the
 * object directly.
 */
data class SuccessData(
    @SerializedName("AssignedBy")
    var assignedBy: String?,
    @SerializedName("CheckListId")
    var checkListId: Int,
    @SerializedName("CheckListStatus")
    var checkListStatus: Int,
    @SerializedName("Completed")
    var completed: Int,
    @SerializedName("CreatedBy")
    var createdBy: Int?,
    @SerializedName("CompletedChecklist")
    var CompletedChecklist: Int,
    @SerializedName("CreatedDate")
    var createdDate: String,
    @SerializedName("Details")
    var equipmentDetails: EquipmentDetails? = null,
    @SerializedName("TotalCount")
    var totalCount: Int,
    @SerializedName("UserID")
    var userID: Int,
    @SerializedName("CheckoutCategoryId")
    var checkoutCategoryId: Int,
    @SerializedName("CheckoutCategoryTitle")
    var checkoutCategoryTitle: String,
    var projectEquipmentId:Int=0
)

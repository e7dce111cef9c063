/*
 * Describes one checklist entry parsed from JSON by Gson, and implements java.io.Serializable so
 * whole instances can go through Java object serialization.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only assignedBy, createdBy, equipmentDetails and checkoutCategoryTitle accept null;
 * equipmentDetails is read from the Details key. Serializing an instance whose equipmentDetails is
 * not null works only if EquipmentDetails is itself Serializable.
 */
data class CheckListData(
    @SerializedName("AssignedBy")
    var assignedBy: String?,
    @SerializedName("CheckListId")
    var checkListId: Int,
    @SerializedName("CheckListStatus")
    var checkListStatus: Int,
    @SerializedName("Completed")
    var completed: Int,
    @SerializedName("CompletedChecklist")
    var completedChecklist: Int,
    @SerializedName("CreatedBy")
    var createdBy: Int?,
    @SerializedName("CreatedDate")
    var createdDate: String,
    @SerializedName("Details")
    var equipmentDetails: EquipmentDetails? = null,
    @SerializedName("TotalCount")
    var totalCount: Int,
    @SerializedName("UserID")
    var userID: Int,
    @SerializedName("CheckoutCategoryId")
    var checkoutCategoryId: Int = 0,
    @SerializedName("CheckoutCategoryTitle")
    var checkoutCategoryTitle: String? = ""
): Serializable

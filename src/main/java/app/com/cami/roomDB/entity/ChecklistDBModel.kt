/*
 * Stores each checklist as a Room row keyed by a caller-supplied checkListID, with its equipment,
 * user, status and counts of total and completed detail items.
 */
package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ChecklistTable")
data class ChecklistDBModel(
    @PrimaryKey var checkListID: Int,
    var projectEquipmentId: Int,
    var userID: Int,
    var assignedBy: String? = "",
    var createdBy: Int? = 0,
    var status: Int,
    var totalChecklistDetail: Int,
    var completedChecklistDetail: Int,
    var completedChecklist: Int,
    var createdAt: String,//Created on
    var updatedAt: String? = "",
    var checkoutCategoryId: Int = 0,
    var checkoutCategoryTitle: String? = ""
)

package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names this table after the class, and inserting with ProjectId 0 lets Room assign a new id.
 */
@Entity
data class ProjectsDBModel(
    @PrimaryKey(autoGenerate = true)
    var ProjectId: Int,
    var ProjectName: String,
    var ContactName: String,
    var ContactEmail: String,
    var PhoneNumber: String,
    var Location: String,
    var No_Of_Parts: Int,
    var isSelected: Int,
    var TotalChecklist: Int,
    var CompletedChecklist: Int,
    var MaintenanceStatus: Int,
    var StartDate: String,
    var EndDate: String,
    var ChecklistStatus: Boolean,
)

package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting with ProjectId 0 lets Room assign a new id.
 */
@Entity(tableName = "ProjectsTable")
data class ProjectsDBModel(
    @PrimaryKey(autoGenerate = true)
    var projectId: Int,
    var projectName: String,
    var contactName: String,
    var contactEmail: String,
    var phoneNumber: String,
    var location: String,
    var no_Of_Parts: Int,
    var isSelected: Int,
    var totalChecklist: Int,
    var completedChecklist: Int,
    var maintenanceStatus: Int,
    var startDate: String,
    var endDate: String,
    var checklistStatus: Boolean,
)

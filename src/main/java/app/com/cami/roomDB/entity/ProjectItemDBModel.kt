/*
 * Room table row for one project item with equipment, checklist counts and maintenance fields.
 */
package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * projectEquipmentId is set by the caller, not generated; a second row with the same id conflicts
 * on insert.
 */
@Entity(tableName = "ProjectItemTable")
data class ProjectItemDBModel(
    @PrimaryKey var projectEquipmentId: Int,
    var equipmentName: String,
    var projectId: Int,
    var equipmentId: Int,
    var projectName: String,
    var addedDate: String,
    var scanTag: String,
    var equipmentNameTag: String,
    var totalChecklist: Int,
    var completedChecklist: Int,
    var manufacturer: String?,
    var model: String?,
    var serialNumber: String?,
    var systemCheckId: Int,
    var systemCheck: String,
    var maintenanceRangeID: Int,
    var isMaintenance: Int,
    var startDate: String? = "",
    var endDate: String? = "",
    var assignMaintenanceStatus: Int
)

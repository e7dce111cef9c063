package app.com.cami.roomDB.entity

/**
 * StartDate and EndDate default to empty but accept null; Manufacturer, Model and SerialNumber
 * accept null but must always be passed.
 */
data class ProjectItemDBModel(
    var ProjectEquipmentId: Int,
    var EquipmentName: String,
    var ProjectId: Int,
    var EquipmentId: Int,
    var ProjectName: String,
    var AddedDate: String,
    var ScanTag: String,
    var EquipmentNameTag: String,
    var TotalChecklist: Int,
    var CompletedChecklist: Int,
    var Manufacturer: String?,
    var Model: String?,
    var SerialNumber: String?,
    var SystemCheckId: Int,
    var SystemCheck: String,
    var MaintenanceRangeID: Int,
    var isMaintenance: Int,
    var StartDate: String? = "",
    var EndDate: String? = "",
    var AssignMaintenanceStatus: Int
)

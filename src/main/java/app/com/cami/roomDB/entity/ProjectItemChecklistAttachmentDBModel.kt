/*
 * Room table row for one checklist attachment, tied to an item by ProjectEquipmentId.
 */
package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving CheckListAttachmentId at its default 0 lets Room assign an id on insert.
 */
@Entity(tableName = "ProjectItemChecklistAttachmentTable")
data class ProjectItemChecklistAttachmentDBModel(
    @PrimaryKey(autoGenerate = true) val CheckListAttachmentId: Int = 0,
    val ProjectEquipmentId: Int=0,
    var CategoryName: String,
    val CheckListAttachmentAddedDate: String,
    var CheckListAttachmentName: String ="",
    val CheckListDetailsName: String,
    var ChecklistAddedDate: String="",
    var DocumentsCFPath: String,
    val DocumentsPath: String
)

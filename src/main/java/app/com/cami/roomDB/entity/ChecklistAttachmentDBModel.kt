/*
 * Defines the Room table "ChecklistAttachment", where each row links a stored file to a checklist
 * detail by CheckListDetailsId.
 */
package app.com.cami.roomDB.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving the id at 0 lets Room generate it on insert.
 */
@Entity(tableName = "ChecklistAttachment")
data class ChecklistAttachmentDBModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo val CheckListAttachmentId:Int = 0,
    @ColumnInfo val CheckListAttachmentName:String,
    @ColumnInfo val DocumentsPath:String,
    @ColumnInfo val AddedDate:String,
    @ColumnInfo val CheckListDetailsId:Int
)

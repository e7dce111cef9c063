/*
 * Defines the Room table "Attachment", where each row is one document with its name, local path,
 * remote URL, type code and date, and optional equipment links.
 */
package app.com.cami.roomDB.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0, so Room generates the key when a row is inserted.
 */
@Entity(tableName = "Attachment")
data class AttachmentDBModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo val attachmentId:Int = 0,
    @ColumnInfo val documentName:String,
    @ColumnInfo val documentPath:String,
    @ColumnInfo val documentType:Int,
    @ColumnInfo val documentURL:String,
    @ColumnInfo val projectEquipmentID:Int =0,
    @ColumnInfo val equipmentId:Int = 0,
    @ColumnInfo val equipmentName:String? = "",
    @ColumnInfo val equipmentNameTag:String? = "",
    @ColumnInfo val date:String
)

package app.com.cami.roomDB.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An AttachmentId of 0 lets Room generate the key on insert. Date is stored as plain text, not
 * parsed.
 */
@Entity(tableName = "record_attachment")
data class AttachmentDBModel(
    @PrimaryKey(autoGenerate = true) @ColumnInfo val AttachmentId:Int = 0,
    @ColumnInfo val DocumentName:String,
    @ColumnInfo val DocumentPath:String,
    @ColumnInfo val DocumentType:Int,
    @ColumnInfo val DocumentURL:String,
    @ColumnInfo val ProjectEquipmentID:Int =0,
    @ColumnInfo val EquipmentId:Int = 0,
    @ColumnInfo val EquipmentName:String? = "",
    @ColumnInfo val EquipmentNameTag:String? = "",
    @ColumnInfo val Date:String
)

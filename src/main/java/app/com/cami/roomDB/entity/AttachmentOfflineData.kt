/*
 * Defines the Room table "AttachmentOfflineTable", where each row holds an attachment id with its
 * file name, URL, an integer flag and whether it came from a photo.
 */
package app.com.cami.roomDB.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates the row id when it is left at 0, and attachment_id has no unique constraint.
 */
@Entity(tableName = "AttachmentOfflineTable")
data class AttachmentOfflineData(
                                 @PrimaryKey(autoGenerate = true)@ColumnInfo val id:Int=0,
                                 @ColumnInfo val attachment_id:Int,
                                 @ColumnInfo val file_name:String,
                                 @ColumnInfo val attachment_url:String,
                                 @ColumnInfo val flag:Int,
                                 @ColumnInfo val isFromPhoto:Boolean
)

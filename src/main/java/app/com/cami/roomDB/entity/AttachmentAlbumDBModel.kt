package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Create data class (table) for Attachment Album data
 * To save attachment album  from API
 */
@Entity(tableName = "AttachmentAlbum")
data class AttachmentAlbumDBModel(
    @PrimaryKey
    val Id: Int = 0,
    val EquipmentName: String? = "",
    val EquipmentNameTag: String? = "",
    val ProjectEquipmentId: Int,
    val ProjectId: Int,
    val ProjectName: String,
    val EquipmentId: Int,
    val DocumentType: Int = 0
)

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
    val id: Int = 0,
    val equipmentName: String? = "",
    val equipmentNameTag: String? = "",
    val projectEquipmentId: Int,
    val projectId: Int,
    val projectName: String,
    val equipmentId: Int,
    val documentType: Int = 0
)

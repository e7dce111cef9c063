/*
 * Room entity for one note row in NotesTable, tying the note text and image to a user, a project
 * and a piece of equipment.
 */
package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NotesTable")
data class NotesDBModel(
    @PrimaryKey
    var NotesId: Int = 0,
    var Notes: String? = "",
    var UserID: Int = 0,
    var UserName: String? = "",
    var Image: String? = "",
    var ProfilePictureURL: String? = "",
    var DateTime: String = "",
    var EquipmentName: String?,
    var EquipmentNameTag: String?,
    var ProjectEquipmentId: Int = 0,
    var ProjectID: Int = 0,
    var ObserveTableId: Int = 0
)

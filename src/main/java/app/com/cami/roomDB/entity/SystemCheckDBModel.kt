package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * SystemCheckId is the server's id; Room does not generate it.
 */
@Entity(tableName = "SystemCheckTable")
data class SystemCheckDBModel(
    @PrimaryKey
    var systemCheckId: Int,
    var systemCheck: String,
    var totalEquipments: Int,
    var totalCheckList: Int,
    var completedCheckList: Int,
    var customSystemCheck: Boolean
)

package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Insert with SystemCheckId 0 so Room generates the key.
 */
@Entity
data class SystemCheckDBModel(
    @PrimaryKey(autoGenerate = true)
    var SystemCheckId: Int,
    var SystemCheck: String,
    var TotalEquipments: Int,
    var TotalCheckList: Int,
    var CompletedCheckList: Int,
    var CustomSystemCheck: Boolean
)

package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Create data class (table) for AllEquipment Data
 * To save equipment details from API
 */

@Entity(tableName = "AllEquipmentData")
data class AllEquipmentDataDBModel(
    @PrimaryKey
    var EquipmentId: Int = 0,
    var EquipmentName: String = ""
)

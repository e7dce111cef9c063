package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Create data class (table) for AllEquipment Data
 * To save equipment details from API
 */

@Entity(tableName = "AllEquipmentDataTable")
data class AllEquipmentDataDBModel(
    @PrimaryKey
    var equipmentId: Int = 0,
    var equipmentName: String = ""
)

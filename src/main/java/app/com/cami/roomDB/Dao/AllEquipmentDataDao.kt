package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.AllEquipmentDataDBModel

/**
 * creating interface and declare all the queries required for AllEquipmentData entity
 */
@Dao
abstract class AllEquipmentDataDao : BaseDao<AllEquipmentDataDBModel> {

    /**
     * Retrieves AllEquipment list from database
     * @return AllEquipment list
     */
    @Query("SELECT * FROM AllEquipmentDataTable")
    abstract fun getAllEquipmentDataFromDB(): LiveData<List<AllEquipmentDataDBModel>>

    /**
     * delete the AllEquipmentData table data
     */

    @Query("DELETE FROM AllEquipmentDataTable")
    abstract fun clearData()

}

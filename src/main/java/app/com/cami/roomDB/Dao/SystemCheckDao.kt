package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.SystemCheckDBModel

/**
 * creating interface and declare all the queries required for SystemCheck entity
 */
@Dao
abstract class SystemCheckDao : BaseDao<SystemCheckDBModel> {

    /**
     * Retrieves SystemCheck list from database
     * @return SystemCheck list

     */
    @Query("SELECT * FROM SystemCheckTable ORDER BY SystemCheckId DESC")
    abstract fun getAllOfflineSystemCheck(): LiveData<List<SystemCheckDBModel>>

    /**
     * delete the SystemCheck table data
     */
    @Query("DELETE FROM SystemCheckTable")
    abstract fun clearData()

    /**
     * update cardView details (SystemCheckChecklistCount)
     */
    @Query("UPDATE SystemCheckTable SET TotalCheckList = :totalAllSystemChecklistCount, CompletedCheckList = :completedAllSystemCheckChecklistCount WHERE SystemCheckId = :systemCheckId")
    abstract fun updateSystemCheckChecklistCount(
        systemCheckId: Int,
        totalAllSystemChecklistCount: Int,
        completedAllSystemCheckChecklistCount: Int
    )

    /**
     * delete the systemCheck table data from database according to systemCheckId
     */
    @Query("DELETE FROM SystemCheckTable WHERE SystemCheckId = :systemCheckId")
    abstract fun deleteSystemCheckFromDB(systemCheckId: Int)


    /**
     * update cardView details (TotalEquipments) according to systemCheckId
     */
    @Query("UPDATE SystemCheckTable SET TotalEquipments = :itemCount WHERE SystemCheckId = :systemCheckId")
    abstract fun updateProjectItemCount(systemCheckId: Int, itemCount: Int)

}

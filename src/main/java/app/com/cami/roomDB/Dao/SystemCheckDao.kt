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
    @Query("select * from SystemCheck where SystemCheckDelete = 0 and ProjectId = 0 order by AddedDate desc")
    abstract fun getAllOfflineSystemCheck(): LiveData<List<SystemCheckDBModel>>

    /**
     * delete the SystemCheck table data
     */
    @Query("DELETE FROM SystemCheck")
    abstract fun clearData()

    /**
     * update cardView details (SystemCheckChecklistCount)
     */
    @Query("update SystemCheck set TotalAllSystemChecklistCount =:totalAllSystemChecklistCount, CompletedAllSystemCheckChecklistCount =:completedAllSystemCheckChecklistCount where SystemCheckId == :systemCheckId")
    abstract fun updateSystemCheckChecklistCount(
        systemCheckId: Int,
        totalAllSystemChecklistCount: Int,
        completedAllSystemCheckChecklistCount: Int
    )

    /**
     * delete the systemCheck table data from database according to systemCheckId
     */
    @Query("DELETE FROM SystemCheck where SystemCheckId == :systemCheckId")
    abstract fun deleteSystemCheckFromDB(systemCheckId: Int)


    /**
     * update cardView details (TotalNotes) according to systemCheckId
     */
    @Query("update SystemCheck set TotalNotes = :itemCount where SystemCheckId == :systemCheckId")
    abstract fun updateProjectItemCount(systemCheckId: Int, itemCount: Int)

}

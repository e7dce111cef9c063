package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.OfflineDataDBModel

/**
 * creating interface and declare all the queries required for Offline entity
 */
@Dao
abstract class OfflineDataDao : BaseDao<OfflineDataDBModel> {

    /**
     * Retrieves Offline data list from database according to apiName
     * @param apiName represents to which method offline data is stored (Ex. saveNotes etc.)
     * @return Offline data list
     */
    @Query("SELECT * FROM OfflineDataTable where api=:apiName ORDER BY id")
    abstract fun getObserveDataFromDB(apiName: String): List<OfflineDataDBModel>

    /**
     * Retrieves last Offline item id from database  according to apiName
     * @param apiName represents to which method offline data is stored
     * @return last Offline item Id
     */
    @Query("SELECT id FROM OfflineDataTable where api=:apiName ORDER BY id DESC LIMIT 1")
    abstract fun getLastAddedId(apiName: String): LiveData<Int>
/**
 * delete the OfflineDataDBModel table data
 */
@Query("DELETE FROM OfflineDataTable")
abstract fun clearData()

/**
 * get count of the OfflineDataDBModel table data
 */
@Query("SELECT COUNT(id) FROM OfflineDataTable")
abstract fun getRemainData(): Int

/**
 * delete the OfflineDataDBModel table data according to id
 */
@Query("DELETE FROM OfflineDataTable WHERE api=:checklistAttachmentAPIName and id=:id")
abstract fun clearChecklistAttachmentData(checklistAttachmentAPIName: String, id: Int)

/**
 * delete the queued note from table according to its row id (ObservationTableId)
 */
@Query("DELETE FROM OfflineDataTable WHERE id=:observationTableId")
abstract fun deleteNoteFromObservationTable(observationTableId: Int)

/**
 * delete all data from table except the checklistAttachmentAPIName and attachmentAPIName rows
 */
@Query("DELETE FROM OfflineDataTable WHERE api!=:checklistAttachmentAPIName and api!=:attachmentAPIName")
abstract fun clearNoteAndChecklistData(checklistAttachmentAPIName: String, attachmentAPIName: String)
}

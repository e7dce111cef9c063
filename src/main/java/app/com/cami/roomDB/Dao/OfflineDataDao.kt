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
    @Query("SELECT * FROM OfflineData where APIName =:apiName order by Id ASC")
    abstract fun getObserveDataFromDB(apiName: String): List<OfflineDataDBModel>

    /**
     * Retrieves last Offline item id from database  according to apiName
     * @param apiName represents to which method offline data is stored
     * @return last Offline item Id
     */
    @Query("SELECT Id FROM OfflineData where APIName =:apiName order by Id DESC LIMIT 1")
    abstract fun getLastAddedId(apiName: String): LiveData<Int>
/**
 * delete the OfflineDataDBModel table data
 */
@Query("DELETE FROM OfflineData")
abstract fun clearData()

/**
 * get count of the OfflineDataDBModel table data
 */
@Query("select count(Id) from OfflineData")
abstract fun getRemainData(): Int

/**
 * delete the OfflineDataDBModel table data according to id
 */
@Query("DELETE FROM OfflineData where APIName = :checklistAttachmentAPIName and JsonData  like  '%'||:id||'%'")
abstract fun clearChecklistAttachmentData(checklistAttachmentAPIName: String, id: Int)

/**
 * delete the note from table according to ObservationTableId
 */
@Query("DELETE FROM OfflineData WHERE APIName = 'SaveObservationData' and JSONData LIKE '%\"ObservationTableId\":\"'||:observationTableId||'\"%' ")
abstract fun deleteNoteFromObservationTable(observationTableId: Int)

/**
 * delete the specific data from table according to checklistAttachmentAPIName and attachmentAPIName
 */
@Query("DELETE FROM OfflineData WHERE APIName = :checklistAttachmentAPIName OR APIName = :attachmentAPIName")
abstract fun clearNoteAndChecklistData(checklistAttachmentAPIName: String, attachmentAPIName: String)
}

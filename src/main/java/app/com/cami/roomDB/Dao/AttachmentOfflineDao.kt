package app.com.cami.roomDB.Dao

import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.AttachmentOfflineData

/**
 * creating interface and declare all the queries required for Offline attachment (AttachmentOfflineData) entity
 */
@Dao
abstract class AttachmentOfflineDao : BaseDao<AttachmentOfflineData> {

    /**
     * Retrieves Offline attachment from database
     * @return Offline data
     */
    @Query("SELECT * FROM AttachmentOfflineTable")
    abstract fun getObserveDataFromDB(): List<AttachmentOfflineData>

    /**
     * delete the AttachmentOfflineData table data
     */
    @Query("DELETE FROM AttachmentOfflineTable")
    abstract fun clearData()
}

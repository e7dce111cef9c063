package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.AttachmentAlbumDBModel

/**
 * creating interface and declare all the queries required for AttachmentAlbum entity
 */
@Dao
abstract class AttachmentAlbumDao : BaseDao<AttachmentAlbumDBModel> {
    /**
     * Retrieves AttachmentAlbum list from database
     * @return AttachmentAlbum list
     */
    @Query("SELECT * FROM AttachmentAlbum WHERE ProjectId=:projectId and DocumentType IN (:documentType , 0)")
    abstract fun getAlbumDataFromDB(projectId: Int, documentType: Int): LiveData<List<AttachmentAlbumDBModel>>

    /**
     * check already AttachmentAlbum is present or not in the database
     * @param projectEquipmentID represents to which project item has AttachmentAlbum
     * @return projectEquipmentID if the AttachmentAlbum is present, else 0
     */
    @Query("SELECT ProjectEquipmentId FROM AttachmentAlbum WHERE ProjectEquipmentId=:projectEquipmentID and DocumentType =:documentType")
    abstract fun checkAlbum(projectEquipmentID: Int, documentType: Int): Int

    /**
     * delete AttachmentAlbum record from database
     * @param projectEquipmentId represents to which project item has AttachmentAlbum
     */
    @Query("DELETE FROM AttachmentAlbum WHERE ProjectEquipmentId=:projectEquipmentId and DocumentType =:documentType")
    abstract fun deleteAlbum(projectEquipmentId: Int, documentType: Int)

    /**
     * delete the AttachmentAlbum table data
     */
    @Query("DELETE FROM AttachmentAlbum")
    abstract fun clearData()
}

package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.com.cami.roomDB.entity.AttachmentDBModel

/**
 * creating interface and declare all the attachment queries for
 * Project Level and Project Item Level
 */
@Dao
abstract class AttachmentDao : BaseDao<AttachmentDBModel> {
    /**
     * Retrieves Project level attachment from database from SelectedProjectAttachment table
     * @return project level attachment list
     */
    @Query("select * from SelectedProjectAttachment")
    abstract fun getProjectLevelAttachment(): LiveData<List<AttachmentDBModel>>

    /**
     * Retrieves project item level attachment from database from AttachmentData table
     * @param id represents to which project item level attachment is related
     * @return project item level attachment list
     */
    @Query("select * from AttachmentData where ProjectEquipmentId == :id")
    abstract fun getProjectItemLevelAttachment(id : Int): LiveData<List<AttachmentDBModel>>

    /**
     * delete project level attachment from database
     */
    @Query("Delete from SelectedProjectAttachment")
    abstract fun clearProjectLevelAttachment()

    /**
     * delete project item level attachment from database
     * @param attachmentId represents to delete attachment from the id wise
     */
    @Query("Delete from AttachmentData where Id =:attachmentId")
    abstract fun deleteAttachmentFromDB(attachmentId: Int)

    /**
     * delete project item level attachment from database
     */
    @Query("Delete from AttachmentData where ProjectEquipmentId == :id")
    abstract fun clearProjectItemAttachment(id : Int)

    /**
     * delete the SelectedProjectAttachment and AttachmentData table data
     */
    @Transaction
    open fun clearData() {
        clearProjectLevelAttachment()
        clearAllItemAttachment()
    }

    @Query("DELETE FROM AttachmentData")
    protected abstract fun clearAllItemAttachment()

    /**
     * update local path in database on the particular Id wise
     */
    @Query("Update AttachmentData set LocalPath = :localPath where Id == :attachmentId")
    abstract fun updateAttachmentPath(attachmentId : Int,localPath:String)


    /**
     * get the total attachment count
     */
    @Query("select count(*) from AttachmentData where ProjectEquipmentId == :id")
    abstract fun getTotalAttachments(id : Int):Int


}

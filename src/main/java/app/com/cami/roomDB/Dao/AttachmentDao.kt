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
     * Retrieves Project level attachment (ProjectEquipmentID 0) from database
     * @return project level attachment list
     */
    @Query("SELECT * FROM Attachment WHERE ProjectEquipmentID = 0")
    abstract fun getProjectLevelAttachment(): LiveData<List<AttachmentDBModel>>

    /**
     * Retrieves project item level attachment from database
     * @param id represents to which project item level attachment is related
     * @return project item level attachment list
     */
    @Query("SELECT * FROM Attachment WHERE ProjectEquipmentID = :id")
    abstract fun getProjectItemLevelAttachment(id : Int): LiveData<List<AttachmentDBModel>>

    /**
     * delete project level attachment from database
     */
    @Query("DELETE FROM Attachment WHERE ProjectEquipmentID = 0")
    abstract fun clearProjectLevelAttachment()

    /**
     * delete project item level attachment from database
     * @param attachmentId represents to delete attachment from the id wise
     */
    @Query("DELETE FROM Attachment WHERE AttachmentId = :attachmentId")
    abstract fun deleteAttachmentFromDB(attachmentId: Int)

    /**
     * delete project item level attachment from database
     */
    @Query("DELETE FROM Attachment WHERE ProjectEquipmentID = :id")
    abstract fun clearProjectItemAttachment(id : Int)

    /**
     * delete the project level and project item level attachment data
     */
    @Transaction
    open fun clearData() {
        clearProjectLevelAttachment()
        clearAllItemAttachment()
    }

    @Query("DELETE FROM Attachment WHERE ProjectEquipmentID != 0")
    protected abstract fun clearAllItemAttachment()

    /**
     * update document path in database on the particular Id wise
     */
    @Query("UPDATE Attachment SET DocumentPath = :localPath WHERE AttachmentId = :attachmentId")
    abstract fun updateAttachmentPath(attachmentId : Int,localPath:String)


    /**
     * get the total attachment count
     */
    @Query("SELECT COUNT(*) FROM Attachment WHERE ProjectEquipmentID = :id")
    abstract fun getTotalAttachments(id : Int):Int


}

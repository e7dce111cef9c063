package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.ChecklistAttachmentDBModel

/**
 * creating interface and declare all the queries required for ChecklistAttachmentData entity
 */
@Dao
abstract class ChecklistAttachmentDao : BaseDao<ChecklistAttachmentDBModel> {
    /**
     * Retrieves ChecklistAttachment list from database (ChecklistAttachment table)
     * @param checklistDetailsId represents to which checklist detail it is related
     * @return ChecklistAttachment list
     */
    @Query("SELECT * FROM ChecklistAttachment WHERE CheckListDetailsId=:checklistDetailsId")
    abstract fun getAllChecklistAttachmentDataFromDB(checklistDetailsId: Int): LiveData<List<ChecklistAttachmentDBModel>>

    /**
     * delete the ChecklistAttachment table data
     */
    @Query("DELETE FROM ChecklistAttachment")
    abstract fun clearData()

    /**
     * delete the checklist attachment item from table according to checklistAttachmentId
     */
    @Query("DELETE FROM ChecklistAttachment WHERE CheckListAttachmentId=:checkListAttachmentId")
    abstract fun deleteChecklistAttachmentFromDb(checkListAttachmentId: Int)

    /**
     * delete attachment of checklist detail
     * @param checkListDetailsId represents to which checklist detail has attachment
     */
    @Query("DELETE FROM ChecklistAttachment where CheckListDetailsId=:checkListDetailsId")
    abstract fun clearAttachmentData(checkListDetailsId: Int)
}

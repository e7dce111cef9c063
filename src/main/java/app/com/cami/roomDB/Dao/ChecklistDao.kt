package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.ChecklistDBModel

/**
 * creating interface and declare all the queries required for Checklist entity
 */
@Dao
abstract class ChecklistDao : BaseDao<ChecklistDBModel> {
    /**
     * Retrieves Checklist list from database
     * @param projectEquipmentId represents to which project item it is related.
     * @return Checklist list
     */
    @Query("select * from Checklist where ProjectEquipmentId == :projectEquipmentId and ChecklistTypeDelete = 0 order by ChecklistCreatedDate desc")
    abstract fun getChekckListDataFromDatabase(projectEquipmentId: Int): LiveData<List<ChecklistDBModel>>

    /**
     * get all total checklist count according to project item
     * @param projectEquipmentId represents to which project item it is related.
     * @return total checklist count
     */
    @Query("select sum(TotalChecklistCount) from Checklist where ProjectEquipmentId == :projectEquipmentId and ChecklistTypeDelete = 0")
    abstract fun getAllTotalChecklistCount(projectEquipmentId: Int): Int

    /**
     * get all completed checklist count according to project item
     * @param projectEquipmentId represents to which project item it is related.
     * @return completed checklist count
     */
    @Query("select sum(CompletedChecklistCount) from Checklist where ProjectEquipmentId == :projectEquipmentId and ChecklistTypeDelete = 0")
    abstract fun getAllCompletedChecklistCount(projectEquipmentId: Int): Int

    /**
     * delete the Checklist table data
     */
    @Query("DELETE FROM Checklist")
    abstract fun clearData()

    /**
     * update completed data for checklist
     */
    @Query("Update Checklist Set CompletedChecklistCount =:completedChecklistCount where Id == :checkListId")
    abstract fun updateChecklistProgress(checkListId: Int, completedChecklistCount: Int)


    /**
     * update checklist status in the checkList (if user added any checkout details that time update checklist status = 1 else 0)
     */
    @Query("update Checklist set ChecklistStatus=:checklistStatus where Id=:checkListId")
    abstract fun updateChecklistStatus(checkListId: Int, checklistStatus: Int)

    /**
     * update checklist Details count
     */
    @Query("update Checklist set TotalChecklistCount =:totalAllChecklistCount where Id=:checkListID")
    abstract fun updateChecklistDetailsCount(checkListID: Int, totalAllChecklistCount: Int)

    /**
     * delete checklist according checkListId from table
     */
    @Query("DELETE FROM Checklist WHERE Id =:checkListId")
    abstract fun deleteChecklistInDB(checkListId: Int)

    // -------- Start system check checklist ----------------
    /**
     * get all total checklist count of System check according to system check id
     */
    @Query("select sum(TotalChecklistCount) from Checklist where SystemCheckId == :systemCheckId")
    abstract fun getAllSystemCheckTotalChecklistCount(systemCheckId: Int): Int

    /**
     * get all completed checklist count of  System check according to system check id
     */
    @Query("select sum(CompletedChecklistCount) from Checklist where SystemCheckId == :systemCheckId")
    abstract fun getAllSystemCheckCompletedChecklistCount(systemCheckId: Int): Int

    // -------- Start Project checklist----------------
    /**
     * get all total checklist count of Project according to project id
     */
    @Query("select sum(TotalChecklistCount) from Checklist where ProjectId == :projectId and Checklist.ChecklistTypeDelete == 0")
    abstract fun getAllProjectTotalChecklistCount(projectId: Int): Int

    /**
     * get all completed checklist count of  Project according to project  id
     */
    @Query("select sum(CompletedChecklistCount) from Checklist where ProjectId == :projectId and Checklist.ChecklistTypeDelete == 0")
    abstract fun getAllProjectCheckCompletedChecklistCount(projectId: Int): Int

}

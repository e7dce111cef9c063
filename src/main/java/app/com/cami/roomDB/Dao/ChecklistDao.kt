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
    @Query("SELECT * FROM ChecklistTable where ProjectEquipmentId=:projectEquipmentId")
    abstract fun getChekckListDataFromDatabase(projectEquipmentId: Int): LiveData<List<ChecklistDBModel>>

    /**
     * get all total checklist count according to project item
     * @param projectEquipmentId represents to which project item it is related.
     * @return total checklist count
     */
    @Query("SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable WHERE ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=:projectEquipmentId")
    abstract fun getAllTotalChecklistCount(projectEquipmentId: Int): Int

    /**
     * get all completed checklist count according to project item
     * @param projectEquipmentId represents to which project item it is related.
     * @return completed checklist count
     */
    @Query("SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable WHERE ChecklistDetailsTable.Checked=1 AND ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=:projectEquipmentId")
    abstract fun getAllCompletedChecklistCount(projectEquipmentId: Int): Int

    /**
     * delete the Checklist table data
     */
    @Query("DELETE FROM ChecklistTable")
    abstract fun clearData()

    /**
     * update completed data for checklist
     */
    @Query("UPDATE ChecklistTable SET CompletedChecklist=:completedChecklistCount WHERE CheckListID =:checkListId")
    abstract fun updateChecklistProgress(checkListId: Int, completedChecklistCount: Int)


    /**
     * update checklist status in the checkList (if user added any checkout details that time update checklist status = 1 else 0)
     */
    @Query("UPDATE ChecklistTable SET Status=:checklistStatus WHERE CheckListID =:checkListId")
    abstract fun updateChecklistStatus(checkListId: Int, checklistStatus: Int)

    /**
     * update checklist Details count
     */
    @Query("UPDATE ChecklistTable SET TotalChecklistDetail=:totalAllChecklistCount WHERE CheckListID =:checkListID")
    abstract fun updateChecklistDetailsCount(checkListID: Int, totalAllChecklistCount: Int)

    /**
     * delete checklist according checkListId from table
     */
    @Query("DELETE FROM ChecklistTable WHERE CheckListID =:checkListId")
    abstract fun deleteChecklistInDB(checkListId: Int)

    // -------- Start system check checklist ----------------
    /**
     * get all total checklist count of System check according to system check id
     */
    @Query("SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable LEFT JOIN ProjectItemTable LEFT JOIN SystemCheckTable WHERE ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=ProjectItemTable.ProjectEquipmentId AND ProjectItemTable.SystemCheckId=SystemCheckTable.SystemCheckId AND  SystemCheckTable.SystemCheckId=:systemCheckId")
    abstract fun getAllSystemCheckTotalChecklistCount(systemCheckId: Int): Int

    /**
     * get all completed checklist count of  System check according to system check id
     */
    @Query("SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable LEFT JOIN ProjectItemTable LEFT JOIN SystemCheckTable WHERE ChecklistDetailsTable.Checked=1 AND ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=ProjectItemTable.ProjectEquipmentId AND ProjectItemTable.SystemCheckId=SystemCheckTable.SystemCheckId AND SystemCheckTable.SystemCheckId=:systemCheckId")
    abstract fun getAllSystemCheckCompletedChecklistCount(systemCheckId: Int): Int

    // -------- Start Project checklist----------------
    /**
     * get all total checklist count of Project according to project id
     */
    @Query("SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable LEFT JOIN ProjectItemTable LEFT JOIN ProjectsTable WHERE ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=ProjectItemTable.ProjectEquipmentId AND ProjectItemTable.ProjectId=ProjectsTable.ProjectId AND ProjectsTable.ProjectId=:projectId")
    abstract fun getAllProjectTotalChecklistCount(projectId: Int): Int

    /**
     * get all completed checklist count of  Project according to project  id
     */
    @Query("SELECT COUNT(CheckListDetailsId) FROM ChecklistDetailsTable LEFT JOIN ChecklistTable LEFT JOIN ProjectItemTable LEFT JOIN ProjectsTable WHERE ChecklistDetailsTable.Checked=1 AND ChecklistDetailsTable.ChecklistId=ChecklistTable.CheckListID AND ChecklistTable.ProjectEquipmentId=ProjectItemTable.ProjectEquipmentId AND ProjectItemTable.ProjectId=ProjectsTable.ProjectId AND ProjectsTable.ProjectId=:projectId")
    abstract fun getAllProjectCheckCompletedChecklistCount(projectId: Int): Int

}

package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.ProjectItemDBModel

/**
 * creating interface and declare all the queries required for ProjectItem entity
 */
@Dao
abstract class ProjectItemDao : BaseDao<ProjectItemDBModel> {
    /**
     * Retrieves ProjectItem list from database
     * @param projectId represents to which project item it is related.
     * @return ProjectItem list
     */
    @Query("SELECT * FROM ProjectItemTable WHERE ProjectId=:projectId AND SystemCheckId=:systemCheckId")
    abstract fun getAllProjectItemData(projectId: Int, systemCheckId: Int): LiveData<List<ProjectItemDBModel>>

    /**
     * delete the ProjectItem table data
     */
    @Query("DELETE FROM ProjectItemTable")
    abstract fun clearData()

    /**
     * update the ProjectItem count
     */
    @Query("UPDATE ProjectItemTable SET TotalChecklist=:totalChecklistCount, CompletedChecklist=:completedChecklistCount WHERE ProjectEquipmentId =:projectEquipmentId")
    abstract fun updateProjectItemChecklistCount(
        projectEquipmentId: Int,
        totalChecklistCount: Int,
        completedChecklistCount: Int
    )

    /**
     * delete the project item table data
     */
    @Query("DELETE FROM ProjectItemTable WHERE ProjectEquipmentId=:projectEquipmentId")
    abstract fun deleteProjectItemFromDB(projectEquipmentId: Int)

    /**
     * get the project item with count
     */
    @Query("SELECT COUNT(ProjectId) FROM ProjectItemTable WHERE ProjectId=:projectId")
    abstract fun getProjectTableProjectItemCount(projectId: Int): Int


    /**
     * get project item Data from database (to check qr project item, ref photo , not)
     * @param projectId represents QR belong to which project
     * @param resultText represents QR value
     */

    @Query("SELECT * FROM ProjectItemTable WHERE ProjectId=:projectId AND ScanTag=:resultText")
    abstract fun getEquipmentDetailsFromDatabase(projectId: Int, resultText: String): LiveData<ProjectItemDBModel>

    /**
     * get system check project items count
     */
    @Query("SELECT COUNT(SystemCheckId) FROM ProjectItemTable WHERE SystemCheckId=:systemCheckId")
    abstract fun getSystemCheckProjectItemCount(systemCheckId: Int): Int

}

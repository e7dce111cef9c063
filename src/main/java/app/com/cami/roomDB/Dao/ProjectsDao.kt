package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.ProjectsDBModel

/**
 * creating interface and declare all the queries required for Project entity
 */
@Dao
abstract class ProjectsDao : BaseDao<ProjectsDBModel> {

    /**
     * Retrieves project list from database
     * @return project list
     */
    @Query("SELECT * FROM ProjectsTable ORDER BY isSelected DESC, ProjectId DESC")
    abstract fun getSelectedProjectDataFromDatabase(): LiveData<List<ProjectsDBModel>>

    /**
     * Retrieves selected projects site names from database
     * @return site project list
     */
    @Query("SELECT ProjectName FROM ProjectsTable WHERE isSelected = 1")
    abstract fun getAllProjectsFromDatabase(): LiveData<List<String>>

    /**
     * delete the project table data
     */
    @Query("DELETE FROM ProjectsTable")
    abstract fun clearData()

    /**
     * update selected project
     */
    @Query("UPDATE ProjectsTable SET isSelected = :isSelected WHERE ProjectId = :projectID")
    abstract fun updateSelectedProjectData(projectID: Int, isSelected: Int);

    /**
     * update cardview details
     */
    @Query("UPDATE ProjectsTable SET No_Of_Parts = :itemCount WHERE ProjectId = :projectId")
    abstract fun updateProjectItemCount(projectId: Int, itemCount: Int)

    /**
     * update total and completed checklist count of the project
     */
    @Query("UPDATE ProjectsTable SET TotalChecklist = :totalAllProjectChecklistCount, CompletedChecklist = :completedAllProjectChecklistCount WHERE ProjectId = :projectId")
    abstract fun updateProjectChecklistCount(
        projectId: Int,
        totalAllProjectChecklistCount: Int,
        completedAllProjectChecklistCount: Int
    )

    /**
     * update project details according to projectId
     */
    @Query("UPDATE ProjectsTable SET ProjectName = :projectName, StartDate = :startDate, EndDate = :endDate, Location = :location, PhoneNumber = :phoneNumber, ContactName = :contactName, ContactEmail = :contactEmail WHERE ProjectId = :projectId")
    abstract fun updateProjectDetails(
        projectId: Int, projectName: String,
        startDate: String,
        endDate: String,
        location: String,
        phoneNumber: String,
        contactName: String,
        contactEmail: String
    )

}

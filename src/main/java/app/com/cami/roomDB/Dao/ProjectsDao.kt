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
    @Query("select * from Projects order by IsSelected Desc,AddedDate Desc")
    abstract fun getSelectedProjectDataFromDatabase(): LiveData<List<ProjectsDBModel>>

    /**
     * Retrieves selected projects site names from database
     * @return site project list
     */
    @Query("select SiteProject from Projects where IsSelected == 1")
    abstract fun getAllProjectsFromDatabase(): LiveData<List<String>>

    /**
     * delete the project table data
     */
    @Query("DELETE FROM Projects")
    abstract fun clearData()

    /**
     * update selected project
     */
    @Query("update Projects set IsSelected = :isSelected where ProjectId == :projectID")
    abstract fun updateSelectedProjectData(projectID: Int, isSelected: Int);

    /**
     * update cardview details
     */
    @Query("update Projects set TotalNotes = :itemCount where ProjectId == :projectId")
    abstract fun updateProjectItemCount(projectId: Int, itemCount: Int)

    /**
     * update total and completed checklist count of the project
     */
    @Query("UPDATE Projects SET TotalAllProjectChecklistCount = :totalAllProjectChecklistCount, CompletedAllProjectChecklistCount = :completedAllProjectChecklistCount WHERE ProjectId == :projectId")
    abstract fun updateProjectChecklistCount(
        projectId: Int,
        totalAllProjectChecklistCount: Int,
        completedAllProjectChecklistCount: Int
    )

    /**
     * update project details according to projectId
     */
    @Query("UPDATE Projects SET Name = :projectName,Date = :location,CompletionDate=:endDate,DueDate=:startDate,EndUser=:phoneNumber,Address=:contactName,Comments=:contactEmail where ProjectId == :projectId")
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

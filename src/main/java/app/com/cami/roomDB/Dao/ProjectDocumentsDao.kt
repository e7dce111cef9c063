package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.ProjectDocumentsDBModel

/**
 * creating interface and declare all the queries required for ProjectDocuments entity
 */
@Dao
abstract class ProjectDocumentsDao : BaseDao<ProjectDocumentsDBModel> {
    /**
     * Retrieves ProjectDocuments list from database
     * @return ProjectDocuments list
     */
    @Query("select * from ProjectDocumentsDBTable")
    abstract fun getAllProjectDocumentsFromDB(): LiveData<List<ProjectDocumentsDBModel>>

    /**
     * delete the ProjectDocuments table data
     */
    @Query("DELETE FROM ProjectDocumentsDBTable")
    abstract fun clearData()

}

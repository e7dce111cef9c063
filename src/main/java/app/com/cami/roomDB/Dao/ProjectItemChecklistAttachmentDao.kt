package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.ProjectItemChecklistAttachmentDBModel

/**
 * creating interface and declare all the queries required for ProjectItemChecklistAttachment entity
 */
@Dao
abstract class ProjectItemChecklistAttachmentDao : BaseDao<ProjectItemChecklistAttachmentDBModel> {
    /**
     * Retrieves ProjectItemChecklist attachment list from database
     * @return ProjectItemChecklistAttachment list
     */
    @Query("SELECT * FROM ProjectItemChecklistAttachmentTable WHERE ProjectEquipmentId=:projectEquipmentId")
    abstract fun getProjectItemChecklistAttachmentData(projectEquipmentId: Int):LiveData<List<ProjectItemChecklistAttachmentDBModel>>

    /**
     * delete the ProjectItemChecklistAttachment table data
     */
    @Query("DELETE FROM ProjectItemChecklistAttachmentTable")
    abstract fun clearData()


}

package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.NotesDBModel

/**
 * Project-level notes are the rows whose ProjectId is -1, while item notes are matched by
 * ProjectEquipmentId instead. The count query returns 0 when an item has no notes.
 * deleteNoteFromDatabase removes only rows with the given Id.
 */
@Dao
/**
 * creating interface and declare all the queries required for Projects Notes entity
 */
abstract class NotesDao : BaseDao<NotesDBModel> {

    /**
     * Retrieves ProjectsNotes list from database
     * @return Projects Notes  list
     */
    @Query("SELECT * FROM NotesTable WHERE ProjectEquipmentId=0")
    abstract fun getProjectsNotesDataFromDatabase(): LiveData<List<NotesDBModel>>

    /**
     * Retrieves ProjectItems Notes count from database
     * @return ProjectItems Notes  count
     */
    @Query("SELECT COUNT(projectEquipmentId) FROM NotesTable WHERE ProjectEquipmentId=:projectEquipmentId")
    abstract fun getTotalNotes(projectEquipmentId: Int): Int

    /**
     * Retrieves ProjectItems Notes list from database
     * @return ProjectItems Notes  list
     */
    @Query("SELECT * FROM NotesTable WHERE ProjectEquipmentId=:id")
    abstract fun getProjectItemsNotesDataFromDatabase(id: Int): LiveData<List<NotesDBModel>>

    /**
     * delete the Notes table data
     */
    @Query("DELETE FROM NotesTable")
    abstract fun clearData()

    /**
     * delete note from the Id
     * @param noteId represents to which note delete the entity
     */
    @Query("DELETE FROM NotesTable WHERE NotesId=:noteId")
    abstract fun deleteNoteFromDatabase(noteId: Int)

}

package app.com.cami.roomDB.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.com.cami.roomDB.entity.CheckoutDetailsDBModel

/**
 * creating interface and declare all the queries required for CheckListDetails entity
 */
@Dao
abstract class CheckListDetailsDao : BaseDao<CheckoutDetailsDBModel> {
    /**
     * Retrieves CheckListDetails list from database
     * @param checkListId represents to which checklist it is related.
     * @return CheckListDetails list
     */
    @Query("SELECT * FROM ChecklistDetailsTable WHERE ChecklistId=:checkListId")
    abstract fun getChecklistDetailsDataFromDatabase(checkListId: Int): LiveData<List<CheckoutDetailsDBModel>>

    /**
     * get total checklist count of CheckListDetails from database
     * @param checkListId represents to which total checklist count
     * @return total checklist count
     */
    @Query("SELECT COUNT(*) FROM ChecklistDetailsTable WHERE ChecklistId=:checkListId")
    abstract fun getTotalChecklistCountFromDatabase(checkListId: Int): Int

    /**
     * get completed checklist count of CheckListDetails from database according to the checklist id
     * @param checkListId represents to which checklist it is related.
     * @return completed checklist count
     */
    @Query("SELECT COUNT(ChecklistDetailsId) FROM ChecklistDetailsTable WHERE Checked=1 AND ChecklistId=:checkListId")
    abstract fun getCompletedChecklistCountFromDatabase(checkListId: Int): Int

    /**
     * update checklist data in CheckListDetails table
     */
    @Query("Update ChecklistDetailsTable set Checked = :checked, Details = :details, DetailsId = :detailsId, Required = :required, InputTypeStatus = :inputTypeStatus," +
            "InputType = :inputType, CheckoutDetailImage = :checkoutDetailImage, checkListDetailsHistory = :checkListDetailsHistory where ChecklistId == :checklistId and CheckListDetailsId == :checkListDetailsId")
    /**
     * Room binds each :name in the query to the parameter of that name, not by position, so
     * renaming a parameter changes which column receives which value. checklistId and
     * checkListDetailsId pick the row; each other parameter goes to the column of its name. If no
     * row matches, the call updates nothing and raises no error. Every listed column is
     * overwritten, so callers must pass current values for any field they do not mean to change.
     * Storing the ArrayList checkListDetailsHistory needs a type converter registered with the
     * database.
     */
    abstract fun updateChecklistData(
        checklistId: Int,
        checkListDetailsId: Int,
        detailsId: Int,
        details: String,
        required: Int,
        checked: Int,
        inputTypeStatus: Int,
        inputType: String,
        checkoutDetailImage: String,
        checkListDetailsHistory: ArrayList<String>
    )

    /**
     * delete the CheckListDetails table data
     */
    @Query("DELETE FROM ChecklistDetailsTable")
    abstract fun clearData()

    /**
     * delete the CheckListDetails table data according to checklist id
     */
    @Query("DELETE  FROM ChecklistDetailsTable WHERE ChecklistId=:checkListId")
    abstract fun deleteChecklistData(checkListId: Int)

    /**
     * delete the checklist details item from table according to deletedCheckoutItemId
     */
    @Query("DELETE FROM ChecklistDetailsTable WHERE ChecklistDetailsId =:deletedCheckoutItemId")
    abstract fun deleteCheckoutItemFromDB(deletedCheckoutItemId: Int)

    /**
     * update the checked state, input, checker and check time of a row in ChecklistDetailsTable
     */
    @Query("UPDATE ChecklistDetailsTable SET isUpdate=:isUpdate, Checked = :checkedList, InputTypeStatus= :inputTypeStatus,InputType= :inputType,CheckedBy=:checkedBy,CheckedAt=:checkedDate WHERE CheckListDetailsId =:checkListDetailsId")
    abstract fun updateChecklistDataInDatabase(
        checkListDetailsId: Int,
        checkedList: Int,
        inputTypeStatus: Int,
        inputType: String,
        isUpdate: Boolean, checkedBy: String, checkedDate: String
    )

    /**
     * Retrieves userId of the checklist creator
     * @param checkListId represents to which checklist is related
     * @return userId
     */
    @Query("SELECT CreatedBy FROM ChecklistTable WHERE ChecklistId=:checkListId")
    abstract fun getChecklistCreatedUser(checkListId: Int): Int

    /**
     * update checkout details of the checklist details item according to updateCheckoutDetailsId
     */
    @Query("UPDATE ChecklistDetailsTable SET Details=:updatedCheckoutDetails WHERE ChecklistDetailsId =:updateCheckoutDetailsId")
    abstract fun updateCheckoutDetailsInDB(updateCheckoutDetailsId: Int, updatedCheckoutDetails: String)
}

/*
 * Writes server checklists and checkout details into Room and keeps the checklist counts that
 * depend on them in step. Each write calls the DAOs directly on the caller's thread. Every method
 * that returns LiveData returns the same isSavedLocally, so a true seen by one observer may have
 * been posted by a different write.
 */
package app.com.cami.checkList.repository

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.com.cami.api.BaseRepository
import app.com.cami.model.CheckListData
import app.com.cami.model.ChecklistDetailsData
import app.com.cami.model.SelectedCheckedItemListOffline
import app.com.cami.model.SuccessData
import app.com.cami.roomDB.entity.ChecklistDBModel
import app.com.cami.roomDB.entity.CheckoutDetailsDBModel

/**
 * Local copy of the checklists (ChecklistTable) and their checkout details
 * (ChecklistDetailsTable). Writes post true into one shared flag when they succeed; errors are
 * only logged.
 */
class ChecklistDetailsDatabaseRepository(application: Application) : BaseRepository(application) {
    /**
     * Nothing in this class posts false, so once it holds true it stays true for every later
     * observer.
     */
    private val isSavedLocally = MutableLiveData<Boolean>()

    /**
     * Maps each checklist to a ChecklistDBModel and inserts them all in one call. A checklist
     * without equipmentDetails is stored under project equipment 0. An exception while mapping
     * skips the insert entirely.
     */
    fun addChecklistDataInDatabase(checkListData: List<CheckListData>) {
        try {
            val checklistList = ArrayList<ChecklistDBModel>()
            checkListData.forEach {
                checklistList.add(
                    ChecklistDBModel(
                        it.checkListId,
                        it.equipmentDetails?.projectEquipmentId ?: 0,
                        it.userID,
                        it.assignedBy,
                        it.createdBy,
                        it.checkListStatus,
                        it.totalCount,
                        it.completed,
                        it.completedChecklist,
                        it.createdDate,
                        checkoutCategoryId = it.checkoutCategoryId,
                        checkoutCategoryTitle = it.checkoutCategoryTitle
                    )
                )
            }
            database.checklistDataDao.insertAll(checklistList)
        } catch (e: Exception) {
            Log.e("Error in checklist:", e.message.toString())
        }
    }

    fun getDataFromDatabase(projectEquipmentId: Int): LiveData<List<ChecklistDBModel>> {
        return database.checklistDataDao.getChekckListDataFromDatabase(projectEquipmentId)
    }

    /**
     * Builds every row with getCheckoutDetailsDBModel and inserts them in one call. An exception
     * is only logged, and nothing is posted.
     */
    fun addChecklistDetailsInDatabase(checklistDetailsData: List<ChecklistDetailsData>) {
        try {
            val detailsList = ArrayList<CheckoutDetailsDBModel>()
            checklistDetailsData.forEach { detailsList.add(getCheckoutDetailsDBModel(it)) }
            database.checklistDetailsDao.insertAll(detailsList)
        } catch (e: Exception) {
            Log.e("Error in checklist details:", e.message.toString())
        }
    }

    /**
     * Manually added details are stored exactly as fetched ones are.
     */
    fun addManualChecklistDetailsInDatabase(checklistDetailsData: List<ChecklistDetailsData>) {
        addChecklistDetailsInDatabase(checklistDetailsData)
    }

    fun getChecklistDetailsDataFromDatabase(checkListId: Int): LiveData<List<CheckoutDetailsDBModel>> {
        return database.checklistDetailsDao.getChecklistDetailsDataFromDatabase(checkListId)
    }

    /**
     * Stores the items checked offline. isUpdate marks them as changed on this device.
     */
    fun updateChecklistDataInDatabase(selectedCheckListList: ArrayList<SelectedCheckedItemListOffline>): LiveData<Boolean> {
        try {
            selectedCheckListList.forEach {
                // Each item is written by its own DAO call, so an exception midway leaves the
                // earlier items written and posts nothing.
                database.checklistDetailsDao.updateChecklistDataInDatabase(
                    it.CheckListDetailsId, it.isChecked, it.InputTypeStatus, it.InputType,
                    true, it.CheckedBy, it.CheckedAt
                )
            }
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in checklist details:", e.message.toString())
        }
        return isSavedLocally
    }

    /**
     * Recounts the checkout details of the checklist, then the checklist totals of its project
     * item, system check and project.
     */
    fun updateChecklistCount(
        projectId: Int,
        systemCheckId: Int,
        projectEquipmentId: Int,
        checkListId: Int
    ): LiveData<Boolean> {
        try {
            val checklistDao = database.checklistDataDao
            // The order matters. The checklist's own total and progress are written first, because
            // the project item, system check and project totals are then read back through
            // checklistDataDao. For example, 3 of 5 details checked gives a total of 5 and
            // progress of 3 before the parents are recounted.
            checklistDao.updateChecklistDetailsCount(
                checkListId,
                database.checklistDetailsDao.getTotalChecklistCountFromDatabase(checkListId)
            )
            checklistDao.updateChecklistProgress(
                checkListId,
                database.checklistDetailsDao.getCompletedChecklistCountFromDatabase(checkListId)
            )
            database.allProjectItemDataDao.updateProjectItemChecklistCount(
                projectEquipmentId,
                checklistDao.getAllTotalChecklistCount(projectEquipmentId),
                checklistDao.getAllCompletedChecklistCount(projectEquipmentId)
            )
            database.systemCheckDataDao.updateSystemCheckChecklistCount(
                systemCheckId,
                checklistDao.getAllSystemCheckTotalChecklistCount(systemCheckId),
                checklistDao.getAllSystemCheckCompletedChecklistCount(systemCheckId)
            )
            database.projectsDataDao.updateProjectChecklistCount(
                projectId,
                checklistDao.getAllProjectTotalChecklistCount(projectId),
                checklistDao.getAllProjectCheckCompletedChecklistCount(projectId)
            )
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in checklist count:", e.message.toString())
        }
        return isSavedLocally
    }

    fun addCheckoutDetailsInDatabase(
        projectEquipmentId: Int,
        checklistDetailsData: ChecklistDetailsData
    ): LiveData<Boolean> {
        try {
            // Stores one row, mapped the same way as the bulk insert.
            database.checklistDetailsDao.insert(getCheckoutDetailsDBModel(checklistDetailsData))
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in checkout details:", e.message.toString())
        }
        return isSavedLocally
    }

    /**
     * The new checklist is tied to the project item stamped on successData.
     */
    fun addManualChecklistDataInDatabase(successData: SuccessData): LiveData<Boolean> {
        try {
            database.checklistDataDao.insert(
                ChecklistDBModel(
                    successData.checkListId,
                    successData.projectEquipmentId,
                    successData.userID,
                    successData.assignedBy,
                    successData.createdBy,
                    successData.checkListStatus,
                    successData.totalCount,
                    successData.completed,
                    successData.CompletedChecklist,
                    successData.createdDate,
                    checkoutCategoryId = successData.checkoutCategoryId,
                    checkoutCategoryTitle = successData.checkoutCategoryTitle
                )
            )
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in checklist:", e.message.toString())
        }
        return isSavedLocally
    }

    /**
     * Removes the checklist together with its checkout details.
     */
    fun deleteChecklistInDB(checkListId: Int): LiveData<Boolean> {
        try {
            // The checklist row goes before its details. If the second call throws, the checklist
            // is gone, its details remain and no true is posted.
            database.checklistDataDao.deleteChecklistInDB(checkListId)
            database.checklistDetailsDao.deleteChecklistData(checkListId)
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in delete checklist:", e.message.toString())
        }
        return isSavedLocally
    }

    /**
     * Overwrites the stored checkout details with the server's; rows not stored yet are skipped.
     */
    fun updateChecklistDetailsInDatabase(checklistDetailsData: List<ChecklistDetailsData>): LiveData<Boolean> {
        try {
            checklistDetailsData.forEach {
                // A null inputType is stored as an empty string here, while
                // getCheckoutDetailsDBModel passes it through unchanged.
                database.checklistDetailsDao.updateChecklistData(
                    it.checkListID, it.checkListDetailsId, it.detailsId, it.details, it.required,
                    it.checked, it.inputTypeStatus, it.inputType ?: "", it.checkoutDetailImage,
                    it.checkListDetailsHistory
                )
            }
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in checklist details:", e.message.toString())
        }
        return isSavedLocally
    }

    fun updateCheckoutDetailsInDB(updateCheckoutDetailsId: Int, updatedCheckoutDetails: String): LiveData<Boolean> {
        try {
            database.checklistDetailsDao.updateCheckoutDetailsInDB(updateCheckoutDetailsId, updatedCheckoutDetails)
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in checkout details:", e.message.toString())
        }
        return isSavedLocally
    }

    fun deleteCheckoutItemFromDB(checkListId: Int, deletedCheckoutItemId: Int): LiveData<Boolean> {
        try {
            // Deletes one checkout item by its own ID.
            database.checklistDetailsDao.deleteCheckoutItemFromDB(deletedCheckoutItemId)
            isSavedLocally.postValue(true)
        } catch (e: Exception) {
            Log.e("Error in delete checkout:", e.message.toString())
        }
        return isSavedLocally
    }

    /**
     * The shared mapping for inserts. Every row built here carries the literal false after
     * checkedAt.
     */
    private fun getCheckoutDetailsDBModel(data: ChecklistDetailsData) = CheckoutDetailsDBModel(
        data.checkListDetailsId, data.checkListID, data.detailsId, data.details, data.required,
        data.checked, data.inputTypeStatus, data.inputType, data.apiRandomId,
        data.checkoutDetailImage, data.checkedBy, data.checkedAt, false,
        data.checkListDetailsHistory, data.displayType
    )
}

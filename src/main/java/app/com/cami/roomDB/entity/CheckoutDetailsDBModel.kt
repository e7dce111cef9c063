/*
 * Stores each checklist detail item as a Room row, with checklistId linking it to its checklist
 * and fields for checked state, image, checker and history.
 */
package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.ArrayList

/**
 * Because of autoGenerate, Room treats a key of 0 on insert as unset and assigns a new one; the
 * history list needs a registered type converter to be stored.
 */
@Entity(tableName = "ChecklistDetailsTable")
data class CheckoutDetailsDBModel(
    @PrimaryKey(autoGenerate = true) var checkListDetailsId: Int,
    var checklistId: Int,
    var detailsId: Int,
    var details: String,
    var required: Int,
    var checked: Int,
    var inputTypeStatus: Int,
    var inputType: String? = "",
    var apiRandomId: String? = "",
    var checkoutDetailImage: String = "",
    var checkedBy: String? = "",
    var checkedAt: String? = "",
    var isUpdate: Boolean = false,
    var checkListDetailsHistory: ArrayList<String> = ArrayList(),
    var displayType: Int
)

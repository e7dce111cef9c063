/*
 * Equipment id and name with a mutable selection flag, false by default.
 */
package app.com.cami.model

data class SelectedEquipmentData(
    val equipmentId: Int,
    val equipmentName: String,
    var isCheck :Boolean =false
)

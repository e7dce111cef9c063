/*
 * Records a checklist detail's checked flag and input type, all mutable.
 */
package app.com.cami.model

data class  SelectedCheckedItemList(
        var CheckListDetailsId:Int,
        var isChecked:Int,
        var InputTypeStatus:Int,
        var InputType:String,
        )

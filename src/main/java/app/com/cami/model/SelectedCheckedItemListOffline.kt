/*
 * A checklist selection that also keeps who checked it and when, as plain strings.
 */
package app.com.cami.model

data class  SelectedCheckedItemListOffline(
        var CheckListDetailsId:Int,
        var isChecked:Int,
        var InputTypeStatus:Int,
        var InputType:String,
        var CheckedBy:String,
        var CheckedAt:String,
        )

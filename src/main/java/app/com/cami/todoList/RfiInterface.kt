/*
 * Callbacks for RFI data, through which edit, delete, add, complete and filter-change results come
 * back.
 */
package app.com.cami.todoList

import app.com.cami.model.GetRfiListModel

interface RfiInterface {
    fun onEditSuccess(todoId: Int, rfiData: GetRfiListModel.RfiData)
    fun onDeleteToDo(todoId: Int)
    fun onAddToDoSuccess(rfiData: GetRfiListModel.RfiData)
    fun onCompleteToDoSuccess(todoId: Int)
    fun onFilterChange(todoDataList: ArrayList<GetRfiListModel.RfiData>)
}

/*
 * Callbacks that the host activity calls on the to-do fragment after an add, edit, completion,
 * delete or filter change.
 */
package app.com.cami.todoList

import app.com.cami.model.TodoItemListData

interface ToDoInterface {
    fun onCompleteToDoSuccess(todoId:Int)
    fun onEditSuccess(todoId: Int, data: TodoItemListData)
    fun onAddToDoSuccess(data: TodoItemListData)
    fun onDeleteToDo(todoId: Int)
    fun onFilterChange(todoDataList: java.util.ArrayList<TodoItemListData>)
}

package app.com.cami.todoList.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.com.cami.model.TodoItemListData
import app.com.cami.todoList.ProjectItemToDoFragment
import app.com.cami.todoList.ToDoFragment

class ToDoPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var projectToDoList : ArrayList<TodoItemListData>,
    private var projectItemTodoList: ArrayList<TodoItemListData>,
    private var flag: Int,
    private var loggedUserId: Int
) :
    FragmentStateAdapter(fragmentManager,lifecycle){

    override fun getItemCount(): Int {
        return 2;
    }

    override fun createFragment(position: Int): Fragment {
        when(position){
            0 -> return ToDoFragment.newInstance(projectToDoList,flag,-1,loggedUserId)
            1 -> return ProjectItemToDoFragment.newInstance(projectItemTodoList,flag,-1,loggedUserId)
        }
        // Positions other than 0 and 1 fall back to the page-0 fragment.
        return ToDoFragment.newInstance(projectToDoList,flag,-1,loggedUserId)
    }

}

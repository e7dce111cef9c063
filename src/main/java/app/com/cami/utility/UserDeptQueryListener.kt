/*
 * Filters the assign-to-do user adapter from a SearchView: each text change filters at once, while
 * submit filters only if some user's name contains the query.
 */
package app.com.cami.utility

import androidx.appcompat.widget.SearchView
import app.com.cami.model.GetListForAssignToDoData
import app.com.cami.todoList.adapter.UserDeptForAssignToDoAdapter

class UserDeptQueryListener(
    private val assignDataList: List<GetListForAssignToDoData>,
    private val userDeptAdapter: UserDeptForAssignToDoAdapter
) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        // Matching is case-sensitive, and when no name contains the query, submitting leaves the
        // adapter filter unchanged.
        assignDataList.forEach {
            if (it.name.contains(query))
                userDeptAdapter.filter.filter(query)
        }
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        userDeptAdapter.filter.filter(newText)
        return false
    }
}

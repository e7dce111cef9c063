package app.com.cami

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.com.cami.testing.CamiTestRunner
import app.com.cami.todoList.TodoListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(CamiTestRunner::class)
class TodoTest {

    /**
     * single fails when no stored to-do, or more than one, has this text, so each test gives its
     * to-dos their own text.
     */
    private fun todo(text: String) = Host.stored("todos").single { it.get("Details").asString == text }

    private fun openTodos(): TodoListActivity {
        val dashboard = Host.logIn()
        Host.selectProject(dashboard)
        // The project loads after selection, so the to-do card is tapped only once it shows.
        Host.waitFor("the project") { dashboard.findViewById<View>(R.id.cvTodoList)?.isShown == true }
        Host.tap(dashboard, R.id.cvTodoList)
        val todos = Host.follow(dashboard, TodoListActivity::class.java)
        // The fragments' bindings are read only after the pager has its adapter.
        Host.waitFor("the to-do list") { todos.binding.pagerToDo.adapter != null }
        return todos
    }

    /**
     * Looks only in the project fragment's list and gives null when no row shows the text.
     */
    private fun row(todos: TodoListActivity, text: String): View? = Host.rows(todos.toDoFragment.binding.rvTodoList)
        .firstOrNull { it.findViewById<CheckBox>(R.id.todo_checkBoxList).text == text }

    private fun add(todos: TodoListActivity, text: String) {
        Host.tap(todos, R.id.btnAddTodo)
        // The latest dialog is the add dialog that the tap just opened.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etAddNote).setText(text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSave).performClick()
        // The save goes through the backend, so the row shows up later.
        Host.waitFor("the to-do to show") { row(todos, text) != null }
    }

    @Test
    fun projectToDoIsAddedAndListed() {
        val todos = openTodos()
        add(todos, "Order lobby tiles")
        // The new to-do must be stored with ProjectID 1.
        assertEquals(1, todo("Order lobby tiles").get("ProjectID").asInt)
    }

    @Test
    fun toDoIsEditedAssignedCompletedAndDeleted() {
        val todos = openTodos()
        add(todos, "Check fire doors")
        // The id is kept so the same record can be found after its text changes.
        val id = todo("Check fire doors").get("Id").asInt

        row(todos, "Check fire doors")!!.findViewById<View>(R.id.ivEdit).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etEditChecklistValue).setText("Check fire doors, level 3")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSave).performClick()
        Host.waitFor("the edit") { row(todos, "Check fire doors, level 3") != null }
        assertEquals("Check fire doors, level 3", Host.stored("todos").single { it.get("Id").asInt == id }.get("Details").asString)

        row(todos, "Check fire doors, level 3")!!.findViewById<View>(R.id.ivAssign).performClick()
        // The prompt is confirmed first; the user list loads later, so its dialog is awaited.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        Host.waitFor("the user list") { ShadowDialog.getLatestDialog().findViewById<View>(R.id.rvUserDeptList) != null }
        // Ticks only the first user, so the stored record should end up with exactly one entry in
        // AssignedUsers.
        Host.rows(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvUserDeptList)).first()
            .findViewById<View>(R.id.checkboxAssign).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAssign).performClick()
        Host.waitFor("the assignment") { Host.stored("todos").single { it.get("Id").asInt == id }.getAsJsonArray("AssignedUsers")?.size() == 1 }

        // The row is found again because the list may have been rebuilt after the assignment.
        Host.waitFor("the row") { row(todos, "Check fire doors, level 3") != null }
        row(todos, "Check fire doors, level 3")!!.findViewById<View>(R.id.todo_checkBoxList).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        Host.waitFor("the completion") { Host.stored("todos").single { it.get("Id").asInt == id }.get("is_completed").asInt == 1 }
        // the app reloads the list 2 s later: the pending filter no longer shows it, the completed filter does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Host.waitFor("the pending list") { row(todos, "Check fire doors, level 3") == null }
        // Index 2 of the filter spinner is the list that the next wait calls completed. The layout
        // pass is needed because the runner turns on real spinner selection, which reports a
        // selection only after layout.
        todos.binding.toolbarTodoList.filterSystemCheck.setSelection(2)
        Host.layOut(todos)
        Host.waitFor("the completed list") { row(todos, "Check fire doors, level 3") != null }

        row(todos, "Check fire doors, level 3")!!.findViewById<View>(R.id.ivDelete).performClick()
        // btnRemove confirms the delete, and the record must then be gone from the store.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemove).performClick()
        Host.waitFor("the delete") { Host.stored("todos").none { it.get("Id").asInt == id } }
    }

    @Test
    fun itemToDoIsAddedCompletedAndShownUnderTheAllFilter() {
        val item = Items.openItem()
        Host.tap(item, R.id.clToDo)
        val todos = Host.follow(item, TodoListActivity::class.java)
        Host.waitFor("the to-do list") { todos.binding.pagerToDo.adapter != null }
        fun row(text: String): View? = Host.rows(todos.toDoPFragment.binding.rvTodoList)
            .firstOrNull { it.findViewById<CheckBox>(R.id.todo_checkBoxList).text == text }
        Host.tap(todos, R.id.btnAddTodo)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etAddNote).setText("Replace AHU filter")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSave).performClick()
        Host.waitFor("the item's to-do to show") { row("Replace AHU filter") != null }
        // A to-do added from an item is stored against ProjectEquipmentId 1.
        assertEquals(1, todo("Replace AHU filter").get("ProjectEquipmentId").asInt)

        row("Replace AHU filter")!!.findViewById<View>(R.id.todo_checkBoxList).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        Host.waitFor("the completion") { todo("Replace AHU filter").get("is_completed").asInt == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Host.waitFor("the pending list") { row("Replace AHU filter") == null }
        todos.binding.toolbarTodoList.filterSystemCheck.setSelection(0) // all
        // Lays out the screen so the spinner reports the new selection.
        Host.layOut(todos)
        Host.waitFor("the list of all") { row("Replace AHU filter") != null }
    }
}

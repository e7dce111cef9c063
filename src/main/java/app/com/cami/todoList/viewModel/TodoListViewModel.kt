package app.com.cami.todoList.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.GetTodoItemListModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.TodoItemModel
import app.com.cami.todoList.repository.TodoListRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class TodoListViewModel(application: Application) : NetworkViewModel(application) {


    private val repository = TodoListRepository(application)

    // Each job is cancelled and replaced on each request of its kind, so only the latest
    // request of that kind keeps running.
    private var job: CompletableJob = Job()
    private var addJob: CompletableJob = Job()
    private var editJob: CompletableJob = Job()
    private var deleteJob: CompletableJob = Job()
    private var listForAssignJob: CompletableJob = Job()
    private var assignJob: CompletableJob = Job()

    override fun getRepository(): TodoListRepository {
        return repository
    }

    fun getTodoList(data: JsonObject): LiveData<GetTodoItemListModel> {
        // This job is used only by list fetches, so a new fetch cancels an earlier fetch that is
        // still running. The LiveData returned by the cancelled fetch may then emit nothing.
        job.cancel()
        job = Job()
        val scope = CoroutineScope(job + Dispatchers.IO)
        // Passing the scope's context makes the builder's block a child of job, so the next
        // job.cancel() stops it. The repository call runs on Dispatchers.IO.
        return liveData(scope.coroutineContext) {
            // emitSource keeps relaying the repository's LiveData for as long as this block is
            // active.
            emitSource(
                getRepository().todoListList(data)
            )
        }
    }

    fun addTodoItem(data: JsonObject): LiveData<TodoItemModel> {
        addJob.cancel()
        addJob = Job()
        val scope = CoroutineScope(addJob + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().addTodoList(data)
            )
        }
    }

    fun editTodoList(data: JsonObject): LiveData<TodoItemModel> {
        editJob.cancel()
        editJob = Job()
        val scope = CoroutineScope(editJob + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().editTodoList(data)
            )
        }
    }

    fun deleteTodoItem(data: JsonObject): LiveData<SuccessMessageModel> {
        deleteJob.cancel()
        deleteJob = Job()
        val scope = CoroutineScope(deleteJob + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().deleteTodoList(data)
            )
        }
    }

    fun getListForAssignToDo(data: JsonObject): LiveData<GetListForAssignModel> {
        listForAssignJob.cancel()
        listForAssignJob = Job()
        val scope = CoroutineScope(listForAssignJob + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().getListForAssignToDo(data)
            )
        }
    }

    fun assignTodoItem(data: JsonObject): LiveData<SuccessMessageModel> {
        assignJob.cancel()
        assignJob = Job()
        val scope = CoroutineScope(assignJob + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().assignTodoItem(data)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the latest job of each kind is cancelled here, because earlier ones were already
        // cancelled when they were replaced.
        job.cancel()
        addJob.cancel()
        editJob.cancel()
        deleteJob.cancel()
        listForAssignJob.cancel()
        assignJob.cancel()
    }


}

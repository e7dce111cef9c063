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

    // Cancelled and replaced on each request, so only the latest request keeps running.
    private var job: CompletableJob = Job()

    override fun getRepository(): TodoListRepository {
        return repository
    }

    fun getTodoList(data: JsonObject): LiveData<GetTodoItemListModel> {
        // The job is shared by every request type, so starting any call (for example a delete)
        // also cancels a list fetch or add that is still running. The LiveData returned by the
        // cancelled call may then emit nothing.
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
        job.cancel()
        job = Job()
        val scope = CoroutineScope(job + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().addTodoList(data)
            )
        }
    }

    fun editTodoList(data: JsonObject): LiveData<TodoItemModel> {
        job.cancel()
        job = Job()
        val scope = CoroutineScope(job + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().editTodoList(data)
            )
        }
    }

    fun deleteTodoItem(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        val scope = CoroutineScope(job + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().deleteTodoList(data)
            )
        }
    }

    fun getListForAssignToDo(data: JsonObject): LiveData<GetListForAssignModel> {
        job.cancel()
        job = Job()
        val scope = CoroutineScope(job + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().getListForAssignToDo(data)
            )
        }
    }

    fun assignTodoItem(data: JsonObject): LiveData<SuccessMessageModel> {
        job.cancel()
        job = Job()
        val scope = CoroutineScope(job + Dispatchers.IO)
        return liveData(scope.coroutineContext) {
            emitSource(
                getRepository().assignTodoItem(data)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the latest job is cancelled here, because earlier ones were already cancelled when
        // they were replaced.
        job.cancel()
    }


}

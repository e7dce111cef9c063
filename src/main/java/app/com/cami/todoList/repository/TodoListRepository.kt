/*
 * Sends to-do requests to the server and publishes each result through LiveData. The six suspend
 * methods share one pattern. Each posts Running on the inherited networkStatus, gets a client from
 * the application, awaits one call with the caller's JsonObject, then posts Success. Any caught
 * exception is instead mapped to a Failed or Internet status. Either way, the result (or null
 * after a failure) is posted to a LiveData field owned by that method, and that same instance is
 * returned on every call. networkStatus is shared by all six methods, so overlapping calls
 * overwrite each other's status.
 */
package app.com.cami.todoList.repository

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.GetTodoItemListModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.TodoItemModel

import com.google.gson.JsonObject

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

/**
 * Keeps one result LiveData per operation for the repository's whole life. An observer of a
 * returned LiveData therefore also receives later results of the same method, not only the result
 * of its own call.
 */
class TodoListRepository(application : Application) : BaseRepository(application) {

    private val todoListData = MutableLiveData<GetTodoItemListModel>()
    /**
     * Fetches to-do items for the request in data. After any caught failure the posted value is
     * null, so a failed refresh replaces a previously loaded list with null, and observers must
     * handle that.
     */
    suspend fun todoListList(data : JsonObject): MutableLiveData<GetTodoItemListModel> {
        // Stays null unless the call returns normally; that null is what gets posted when an
        // exception is caught.
        var todoList: GetTodoItemListModel? = null
        try {
            // postValue allows calling from a background thread. LiveData delivers only the latest
            // pending value, so an observer may see Success without ever seeing Running.
            networkStatus.postValue(NetworkStatus.Running())
            // A client is obtained on each call rather than kept in a field of the repository.
            val apiClient = ApiClient.apiClient(application)
            todoList = apiClient.getTodoItemData(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            // Rethrown so coroutine cancellation reaches the caller instead of being reported as a
            // network failure followed by a null result. Kotlin's coroutine CancellationException
            // is this same JVM class.
            if (e is CancellationException) throw e
            // Branches are tried top to bottom. SocketTimeoutException is an IOException, so it
            // would get the generic server message if its branch came after the IOException
            // branch.
            when (e) {
                is HttpException -> {
                    // Both response() and its errorBody() may be null, and in that case
                    // getErrorMessage receives null.
                    var errorMessage = e.response()
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            getErrorMessage(
                                errorMessage?.errorBody()
                            )
                        )
                    )
                }

                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }

                is NoConnectivityException -> {
                    // The exception's own message is shown; the fixed text is used only when that
                    // message is null.
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }

                is IOException -> {
                    // Any other I/O failure, such as a refused connection or a dropped stream, is
                    // reported as an Internet status rather than Failed.
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    // Everything else, including runtime exceptions raised during the call,
                    // becomes Failed with the exception's message when it has one.
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }

        // Posted after the try/catch, so the holder is updated on success and failure alike.
        todoListData.postValue(todoList)
        // Because postValue is delivered later on the main thread, reading value on the returned
        // LiveData right away may still give the previous call's result.
        return todoListData
    }


    private val addTodoListData = MutableLiveData<TodoItemModel>()

    suspend fun addTodoList(data : JsonObject): MutableLiveData<TodoItemModel> {
        var addTodoList: TodoItemModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            addTodoList = apiClient.addNewTodo(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    var errorMessage = e.response()
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            getErrorMessage(
                                errorMessage?.errorBody()
                            )
                        )
                    )
                }

                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }

                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }

                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }

        // A caught failure leaves addTodoList null, so observers receive null instead of a created
        // item.
        addTodoListData.postValue(addTodoList)
        return addTodoListData
    }


    /**
     * Holder for editTodoList; the same instance is returned on every call.
     */
    private val editTodoListData = MutableLiveData<TodoItemModel>()

    /**
     * Sends the changed item in data and publishes the server's returned item, or null after a
     * failure.
     */
    suspend fun editTodoList(data : JsonObject): MutableLiveData<TodoItemModel> {
        var editTodoList: TodoItemModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            editTodoList = apiClient.editTodoItem(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    var errorMessage = e.response()
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            getErrorMessage(
                                errorMessage?.errorBody()
                            )
                        )
                    )
                }

                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }

                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }

                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }

        // A successful edit followed by a failed one leaves this holder at null, not at the
        // earlier edited item.
        editTodoListData.postValue(editTodoList)
        return editTodoListData
    }


    /**
     * Holder for deleteTodoList; it carries a SuccessMessageModel rather than an item.
     */
    private val deleteTodoListData = MutableLiveData<SuccessMessageModel>()

    /**
     * Asks the server to delete the item described by data; the result reports the outcome
     * message, not the removed item.
     */
    suspend fun deleteTodoList(data : JsonObject): MutableLiveData<SuccessMessageModel> {
        var deleteTodoList: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            deleteTodoList = apiClient.deleteTodoItem(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    var errorMessage = e.response()
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            getErrorMessage(
                                errorMessage?.errorBody()
                            )
                        )
                    )
                }

                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }

                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }

                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }

        // A null value here means the request failed. The status and message for that failure are
        // on networkStatus, not in this holder.
        deleteTodoListData.postValue(deleteTodoList)
        return deleteTodoListData
    }


    /**
     * Holder for getListForAssignToDo; it keeps the last fetched list until the next call replaces
     * it.
     */
    private val getListForAssignTodoData = MutableLiveData<GetListForAssignModel>()

    /**
     * Fetches the list used when assigning a to-do, using the same Running/Success and error
     * mapping as the other methods.
     */
    suspend fun getListForAssignToDo(data : JsonObject): MutableLiveData<GetListForAssignModel> {
        var getListForAssignTodo: GetListForAssignModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            getListForAssignTodo = apiClient.getListForAssignToDo(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    var errorMessage = e.response()
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            getErrorMessage(
                                errorMessage?.errorBody()
                            )
                        )
                    )
                }

                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }

                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }

                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }

        // After any caught failure, null replaces the previously fetched list.
        getListForAssignTodoData.postValue(getListForAssignTodo)
        return getListForAssignTodoData
    }


    /**
     * Holder for assignTodoItem results, kept separate from deleteTodoListData although both carry
     * a SuccessMessageModel.
     */
    private val assignTodoItemData = MutableLiveData<SuccessMessageModel>()

    /**
     * Sends the assignment described by data. Only the outcome message is returned; no list is
     * refreshed here.
     */
    suspend fun assignTodoItem(data : JsonObject): MutableLiveData<SuccessMessageModel> {
        var assignTodoItem: SuccessMessageModel? = null
        try {
            networkStatus.postValue(NetworkStatus.Running())
            val apiClient = ApiClient.apiClient(application)
            assignTodoItem = apiClient.assignTodoItem(data)
            networkStatus.postValue(NetworkStatus.Success())

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            when (e) {
                is HttpException -> {
                    var errorMessage = e.response()
                    networkStatus.postValue(
                        NetworkStatus.Failed(
                            getErrorMessage(
                                errorMessage?.errorBody()
                            )
                        )
                    )
                }

                is SocketTimeoutException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Time out"))
                }

                is NoConnectivityException -> {
                    networkStatus.postValue(NetworkStatus.Internet(e.message ?: "No Internet connection"))
                }

                is IOException -> {
                    networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                }

                else -> {
                    networkStatus.postValue(NetworkStatus.Failed(e.message ?: "Server might be down"))
                }
            }
        }

        // Posted whether or not the call succeeded; a failure posts null.
        assignTodoItemData.postValue(assignTodoItem)
        return assignTodoItemData
    }


}

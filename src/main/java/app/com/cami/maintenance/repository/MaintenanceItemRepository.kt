/*
 * Wraps nine maintenance API calls in one shared pattern. Each method posts Running to the
 * inherited networkStatus, awaits the matching ApiClient call, then posts Success, or maps the
 * caught exception to a Failed or Internet status. The result, which stays null on any failure, is
 * posted into that method's own private MutableLiveData and that same instance is returned. Every
 * method writes to the one networkStatus, so overlapping calls interleave their status updates
 * there. Callers must run these methods inside a coroutine, and cancellation is rethrown instead
 * of being reported.
 */
package app.com.cami.maintenance.repository

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkStatus
import app.com.cami.api.NoConnectivityException
import app.com.cami.model.AddMaintenanceItemModel
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.MaintenanceDefectiveDataSave
import app.com.cami.model.MaintenanceDefectiveStatusModel
import app.com.cami.model.MaintenanceTypeModel
import app.com.cami.model.PowerUpDownMaintenanceStatusModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.ViewMaintenanceItemModel
import com.google.gson.JsonObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * The Application goes to BaseRepository and is read back as application, which each method passes
 * to ApiClient.apiClient to build the client for that call.
 */
class MaintenanceItemRepository (application: Application) : BaseRepository(application) {

    /**
     * Each endpoint has one holder that lives as long as the repository. Every call returns the
     * same object, so an observer attached after the first call also receives the results of later
     * calls.
     */
    private val addMaintenanceItemData = MutableLiveData<AddMaintenanceItemModel>()
    /**
     * This holder is kept apart from addMaintenanceItemData even though it carries the same model
     * type, so add results and edit results never reach each other's observers.
     */
    private val editMaintenanceItemData = MutableLiveData<AddMaintenanceItemModel>()
    private val viewMaintenanceItemData = MutableLiveData<ViewMaintenanceItemModel>()
    private val deleteMaintenanceItemData = MutableLiveData<DeleteDetailsModel>()
    private val applyForSimilarMaintenanceItemData = MutableLiveData<SuccessMessageModel>()
    private val maintenanceTypeData = MutableLiveData<MaintenanceTypeModel>()
    private val maintenanceDefectiveStatus = MutableLiveData<MaintenanceDefectiveStatusModel>()
    private val maintenancePowerUpDownStatus = MutableLiveData<PowerUpDownMaintenanceStatusModel>()
    private val maintenanceDefectiveDataSave = MutableLiveData<MaintenanceDefectiveDataSave>()

    suspend fun addMaintenanceItem(data:JsonObject):MutableLiveData<AddMaintenanceItemModel>{

        // Starts as null so that when the request throws, null is what gets posted below.
        var result:AddMaintenanceItemModel? = null

        try{
            // postValue hands the value to the main thread later, and LiveData delivers only the
            // latest pending value. A fast call can therefore replace Running with Success before
            // the UI ever sees Running.
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).addMaintenanceItem(data)
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            // Cancellation must propagate so the coroutine stops. Without this check it would fall
            // to the else branch and show as a server failure.
            if (e is CancellationException) throw e
            // Retrofit raises HttpException for a non-2xx response. The user-facing text comes
            // from the error body through getErrorMessage, and that body is null when response()
            // is null.
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                // The branches are tested in order and the first match wins.
                // SocketTimeoutException is an IOException, so it must come before the IOException
                // branch. For example, a timeout gives Internet("Time out"), not "Server might be
                // down".
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // Posted on both paths. On failure, observers receive null and have to read networkStatus
        // to learn why.
        addMaintenanceItemData.postValue(result)

        // Returns the field itself rather than a new LiveData, so every call hands back the same
        // object.
        return addMaintenanceItemData
    }

    /**
     * Same flow as addMaintenanceItem, but it calls the edit endpoint and stores the result in its
     * own holder.
     */
    suspend fun editMaintenanceItem(data:JsonObject):MutableLiveData<AddMaintenanceItemModel>{

        var result:AddMaintenanceItemModel? = null

        try{
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).editMaintenanceItem(data)
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // Null here means the edit request failed. networkStatus already holds the Failed or
        // Internet reason.
        editMaintenanceItemData.postValue(result)

        return editMaintenanceItemData
    }

    /**
     * Sends the JSON body to the view endpoint and exposes the ViewMaintenanceItemModel it
     * returns, using the shared status and error mapping.
     */
    suspend fun viewMaintenanceItem(data:JsonObject):MutableLiveData<ViewMaintenanceItemModel>{

        var result:ViewMaintenanceItemModel? = null

        try{
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).viewMaintenanceItem(data)
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // A failed view clears any earlier value in this holder to null, so observers must handle
        // null.
        viewMaintenanceItemData.postValue(result)

        return viewMaintenanceItemData
    }

    /**
     * Runs the delete endpoint. The request contents are whatever the caller put in data, because
     * this method passes the object through unchanged.
     */
    suspend fun deleteMaintenanceItem(data:JsonObject):MutableLiveData<DeleteDetailsModel>{

        var result:DeleteDetailsModel? = null

        try{
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).deleteMaintenanceItem(data)
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // Posts DeleteDetailsModel, or null when the delete request threw.
        deleteMaintenanceItemData.postValue(result)

        return deleteMaintenanceItemData
    }

    /**
     * Calls ApiClient's applyForSimilar with the given body and keeps the SuccessMessageModel
     * reply in applyForSimilarMaintenanceItemData.
     */
    suspend fun applyForSimilarMaintenanceItem(data:JsonObject):MutableLiveData<SuccessMessageModel>{

        var result:SuccessMessageModel? = null

        try{
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).applyForSimilar(data)
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // As in the other methods, the post happens after the try/catch, so exactly one value,
        // either the result or null, is posted per call.
        applyForSimilarMaintenanceItemData.postValue(result)

        return applyForSimilarMaintenanceItemData
    }

    /**
     * Takes no argument and sends no request body. Otherwise it follows the same Running, call,
     * Success or error sequence.
     */
    suspend fun getMaintenanceType():MutableLiveData<MaintenanceTypeModel>{

        var result:MaintenanceTypeModel? = null

        try{
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).getMaintenanceType()
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // Repeated calls overwrite the previous list of types in this one holder.
        maintenanceTypeData.postValue(result)

        return maintenanceTypeData
    }

    /**
     * Despite its name, maintenanceRangeId is a whole JsonObject and is forwarded to the API
     * as-is.
     */
    suspend fun getMaintenanceDefectiveStatus(maintenanceRangeId: JsonObject):MutableLiveData<MaintenanceDefectiveStatusModel>{

        var result:MaintenanceDefectiveStatusModel? = null

        try{
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).getMaintenanceDefectiveStatus(maintenanceRangeId)
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // Observers of this holder get null whenever the status request fails.
        maintenanceDefectiveStatus.postValue(result)

        return maintenanceDefectiveStatus
    }

    /**
     * Also takes a JsonObject named maintenanceRangeId and forwards it unchanged, here to the
     * power-up/down status endpoint.
     */
    suspend fun getMaintenancePowerUpDownStatus(maintenanceRangeId: JsonObject):MutableLiveData<PowerUpDownMaintenanceStatusModel>{

        var result:PowerUpDownMaintenanceStatusModel? = null

        try{
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).getMaintenancePowerUpDownStatus(maintenanceRangeId)
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // Posted into a separate holder from the defective status, so the two status screens do
        // not overwrite each other's data.
        maintenancePowerUpDownStatus.postValue(result)

        return maintenancePowerUpDownStatus
    }

    /**
     * Submits the defective-data JSON and exposes the save response. Unlike the other methods, it
     * logs the request body first.
     */
    suspend fun maintenanceDefectiveDataSave(defectiveDataSave: JsonObject):MutableLiveData<MaintenanceDefectiveDataSave>{

        var result:MaintenanceDefectiveDataSave? = null

        // Prints the full request JSON through Log.e on every call, before the request is sent.
        Log.e("TAG", "maintenanceDefectiveDataSave:>>>>>>>>>>>>>> $defectiveDataSave" )

        try{
            networkStatus.postValue(NetworkStatus.Running())
            result = ApiClient.apiClient(application).maintenanceDefectiveDataSave(defectiveDataSave)
            networkStatus.postValue(NetworkStatus.Success())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            if(e is HttpException){
                networkStatus.postValue(NetworkStatus.Failed(getErrorMessage(e.response()?.errorBody())))
            } else {
                when(e){
                    is SocketTimeoutException -> networkStatus.postValue(NetworkStatus.Internet("Time out"))
                    is NoConnectivityException -> networkStatus.postValue(NetworkStatus.Internet(e.message?:"No Internet connection"))
                    is IOException -> networkStatus.postValue(NetworkStatus.Internet("Server might be down"))
                    else -> networkStatus.postValue(NetworkStatus.Failed(e.message?:"Server might be down"))
                }
            }
        }
        // Null here means the save request threw. The HTTP or connectivity reason is in
        // networkStatus.
        maintenanceDefectiveDataSave.postValue(result)

        return maintenanceDefectiveDataSave
    }



}

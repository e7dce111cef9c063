package app.com.cami.utility.DeptAndUserViewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.ApiClient
import app.com.cami.api.BaseRepository
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.DepartmentDetailModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers

/**
 * Loads a company's departments (api/getAllDepartment). Failures go to networkStates and emit
 * nothing.
 */
class DeptAndUserViewModel(application: Application) : NetworkViewModel(application) {
    private val repository = BaseRepository(application)

    override fun getRepository() = repository

    fun getDepartment(data: JsonObject): LiveData<DepartmentDetailModel> {
        return liveData(Dispatchers.IO) {
            repository.runApi { ApiClient.apiClient(getApplication()).getAllDepartment(data) }?.let { emit(it) }
        }
    }
}

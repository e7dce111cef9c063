/*
 * Fetches QR-code download data and equipment details through QRCodeRepository, and reads one
 * equipment record from the local database. The two network fetches share one Job field, so
 * calling either of them cancels the coroutine started by the previous fetch before a new one
 * begins on the IO dispatcher. The database lookup does not use that Job.
 */
package app.com.cami.scanOrDownloadQR.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.com.cami.api.NetworkViewModel
import app.com.cami.model.DownloadQRCodeModel
import app.com.cami.model.EquipmentDetailsModel
import app.com.cami.roomDB.entity.ProjectItemDBModel
import app.com.cami.scanOrDownloadQR.repository.QRCodeRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class QRCodeViewModel(application: Application) : NetworkViewModel(application) {

    private val repository = QRCodeRepository(application)

    private var job = Job()

    override fun getRepository(): QRCodeRepository {
        return repository
    }

    fun getDownloadQRCode(data: JsonObject): LiveData<DownloadQRCodeModel> {
        // A cancelled Job cannot run new work, so it is replaced after cancelling; without the
        // cancel, an earlier fetch's builder would keep running alongside the new one.
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.getDownloadQRCode(data))
        }
    }

    fun getQrCodeDetails(data: JsonObject): LiveData<EquipmentDetailsModel> {
        job.cancel()
        job = Job()
        return liveData(job + Dispatchers.IO) {
            emitSource(repository.getQrCodeDetails(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any fetch still running when the view model is destroyed.
        job.cancel()
    }


    fun getEquipmentDetailsFromDatabase(projectId: Int, resultText: String): LiveData<ProjectItemDBModel> {

        // The repository's LiveData is returned directly, so earlier fetches are not cancelled.
        return repository.getEquipmentDetailsFromDatabase(projectId, resultText)
    }

}

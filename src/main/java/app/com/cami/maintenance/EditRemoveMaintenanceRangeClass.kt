/*
 * Sends add, edit and delete requests for maintenance ranges through a MaintenanceRangeViewModel
 * and turns each reply into a toast and a listener callback. Each request method first makes sure
 * the view model's network states are observed. It then stores the LiveData returned by the view
 * model, and a one-shot observer for it, in this singleton's fields and attaches that observer to
 * the activity's lifecycle. Each observer detaches itself after its first reply, and a network
 * state other than running or success detaches all stored observers at once. The activity passed
 * in must implement LifecycleOwner, since it is cast to one for every observe call.
 */
package app.com.cami.maintenance

import android.app.Activity
import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.com.cami.api.HTTPMethods
import app.com.cami.api.NetworkStatus
import app.com.cami.maintenance.viewModel.MaintenanceRangeViewModel
import app.com.cami.model.EquipmentDetailsData
import app.com.cami.model.EquipmentDetailsModel
import app.com.cami.utility.CustomProgressDialog
import app.com.cami.utility.GlobalMethods

object EditRemoveMaintenanceRangeClass {

    /**
     * Holds the latest add request's reply stream and its observer. Each call replaces both, so
     * maintenanceRemoveObserver can only detach the most recent pair.
     */
    internal var addToMaintenanceQueueCall: LiveData<EquipmentDetailsModel>? = null
    private var addToMaintenanceQueueObserver : Observer<EquipmentDetailsModel>? = null

    internal var editMaintenanceRangeCall: LiveData<EquipmentDetailsModel>? = null
    private var editMaintenanceRangeObserver: Observer<EquipmentDetailsModel>? = null

    internal var deleteMaintenanceRangeCall: LiveData<EquipmentDetailsModel>? = null
    private var deleteMaintenanceRangeObserver : Observer<EquipmentDetailsModel>? = null

    var selectedEquipmentData: EquipmentDetailsData?= null

    interface OnSuccess {
        fun onSuccess()
    }

    interface OnAddSuccess {
        fun onAddSuccess(data: EquipmentDetailsData)
    }

    /**
     * Adds the equipment to the maintenance queue for startDate to endDate. On a true flag the
     * listener receives the returned data; otherwise only the server message is shown.
     */
    fun doRequestForAddToMaintenanceQueue(activity: Activity , progressbar : CustomProgressDialog, maintenanceQueueViewModel: MaintenanceRangeViewModel,
                                          projectEquipmentId: Int, startDate : String, endDate : String, listener: OnAddSuccess){

        getNetworkState(activity, progressbar, maintenanceQueueViewModel)

        addToMaintenanceQueueCall = maintenanceQueueViewModel.addToMaintenanceQueueData(
            HTTPMethods.addToMaintenanceQueue(projectEquipmentId, startDate, endDate))

        addToMaintenanceQueueObserver = object : Observer<EquipmentDetailsModel> {
            override fun onChanged(it: EquipmentDetailsModel) {
                if(it.flag) {
                    GlobalMethods.showToast(activity, it.message)
                    listener.onAddSuccess(it.data)
                } else {
                    GlobalMethods.showToast(activity, it.message)
                }
                // Removing itself makes this observer handle exactly one reply, even if the
                // LiveData emits again later.
                addToMaintenanceQueueCall!!.removeObserver(this)
            }
        }
        // With the activity as owner, replies are delivered only while the activity is at least
        // started, and the observer is dropped when the activity is destroyed.
        addToMaintenanceQueueCall!!.observe(activity as LifecycleOwner, addToMaintenanceQueueObserver!!)
    }

    /**
     * Deletes the range. Only a true flag dismisses the dialog and sets RESULT_OK on the activity;
     * the listener is invoked in both cases.
     */
    fun doRequestForDeleteMaintenanceRange(activity: Activity , progressbar : CustomProgressDialog, maintenanceQueueViewModel: MaintenanceRangeViewModel,
                               maintenanceRangeId: Int, maintenanceDialog: Dialog, listener : OnSuccess) {
        getNetworkState(activity, progressbar, maintenanceQueueViewModel)

        deleteMaintenanceRangeCall = maintenanceQueueViewModel.deleteMaintenanceRangeData(
            HTTPMethods.maintenanceRange(maintenanceRangeId))

        deleteMaintenanceRangeObserver = object : Observer<EquipmentDetailsModel> {
            override fun onChanged(it: EquipmentDetailsModel) {
                if(it.flag){
                    GlobalMethods.showToast(activity, it.message)
                    maintenanceDialog.dismiss()
                    activity.setResult(Activity.RESULT_OK)
                    listener.onSuccess()
                } else {
                    listener.onSuccess()
                    GlobalMethods.showToast(activity, it.message)
                }
                deleteMaintenanceRangeCall!!.removeObserver(this)
            }
        }
        // Like the other requests, this observer runs once and then detaches itself inside
        // onChanged.
        deleteMaintenanceRangeCall!!.observe(activity as LifecycleOwner, deleteMaintenanceRangeObserver!!)
    }

    /**
     * Changes the range's dates. The reply only supplies the toast text, and the listener is
     * invoked whatever the flag.
     */
    fun doRequestForEditMaintenanceQueue(activity: Activity , progressbar : CustomProgressDialog, maintenanceQueueViewModel: MaintenanceRangeViewModel,
                                                   maintenanceRangeId: Int, startDate : String, endDate : String, listner: OnSuccess) {
        getNetworkState(activity, progressbar, maintenanceQueueViewModel)

            editMaintenanceRangeCall = maintenanceQueueViewModel.editMaintenanceRangeData(
                HTTPMethods.editMaintenanceRange(maintenanceRangeId, startDate, endDate))

            editMaintenanceRangeObserver = object : Observer<EquipmentDetailsModel> {
                override fun onChanged(it: EquipmentDetailsModel) {
                    if(it.flag){
                        GlobalMethods.showToast(activity, it.message)
                    } else {
                        GlobalMethods.showToast(activity, it.message)
                    }
                    listner.onSuccess()
                    editMaintenanceRangeCall!!.removeObserver(this)
                }
            }
            editMaintenanceRangeCall!!.observe(activity as LifecycleOwner, editMaintenanceRangeObserver!!)
    }

    /**
     * Detaches whichever stored observers exist. Pairs that are still null because their request
     * was never made are skipped.
     */
    private fun maintenanceRemoveObserver(){
        if(addToMaintenanceQueueCall != null && addToMaintenanceQueueObserver != null)
            addToMaintenanceQueueCall!!.removeObserver(addToMaintenanceQueueObserver!!)

        if(editMaintenanceRangeCall != null && editMaintenanceRangeObserver != null)
            editMaintenanceRangeCall!!.removeObserver(editMaintenanceRangeObserver!!)

        if(deleteMaintenanceRangeCall != null && deleteMaintenanceRangeObserver != null)
            deleteMaintenanceRangeCall!!.removeObserver(deleteMaintenanceRangeObserver!!)
    }

    /**
     * Connects the view model's network states to the progress dialog through handleApiCall, doing
     * so at most once per view model.
     */
    private fun getNetworkState(activity: Activity, progressbar: CustomProgressDialog, maintenanceQueueViewModel: MaintenanceRangeViewModel) {
        // One observer per view model: a later request is followed by the one already attached.
        if (maintenanceQueueViewModel.networkStates.hasObservers()) return
        maintenanceQueueViewModel.networkStates.observe(
            activity as LifecycleOwner,
            Observer {
                GlobalMethods.handleApiCall(it, activity, progressbar, false)
                // Any state other than running or success ends the pending requests' observers
                if(it !is NetworkStatus.Running && it !is NetworkStatus.Success){
                    maintenanceRemoveObserver()
                }
            }
        )
    }
}

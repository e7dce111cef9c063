/*
 * Replays requests queued in a local Room table while the device was offline: the notes and
 * checklist data go as one JSON post, and two lists of file attachments are each uploaded to
 * storage and then registered with the server, one at a time. apiCallInProgress is the entry
 * point. It reads the three queues, raises the live-update flag if any is non-empty, and starts
 * the three upload chains, which then run on IO coroutines and Retrofit callbacks. Each accepted
 * request deletes its queued rows and records the delete job in lastAttachmentDelete. clearData
 * then waits for that job, counts what remains, and resets the sync state only when nothing is
 * left.
 */
package app.com.cami.utility

import android.content.Context
import android.util.Log
import app.com.cami.R
import app.com.cami.api.ApiClient
import app.com.cami.api.HTTPMethods
import app.com.cami.model.SuccessMessageModel
import app.com.cami.roomDB.CaMIDatabase
import app.com.cami.roomDB.entity.OfflineDataDBModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppOfflineManager {
    private lateinit var databaseManager: CaMIDatabase
    /**
     * Held per object rather than in a companion, so getInstance only reuses an instance created
     * through the same receiver.
     */
    private var mInstance: AppOfflineManager? = null
    var camiApplication: CamiApplication? = null
    /**
     * Stop bound for the project-attachment chain: the chain moves to the next row while the next
     * index is below this value. It is set to the list size before the chain starts.
     */
    var uploadAttachment = 0
    /**
     * Stop bound for the checklist-attachment chain. It is set to the list size before index 0 is
     * sent and is compared against the next index after each accepted upload.
     */
    var getChecklistAttachmentCounter = 0
    /**
     * Job of the most recent queued-row delete. It is written from Retrofit callbacks and read by
     * clearData, so it is volatile so that those threads see the latest job.
     */
    @Volatile
    private var lastAttachmentDelete: Job? = null

    /**
     * On the first call for a given receiver, stores a new AppOfflineManager and sets the
     * receiver's own camiApplication and databaseManager. Later calls return the stored instance
     * unchanged. The context must be the CamiApplication, or the cast throws.
     */
    fun getInstance(context: Context): AppOfflineManager? {
        if (mInstance == null) {
            mInstance = AppOfflineManager()
            camiApplication = context as CamiApplication
            databaseManager = CaMIDatabase(context)
        }
        return mInstance
    }

    fun apiCallInProgress(context1: Context) {
        try {

            // Both fields are reassigned on every call, so the uploads below use this context's
            // database and application object whatever getInstance set earlier.
            databaseManager = CaMIDatabase(context1)
            camiApplication = context1 as CamiApplication

            // getPostData pairs the JSON body with a has-data flag. The other two getters put the
            // flag first and the row list second.
            val notesAndChecklistPostData = DatabaseGlobalMethods.getPostData(databaseManager)
            val notesAndChecklistHasValue = notesAndChecklistPostData.second
            val checklistAttachmentPostData = DatabaseGlobalMethods.getChecklistAttachmentPostData(databaseManager)
            val checklistAttachmentHasValue = checklistAttachmentPostData.first
            val checklistAttachmentList = checklistAttachmentPostData.second
            val attachmentPostData = DatabaseGlobalMethods.getAttachmentPostData(databaseManager)
            val attachmentHasValue = attachmentPostData.first
            val attachmentList = attachmentPostData.second
            Log.e("data", "$notesAndChecklistHasValue")
            Log.e("attachmentHasValue", "$attachmentHasValue")

            Log.e("notes&ChecklistHasValue", "$notesAndChecklistHasValue")

            // The live flag is raised before any upload starts. It is lowered only by clearData,
            // once the queue count reaches zero.
            if (notesAndChecklistHasValue || checklistAttachmentHasValue || attachmentHasValue) {
                KeyConstants.isUpdateLive.postValue(true)
            }
            // This coroutine only starts the three chains in order and does not wait for them,
            // because each chain continues in its own callbacks. The try/catch around it catches
            // only failures in the reads above, not failures inside the chains.
            CoroutineScope(Dispatchers.IO).launch {
                if (notesAndChecklistHasValue) {
                    uploadNotesAndChecklistData(
                        context1,
                        camiApplication!!,
                        notesAndChecklistPostData.first
                    )
                }
                if (checklistAttachmentHasValue) {
                    getChecklistAttachmentData(context1, checklistAttachmentList)
                }
                if (attachmentHasValue) {
                    uploadAttachment(context1, attachmentList)
                }
            }
        } catch (ex: Exception) {
            Log.e("Exception", ex.message.toString())
        }
    }

    internal fun uploadAttachment(
        context: Context,
        attachmentList: List<OfflineDataDBModel>
    ) {
        // An empty list starts nothing, so clearData is not reached from this chain.
        if (attachmentList.isNotEmpty()) {
            uploadAttachment = attachmentList.size
            Log.e("attachmentList size", uploadAttachment.toString())
            uploadAttachmentAPICall(attachmentList, 0, context)
        }
    }


    /**
     * Sends the row at counter, and on a 200 response recurses with the next index. For a list of
     * 3, uploadAttachment is 3: indexes 0 → 1 → 2 are sent, then 3 is not below 3 and clearData
     * runs. A non-200 response, a failure, no internet or an upload error ends the chain with the
     * remaining rows still queued, for a later apiCallInProgress to retry.
     */
    private fun uploadAttachmentAPICall(
        checklistAttachmentList: List<OfflineDataDBModel>,
        counter: Int,
        context: Context
    ) {
        var innerCounter = counter

        // Yields "addAttachment", which is the key the queued rows are stored and deleted under.
        val attachmentApi = "api/addAttachment".substringAfter("/")
        val gson = Gson()
        Log.e("attachmentList", "${checklistAttachmentList.size}")
        Log.e("innerCounter", "${innerCounter}")
        try {

            val requestObject =
                DatabaseGlobalMethods.gson.fromJson(
                    checklistAttachmentList[innerCounter].request,
                    JsonObject::class.java
                )
            val id = checklistAttachmentList[innerCounter].id
            // toString on a numeric JsonElement gives its bare digits. A quoted value would make
            // toInt throw, which the catch logs, and the chain stops at this row.
            val requestId = requestObject.get("Id").toString().toInt()
            val fileName =
                gson.fromJson(requestObject.get("FileName"), String::class.java)
            val attachmentUrl =
                gson.fromJson(requestObject.get("AttachmentUrl"), String::class.java)
            val flag = requestObject.get("Flag").toString().toInt()
            val isFromPhoto = gson.fromJson(requestObject.get("IsFromPhoto"), Boolean::class.java)
            Log.e("fileURL", attachmentUrl)

            Log.e(
                "mime type",
                GlobalMethods.getFileExtensionAndMimeType(attachmentUrl).second.toString()
            )

            val file = File(attachmentUrl)
            var attachmentApiInterface: Call<SuccessMessageModel>? = null

            CoroutineScope(Dispatchers.IO).launch {

                // A row from a photo is stored under the local file's base name. Otherwise it is
                // stored under the FileName from the request.
                FileUpload(camiApplication!!.context, file,
                    camiApplication!!.applicationContext.getString(
                        R.string.aws_folder_project_attachment
                    ),
                    if (isFromPhoto) file.nameWithoutExtension else fileName,
                    null, true, isFromPhoto, object : FileUpload.FileUploadInterface {
                        override fun onNoInternet(msg: String?) {

                        }

                        override fun success(result: String?) {
                            // Keeps the last two path segments of the returned location. For
                            // example, ".../folderA/pic.jpg" gives "folderA/pic.jpg", which is
                            // sent as the file path.
                            val path = result!!.split("/").takeLast(2)
                            val filePathSuffix = path[0] + "/" + path[1]
                            attachmentApiInterface =
                                ApiClient.apiClientForConnectionCheck(context)
                                    .addEquipmentAttachmentToPost(
                                        HTTPMethods.getEquipmentAttachment(
                                            requestId,
                                            fileName,
                                            filePathSuffix, flag, if (isFromPhoto) 1 else 2
                                        )
                                    )
                            Log.e("displayName", fileName)
                            attachmentApiInterface!!.enqueue(object :
                                Callback<SuccessMessageModel> {
                                override fun onResponse(
                                    call: Call<SuccessMessageModel>,
                                    response: Response<SuccessMessageModel>
                                ) {
                                    if (response.body() != null && response.body()!!.statusCode == 200
                                    ) {
                                        Log.e(
                                            "response",
                                            "$response\n attachmentApi = $attachmentApi\n offlineDataTableId =$id"
                                        )
                                        // The row is deleted before the next index is sent, and
                                        // the delete's job is stored so that clearData can await
                                        // it.
                                        clearAttachmentData(attachmentApi, id)
                                        innerCounter += 1
                                        if (innerCounter < uploadAttachment) {
                                            uploadAttachmentAPICall(checklistAttachmentList, innerCounter, context)
                                        } else {
                                            // every queued attachment was accepted
                                            clearData(context)
                                        }
                                    }
                                }

                                override fun onFailure(call: Call<SuccessMessageModel>, t: Throwable) {
                                    Log.e("failure", t.message.toString())
                                }

                            })
                        }

                        override fun error(error: String?) {

                        }

                    }).upload()
            }
        } catch (e: Exception) {
            Log.e("Exception attachment", e.message.toString())
        }
    }

    /**
     * isDataUploaded is true only while this post is in flight. Any response or failure sets it
     * back to false. A null body is passed through as is.
     */
    internal fun uploadNotesAndChecklistData(
        context: Context,
        camiApplication: CamiApplication,
        postNoteAndChecklistData: JsonObject?
    )
    {
        Log.e("post json", "$postNoteAndChecklistData")
        camiApplication.isDataUploaded = true
        ApiClient.apiClientForConnectionCheck(context)
            .doRequestForPostData(postNoteAndChecklistData)
            .enqueue(object : Callback<SuccessMessageModel> {
                override fun onResponse(
                    call: Call<SuccessMessageModel>?,
                    response: Response<SuccessMessageModel>?
                )
                {
                    camiApplication.isDataUploaded = false
                    if (response != null) {
                        // Only a 200 status in a non-null body counts as accepted. Otherwise the
                        // queued rows stay in place.
                        if (response.body() != null && response.body()!!.statusCode == 200) {
                            // Must run before clearData: it sets lastAttachmentDelete, which
                            // clearData captures and joins, so the count taken there already
                            // excludes the deleted rows.
                            clearNoteAndChecklistData()
                            camiApplication.isDataUploaded = false
                            clearData(context)
                        }
                    }
                }

                override fun onFailure(call: Call<SuccessMessageModel>?, t: Throwable?) {
                    camiApplication.isDataUploaded = false
                }

            })
    }

    /**
     * Starts the checklist-attachment chain from index 0 on its own IO coroutine, after setting
     * the stop bound to the list size.
     */
    internal fun getChecklistAttachmentData(
        context: Context,
        checklistAttachmentList: List<OfflineDataDBModel>
    )
    {
        CoroutineScope(Dispatchers.IO).launch {
            if (checklistAttachmentList.isNotEmpty()) {
                getChecklistAttachmentCounter = checklistAttachmentList.size

                checklistAttachmentAPICall(checklistAttachmentList, 0, context)
            }
        }
    }

    /**
     * Mirrors uploadAttachmentAPICall. It reads the row at counter and uploads its file to the
     * checklist folder under the file's base name. It then registers the file with the checklist
     * ids and the random id, and on a 200 response deletes the row and recurses. An exception
     * thrown while parsing the row stops the chain at that row.
     */
    internal fun checklistAttachmentAPICall(
        checklistAttachmentList: List<OfflineDataDBModel>,
        counter: Int, context: Context
    )
    {
        try {

            var innercounter = counter
            val checklistAttachmentAPIName =
                "api/addChecklistAttachment".substringAfter("/")
            val gson = Gson()

            val id = checklistAttachmentList[counter].id
            val requestObject =
                DatabaseGlobalMethods.gson.fromJson(
                    checklistAttachmentList[counter].request,
                    JsonObject::class.java
                )

            val checklistId = requestObject.get("CheckListId").toString().toInt()
            val checklistDetailsId = requestObject.get("CheckListDetailsId").toString().toInt()
            val partId = requestObject.get("PartDetailsId").toString().toInt()
            val apiRandomId = gson.fromJson(requestObject.get("ApiRandomId"), String::class.java)
            Log.e("Api random id", apiRandomId)

            val checklistAttachmentUrl =
                gson.fromJson(requestObject.get("CheckListAttachmentUrl"), String::class.java)
            Log.e("attachment url", checklistAttachmentUrl)
            val file = File(checklistAttachmentUrl)
            var attachmentApiInterface: Call<SuccessMessageModel>? = null

            CoroutineScope(Dispatchers.IO).launch {

                FileUpload(
                    camiApplication!!.context, file,
                    camiApplication!!.applicationContext.getString(
                        R.string.aws_folder_checklist_attachment
                    ),
                    file.nameWithoutExtension, null, true, true, object : FileUpload.FileUploadInterface {
                        override fun onNoInternet(msg: String?) {

                        }

                        override fun success(result: String?) {
                            val path = result!!.split("/").takeLast(2)
                            // Same two-segment suffix as the project attachments: the folder and
                            // the file name from the returned location.
                            val s = path[0] + "/" + path[1]
                            val ai =
                                ApiClient.apiClientForConnectionCheck(context)
                            attachmentApiInterface =
                                ai.addChecklistAttachmentToPost(
                                    HTTPMethods.getCheckListAttachments(
                                        checklistId,
                                        apiRandomId!!,
                                        checklistDetailsId,
                                        partId,
                                        file.nameWithoutExtension,
                                        s, 1
                                    )
                                )
                            attachmentApiInterface!!.enqueue(object :
                                Callback<SuccessMessageModel> {
                                override fun onResponse(
                                    call: Call<SuccessMessageModel>,
                                    response: Response<SuccessMessageModel>
                                ) {
                                    Log.e(
                                        "response",
                                        "$response\n checklistAttachmentAPIName = $checklistAttachmentAPIName\n id =$id"
                                    )
                                    if (response.body() != null && response.body()!!.statusCode == 200
                                    ) {
                                        clearAttachmentData(checklistAttachmentAPIName, id)
                                        innercounter += 1

                                        // getChecklistAttachmentCounter is set once per chain, so
                                        // the recursion ends after the last row of the list it was
                                        // given.
                                        if (innercounter < getChecklistAttachmentCounter) {
                                            checklistAttachmentAPICall(checklistAttachmentList, innercounter, context)
                                        } else {
                                            clearData(context)
                                        }
                                    }
                                }

                                override fun onFailure(call: Call<SuccessMessageModel>, t: Throwable) {
                                    Log.e("failure", t.message.toString())
                                }
                            })
                        }

                        override fun error(error: String?) {

                        }

                    }).upload()

            }
        } catch (e: Exception) {
            Log.e("Exception attachment", e.message.toString())
        }
    }

    /**
     * Deletes one queued row by API name and table id, and records the delete's job so that the
     * next clearData waits for it. It also resets the attachment sync counter on the application
     * object, if one is set.
     */
    internal fun clearAttachmentData(
        apiName: String,
        offlineTableId: Int
    )
    {
        camiApplication?.attachmentOfflineSyncOn = 0
        lastAttachmentDelete = CoroutineScope(Dispatchers.IO).launch {
            databaseManager.offlineDataDao
                .clearChecklistAttachmentData(apiName, offlineTableId)
        }
    }

    internal fun clearData(context: Context) {
        // The job is captured before launching, so a later delete started by another chain does
        // not change which job this call awaits.
        val pendingDelete = lastAttachmentDelete
        CoroutineScope(Dispatchers.IO).launch {
            // Counts rows still queued. Only at zero are the sync flag and live flag turned off
            // and the cache directory cleared.
            // The delete launched just before this call is awaited first.
            pendingDelete?.join()
            val count = databaseManager.offlineDataDao.getRemainData()
            Log.e("count", count.toString())
            // The chains run at the same time, so rows still held by another chain keep this count
            // above zero. Only the clearData call that sees the final empty table resets the
            // flags.
            if (count == 0) {
                Log.e("call clare data", "call clear data")

                camiApplication?.offlineSyncOn = false
                KeyConstants.isUpdateLive.postValue(false)
                GlobalMethods.clearCacheDir(context.applicationContext)
            }
        }
    }

    /**
     * Passes both attachment API names, "addChecklistAttachment" and "addAttachment", to the DAO
     * together with the notes-and-checklist delete. The job is stored in the same field the
     * attachment deletes use, so clearData awaits whichever delete was started last.
     */
    private fun clearNoteAndChecklistData() {
        val checklistAttachmentAPIName =
            "api/addChecklistAttachment".substringAfter("/")
        val attachmentAPIName =
            "api/addAttachment".substringAfter("/")
        lastAttachmentDelete = CoroutineScope(Dispatchers.IO).launch {
            databaseManager.offlineDataDao
                .clearNoteAndChecklistData(checklistAttachmentAPIName, attachmentAPIName)
        }
    }
}

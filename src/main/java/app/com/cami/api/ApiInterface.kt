/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface: each method ties a
 * verb and relative path to a JSON body, a raw body, query values or multipart parts, and to the
 * model the response body is converted into. Most methods are suspend functions: called from a
 * coroutine, they send the request, then return the converted body or throw on a network failure
 * or a non-2xx status. A few return Call objects instead, which send nothing until the caller runs
 * execute or enqueue, and which report HTTP errors through the Response rather than by throwing.
 * Paths have no leading slash, so they resolve beneath the path of the base URL given to the
 * Retrofit builder, except where a method takes its target through @Url.
 */
package app.com.cami.api

import app.com.cami.model.AddChecklistAttachmentModel
import app.com.cami.model.AddEquipmentAttachmentModel
import app.com.cami.model.AddMaintenanceAttachmentModel
import app.com.cami.model.AddMaintenanceItemModel
import app.com.cami.model.AddRfiCommentModel
import app.com.cami.model.AssignUsersToProjectModel
import app.com.cami.model.AttachmentAlbumModel
import app.com.cami.model.ChangePasswordModel
import app.com.cami.model.CheckListDetailsModel
import app.com.cami.model.ChecklistAttachmentModel
import app.com.cami.model.CheckoutCategoryModel
import app.com.cami.model.CompanyUserListModel
import app.com.cami.model.DeleteDetailsModel
import app.com.cami.model.DepartmentDetailModel
import app.com.cami.model.DocumentEditDeleteModel
import app.com.cami.model.DownloadQRCodeModel
import app.com.cami.model.EditEquipmentAttachmentModel
import app.com.cami.model.EditRfiModel
import app.com.cami.model.EquipmentDetailsModel
import app.com.cami.model.EquipmentModel
import app.com.cami.model.FAQModel
import app.com.cami.model.ForgotPasswordModel
import app.com.cami.model.GetAllDataForOfflineModel
import app.com.cami.model.GetAllEquipments
import app.com.cami.model.GetAllProjectItemChecklistAttachment
import app.com.cami.model.GetAllSystemCheckModel
import app.com.cami.model.GetEquipmentAttachmentModel
import app.com.cami.model.GetEquipmentCheckListModel
import app.com.cami.model.GetListForAssignModel
import app.com.cami.model.GetNotesModel
import app.com.cami.model.GetProjectModel
import app.com.cami.model.GetRfiListModel
import app.com.cami.model.GetSystemCheckModel
import app.com.cami.model.GetTodoItemListModel
import app.com.cami.model.InviteUserModel
import app.com.cami.model.MaintenanceAttachmentModel
import app.com.cami.model.MaintenanceDefectiveDataSave
import app.com.cami.model.MaintenanceDefectiveStatusModel
import app.com.cami.model.MaintenanceListModel
import app.com.cami.model.MaintenanceQueueV1Model
import app.com.cami.model.MaintenanceTypeModel
import app.com.cami.model.NewMaintenanceQueueModel
import app.com.cami.model.PowerUpDownMaintenanceStatusModel
import app.com.cami.model.ProjectDocumentsModel
import app.com.cami.model.ProjectReportsModel
import app.com.cami.model.RfiCommentsModel
import app.com.cami.model.SelectedProjectModel
import app.com.cami.model.SignUpModel
import app.com.cami.model.SubAdminApprovalListModel
import app.com.cami.model.SubAdminRemainderEmailModel
import app.com.cami.model.SubscriptionDetailsModel
import app.com.cami.model.SuccessMessageModel
import app.com.cami.model.SupportModel
import app.com.cami.model.SystemCheckDetailsModel
import app.com.cami.model.TodayMaintenanceListModel
import app.com.cami.model.TodoItemModel
import app.com.cami.model.UserDetailModel
import app.com.cami.model.UserListForEmailModel
import app.com.cami.model.UserRoleModel
import app.com.cami.model.ViewMaintenanceItemModel
import app.com.cami.model.ViewProfileModel

import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit generates the implementation at runtime from these annotations; the methods keep no
 * state between calls, so call order only matters as far as the server requires it.
 */
interface ApiInterface {

    @POST("api/register")
    suspend fun signUpUser(@Body body: JsonObject?): SignUpModel

    /**
     * A RequestBody is sent exactly as given, without passing through the converter, so the caller
     * chooses both the bytes and the content type; every other body here is a JsonObject.
     */
    @POST("api/login")
    suspend fun logInUser(@Body body: RequestBody?): UserDetailModel

    @POST("api/forgotpassword")
    suspend fun forgotPassword(@Body body: JsonObject?): ForgotPasswordModel

    @POST("api/changepassword")
    suspend fun changePassword(@Body body: JsonObject?): ChangePasswordModel

    @POST("api/logout")
    suspend fun logoutUser(@Body body: JsonObject?): SuccessMessageModel

    /**
     * Shares its endpoint with editProfileWithoutImage; this variant carries the fields in a JSON
     * body.
     */
    @POST("api/editprofile")
    suspend fun editProfile(@Body body: JsonObject?): UserDetailModel

    /**
     * Sends the three fields as URL-encoded query parameters and no declared body; Retrofit still
     * sends a POST with an empty body. Both profile variants parse the reply as UserDetailModel.
     */
    @POST("api/editprofile")
    suspend fun editProfileWithoutImage(@Query("UserName") userName:String, @Query("PhoneNumber") phoneNumber:String, @Query("EmployeeId") employeeId:String): UserDetailModel

    /**
     * No parameters, so the POST goes out with an empty body.
     */
    @POST("api/viewprofile")
    suspend fun viewProfile(): ViewProfileModel

    @POST("api/inviteuser")
    suspend fun inviteUser(@Body body: JsonObject?): InviteUserModel

    @POST("api/assign_project_user")
    suspend fun assignUsersToAProject(@Body body: JsonObject?): AssignUsersToProjectModel

    @POST("api/delete_user")
    suspend fun deleteUser(@Body body: JsonObject?): SuccessMessageModel

    /**
     * The list read and the create and edit calls below all parse into GetProjectModel, so one
     * model covers list and single-project replies.
     */
    @GET("api/getProjectList")
    suspend fun getProjectDetails():GetProjectModel

    @POST("api/addProject")
    suspend fun createProject(@Body body: JsonObject?): GetProjectModel

    @POST("api/editProject")
    suspend fun editProject(@Body body: JsonObject?): GetProjectModel

    /**
     * The body type is non-null here, so Kotlin rejects null at compile time instead of Retrofit
     * failing at runtime.
     */
    @POST("api/projectDetails")
    suspend fun selectedProject(@Body data: JsonObject): SelectedProjectModel

    @POST("api/companyUserList")
    suspend fun getCompanyUserList(@Body body: JsonObject?):CompanyUserListModel

    @POST("api/userlistByProject")
    suspend fun userList(@Body data: JsonObject):UserListForEmailModel

    @POST("api/sendmail")
    suspend fun sendEmail(@Body data: JsonObject):SuccessMessageModel

    /**
     * Same endpoint as sendEmail, but as multipart: metadata goes in the query string and files in
     * the body. The two Int ids are always sent; a null Email, Subject or Message is left out of
     * the URL, so with Email null the query holds ProjectId, ProjectEquipmentId, Subject and
     * Message only. Null entries in attachments are skipped. If the list is empty or all null, the
     * multipart body has no parts, and OkHttp refuses to build it, so the call throws.
     */
    @Multipart
    @POST("api/sendmail")
    suspend fun sendEmailWithAttachment(
        @Query("ProjectId") ProjectId:Int,
        @Query("ProjectEquipmentId") ProjectEquipmentId:Int,
        @Query("Email") Email:String?,
        @Query("Subject") Subject:String?,
        @Query("Message") Message:String?,
        @Part attachments: List<MultipartBody.Part?>
    ): SuccessMessageModel

    @POST("api/user_report_list")
    suspend fun fetchProjectReportList(@Body data: JsonObject): ProjectReportsModel

    /**
     * The list read, the system-check list below and addEquipment all parse into EquipmentModel.
     */
    @POST("api/getEquipmentList")
    suspend fun getEquipmentList(@Body data: JsonObject):EquipmentModel

    @POST("api/getSystemCheckEquipmentList")
    suspend fun systemCheckEquipmentList(@Body data: JsonObject):EquipmentModel

    @POST("api/addEquipment")
    suspend fun addEquipment(@Body data: JsonObject): EquipmentModel

    @POST("api/deleteEquipment")
    suspend fun deleteEquipment(@Body data: JsonObject): DeleteDetailsModel

    @POST("api/editEquipment")
    suspend fun editEquipment(@Body data: JsonObject): SuccessMessageModel

    @POST("api/downloadQRCode")
    suspend fun getDownloadQrCode(@Body data: JsonObject):DownloadQRCodeModel

    /**
     * The QR lookup, addToMaintenanceQueue and the maintenance range edit and delete calls all
     * answer with EquipmentDetailsModel.
     */
    @POST("api/QRCode")
    suspend fun getQrCodeDetails(@Body data: JsonObject):EquipmentDetailsModel

    @POST("api/addToMaintenanceQueue")
    suspend fun addToMaintenanceQueue(@Body data: JsonObject):EquipmentDetailsModel

    /**
     * Saving and reading the maintenance list share MaintenanceListModel.
     */
    @POST("api/savemaintenanceList")
    suspend fun saveMaintenanceList(@Body data: JsonObject):MaintenanceListModel

    @POST("api/assignMaintenance")
    suspend fun assignMaintenance(@Body postData: JsonObject):SuccessMessageModel

    @POST("api/addMaintenanceItem")
    suspend fun addMaintenanceItem(@Body data: JsonObject): AddMaintenanceItemModel

    @POST("api/viewMaintenanceItem")
    suspend fun viewMaintenanceItem(@Body data: JsonObject): ViewMaintenanceItemModel

    @POST("api/deleteMaintenanceItem")
    suspend fun deleteMaintenanceItem(@Body data: JsonObject): DeleteDetailsModel

    @POST("api/editMaintenanceItem")
    suspend fun editMaintenanceItem(@Body data: JsonObject): AddMaintenanceItemModel

    @POST("api/maintenanceList")
    suspend fun maintenanceList(@Body data: JsonObject): MaintenanceListModel

    /**
     * Two queue endpoints with separate reply models; which one a screen uses decides the shape it
     * receives.
     */
    @POST("api/maintenanceQueueV1")
    suspend fun maintenanceQueue_v1(@Body data: JsonObject): MaintenanceQueueV1Model

    @POST("api/maintenanceQueue")
    suspend fun maintenanceQueue(@Body data: JsonObject): NewMaintenanceQueueModel

    /**
     * GET with no parameters; any filtering of the list happens on the server.
     */
    @GET("api/todaysMaintenanceList")
    suspend fun todayMaintenanceList(): TodayMaintenanceListModel

    @POST("api/getSystemChecks")
    suspend fun getSystemChecks(@Body data: JsonObject): GetSystemCheckModel

    @POST("api/addSystemCheck")
    suspend fun addSystemCheck(@Body data: JsonObject): SystemCheckDetailsModel

    @POST("api/deleteSystemCheck")
    suspend fun deleteSystemCheck(@Body data: JsonObject): SuccessMessageModel

    @POST("api/editSystemCheck")
    suspend fun editSystemCheck(@Body data: JsonObject): SuccessMessageModel

    @POST("api/powerUpDownMaintenanceStatus")
    suspend fun getMaintenancePowerUpDownStatus(@Body data: JsonObject): PowerUpDownMaintenanceStatusModel

    @POST("api/defectiveMaintenanceStatus")
    suspend fun getMaintenanceDefectiveStatus(@Body data: JsonObject): MaintenanceDefectiveStatusModel

    @POST("api/saveDefectiveMaintenance")
    suspend fun maintenanceDefectiveDataSave(@Body data: JsonObject): MaintenanceDefectiveDataSave

    @POST("api/viewAttachment")
    suspend fun viewEquipmentAttachment(@Body data: JsonObject):GetEquipmentAttachmentModel

    @POST("api/editAttachmentImage")
    suspend fun editExistingImageAttachment(@Body data: JsonObject):EditEquipmentAttachmentModel

    @POST("api/editAttachmentName")
    suspend fun editAttachmentName(@Body data: JsonObject): SuccessMessageModel

    @POST("api/deleteAttachment")
    suspend fun deleteEquipmentAttachment(@Body data: JsonObject):DeleteDetailsModel

    /**
     * Returns the full AddEquipmentAttachmentModel and throws on failure.
     */
    @POST("api/addAttachment")
    suspend fun addEquipmentAttachment(@Body data: JsonObject): AddEquipmentAttachmentModel

    /**
     * Same endpoint as addEquipmentAttachment, but the reply is read as SuccessMessageModel and
     * delivered through a Call. Nothing is sent until execute or enqueue runs. A Call can run only
     * once, so a retry needs clone().
     */
    @POST("api/addAttachment")
    fun addEquipmentAttachmentToPost(@Body postData: JsonObject): Call<SuccessMessageModel>

    @POST("api/viewNotes")
    suspend fun viewNotes(@Body data: JsonObject): GetNotesModel

    @POST("api/addNotes")
    suspend fun addNotes(@Body data: JsonObject): SuccessMessageModel

    @POST("api/deleteNotes")
    suspend fun deleteNotes(@Body data: JsonObject): DeleteDetailsModel

    /**
     * The note album and the attachment album below share AttachmentAlbumModel.
     */
    @POST("api/viewNoteAlbum")
    suspend fun viewNotesAlbum(@Body data: JsonObject): AttachmentAlbumModel

    @POST("api/viewAttachmentAlbum")
    suspend fun viewAttachmentAlbum(@Body data: JsonObject): AttachmentAlbumModel

    @POST("api/checkListDetails")
    suspend fun getCheckListDetails(@Body data: JsonObject):CheckListDetailsModel

    @POST("api/CheckList")
    suspend fun getEquipmentCheckList(@Body data: JsonObject):GetEquipmentCheckListModel

    /**
     * Saving a checklist and adding checkout details reply with the same CheckListDetailsModel as
     * the detail read.
     */
    @POST("api/saveCheckList")
    suspend fun saveCheckListDetails(@Body data: JsonObject):CheckListDetailsModel

    @POST("api/deleteCheckList")
    suspend fun deleteCheckList(@Body data: JsonObject):DeleteDetailsModel

    @POST("api/addCheckOutDetails")
    suspend fun addCheckOutDetails(@Body data: JsonObject):CheckListDetailsModel

    @POST("api/editCheckOutDetails")
    suspend fun editCheckOutDetails(@Body data: JsonObject):SuccessMessageModel

    @POST("api/deleteCheckOutDetails")
    suspend fun deleteCheckOutDetails(@Body data: JsonObject):SuccessMessageModel

    @GET("api/documentDetails")
    suspend fun viewProjectDocument(): ProjectDocumentsModel

    @POST
    suspend fun editDeleteProjectDocument(@Body data: JsonObject, @Url url: String): DocumentEditDeleteModel

    @GET("api/maintenanceType")
    suspend fun getMaintenanceType(): MaintenanceTypeModel

    /**
     * Maintenance notes reuse GetNotesModel, the model of the equipment notes read.
     */
    @POST("api/ViewMaintenanceNotes")
    suspend fun viewMaintenanceNotes(@Body data: JsonObject): GetNotesModel

    @POST("api/AddMaintenanceNotes")
    suspend fun addMaintenanceNotes(@Body data: JsonObject): SuccessMessageModel

    @POST("api/editMaintenanceRange")
    suspend fun editMaintenanceRange(@Body data: JsonObject):EquipmentDetailsModel

    @POST("api/deleteMaintenanceRange")
    suspend fun deleteMaintenanceRange(@Body data: JsonObject):EquipmentDetailsModel


    @POST("api/includeMaintenance")
    suspend fun includeMaintenanceQueue(@Body data: JsonObject):SuccessMessageModel

    /**
     * Suspend form of the offline sync; getAllData1 hits the same endpoint with the same reply
     * model for callers outside coroutines.
     */
    @POST("api/syncOfflineData")
    suspend fun getAllData(@Body data: JsonObject):GetAllDataForOfflineModel

    /**
     * Returned unsent; with execute, a non-2xx status comes back in the Response with a null body
     * instead of throwing.
     */
    @POST("api/syncOfflineData")
    fun getAllData1(@Body data: JsonObject):Call<GetAllDataForOfflineModel>

    @POST("api/dailyReport")
    suspend fun dailyReport(@Body data: JsonObject):SuccessMessageModel

    @POST("api/addChecklistAttachment")
    suspend fun addChecklistAttachment(@Body postData: JsonObject):AddChecklistAttachmentModel

    /**
     * Same pairing as the equipment attachment calls: the Call variant reads the reply only as
     * SuccessMessageModel.
     */
    @POST("api/addChecklistAttachment")
    fun addChecklistAttachmentToPost(@Body postData: JsonObject): Call<SuccessMessageModel>


    @POST("api/getChecklistAttachment")
    suspend fun getAllChecklistAttachment(@Body postData: JsonObject):ChecklistAttachmentModel

    @POST("api/deleteChecklistAttachment")
    suspend fun deleteChecklistAttachment(@Body postData: JsonObject):SuccessMessageModel

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("api/getAllCheckoutCategory")
    suspend fun getAllCheckoutCategory():CheckoutCategoryModel

    @POST("api/deleteMaintenanceAttachmentList")
    suspend fun deleteMaintenanceAttachment(@Body data: JsonObject):SuccessMessageModel

    @POST("api/viewMaintenanceAttachmentList")
    suspend fun viewMaintenanceAttachment(@Body data: JsonObject):MaintenanceAttachmentModel

    @POST("api/addMaintenanceAttachment")
    suspend fun addMaintenanceAttachment(@Body data: JsonObject):AddMaintenanceAttachmentModel

    @POST("api/createManualCheckList")
    suspend fun createManualCheckList(@Body data: JsonObject):SuccessMessageModel

    @POST("api/getComment")
    suspend fun getRFIComments(@Body postData: JsonObject):RfiCommentsModel

    /**
     * The RFI, to-do and maintenance assignment lookups all parse into GetListForAssignModel.
     */
    @POST("api/getListForAssignRFI")
    suspend fun getListForAssignRfi(@Body postData: JsonObject):GetListForAssignModel

    @POST("api/assignRFIItem")
    suspend fun assignRfiItem(@Body postData: JsonObject):SuccessMessageModel

    @POST("api/getRFIItemList")
    suspend fun getRFIList(@Body postData: JsonObject):GetRfiListModel

    @POST("api/storeRFIItem")
    suspend fun addNewRfi(@Body postData: JsonObject): EditRfiModel

    @POST("api/updateRFIItem")
    suspend fun editRfiItem(@Body postData: JsonObject): EditRfiModel

    @POST("api/addRFIComment")
    suspend fun addRFIComments(@Body postData: JsonObject): AddRfiCommentModel

    @POST("api/deleteRFIItem")
    suspend fun deleteRfiItem(@Body postData: JsonObject):SuccessMessageModel

    @POST("api/getListForAssignToDo")
    suspend fun getListForAssignToDo(@Body postData: JsonObject):GetListForAssignModel

    @POST("api/getListForAssignMaintenance")
    suspend fun getListForAssignMaintenance(@Body postData: JsonObject):GetListForAssignModel

    @POST("api/getTodoItemList")
    suspend fun getTodoItemData(@Body postData: JsonObject):GetTodoItemListModel

    @POST("api/storeTodoItem")
    suspend fun addNewTodo(@Body postData: JsonObject): TodoItemModel

    @POST("api/assignTodoItem")
    suspend fun assignTodoItem(@Body postData: JsonObject):SuccessMessageModel

    @POST("api/deleteTodoItem")
    suspend fun deleteTodoItem(@Body postData: JsonObject):SuccessMessageModel

    @POST("api/updateTodoItem")
    suspend fun editTodoItem(@Body postData: JsonObject):TodoItemModel

    @POST("api/getUserRole")
    suspend fun getUserRole(@Body data: JsonObject):UserRoleModel

    @POST("api/getAllDepartment")
    suspend fun getAllDepartment(@Body data: JsonObject):DepartmentDetailModel

    /**
     * The approval list read and the reminder mail below have their own models rather than
     * SuccessMessageModel.
     */
    @POST("api/get_subAdmin_Approval_list")
    suspend fun getSubAdminApprovalList(@Body data: JsonObject):SubAdminApprovalListModel

    @POST("api/subAdmin_approval_remainder_mail")
    suspend fun sendEmailToSubAdmin(@Body data: JsonObject):SubAdminRemainderEmailModel

    @POST("api/applyforSimilar")
    suspend fun applyForSimilar(@Body data: JsonObject):SuccessMessageModel


    @GET("api/getCompanyPlanDetails")
    suspend fun getSubscriptionDetails() : SubscriptionDetailsModel

    @POST("api/viewFaq")
    suspend fun getFAQData(@Body data: JsonObject) : FAQModel

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>

    /**
     * Uploads queued offline data as a Call. A null body only fails when the call runs: execute
     * throws, and enqueue reports it to onFailure.
     */
    @POST("api/storeOfflineData")
    fun doRequestForPostData(@Body postData:JsonObject?): Call<SuccessMessageModel>

    /**
     * The body is nullable, as in signUpUser, so the same rule on null applies.
     */
    @POST("api/support")
    suspend fun support(@Body body: JsonObject?):SupportModel

    /**
     * Unlike the project-scoped getSystemChecks, this GET takes no arguments; getAllEquipments
     * follows the same pattern.
     */
    @GET("api/getAllSystemChecks")
    suspend fun getAllSystemChecks():GetAllSystemCheckModel

    @GET("api/getAllEquipments")
    suspend fun getAllEquipments():GetAllEquipments

    /**
     * Reads checklist photos for a whole project item into their own model, separate from the
     * single-checklist getAllChecklistAttachment.
     */
    @POST("api/projectEquipmentChecklistPhotos")
    suspend fun getAllProjectItemChecklistAttachment(@Body postData: JsonObject):GetAllProjectItemChecklistAttachment


}

/*
 * Holds the app's shared constants in one singleton object: string keys, integer codes and a few
 * mutable fields that any class can read. Most string values are used as names, such as the keys
 * the comment below marks as intent keys. Bundle and map lookups match these names exactly,
 * including case, so a sender and a receiver find each other only when both use the same string.
 * The integer constants are flags and codes that get compared rather than used as names, and
 * values repeat across groups. The LiveData and var fields are process-wide state, shared by every
 * reader of this object.
 */
package app.com.cami.utility

import androidx.lifecycle.MutableLiveData

/**
 * KeyConstants class have the
 * Constants key
 */
object KeyConstants {
    // CaMI intent keys
    const val CaMI_Desc = "Description"
    const val CaMI_MaintenanceId = "MaintenanceId"
    const val CaMI_MaintenanceItemId = "MaintenanceItemId"
    /**
     * CaMI_Maintenance_Message and CaMI_Message both hold "Message". Putting both into one Bundle
     * leaves a single entry, and the last put wins.
     */
    const val CaMI_Maintenance_Message = "Message"
       const val CaMI_Message = "Message"
    const val CaMI_Subject = "Subject"
    const val CaMI_SubAdminId = "SubAdminId"
    /**
     * The key string is shorter than the constant's name ("FrequencyId"), so code that builds keys
     * by hand from the name would miss it.
     */
    const val CaMI_MaintenanceFrequencyId = "FrequencyId"
    const val CaMI_IsFrom = "IsFrom"
    const val CaMI_Notes = "Notes"
    const val CaMI_Id = "Id"
    const val CaMI_EquipmentId = "EquipmentId"
    const val CaMI_ContactName = "ContactName"
    const val CaMI_ContactEmail = "ContactEmail"
    const val CaMI_MaintenanceTitle = "Title"
    const val CaMI_MaintenanceType = "MaintenanceTypeId"
    const val CaMI_NotesId = "NotesId"
    const val CaMI_RangeId = "RangeId"
    /**
     * Uses snake case ("company_id") where most keys here use Pascal case. A lookup with
     * "CompanyId" would find nothing, because key matching is exact.
     */
    const val CaMI_CompanyId = "company_id"
    const val CaMI_UserId = "UserId"
    const val CaMI_Username = "UserName"
    const val CaMI_Password = "Password"
    /**
     * Holds the same "Password" string as CaMI_Password, so both constants name one entry wherever
     * they are used together.
     */
    const val CaMI_AutoLoginPassword = "Password"
    const val CaMI_NewPassword = "NewPassword"
    const val CaMI_OldPassword = "OldPassword"
    const val CaMI_Date = "Date"
    const val CaMI_ProjectName = "ProjectName"
    const val CaMI_ProjectId = "ProjectId"
    const val CaMI_Email = "Email"
    const val CaMI_PhoneNumber = "PhoneNumber"
    const val CaMI_FullAddress = "FullAddress"
    const val CaMI_Latitude = "Latitude"
    const val CaMI_Longitude = "Longitude"
    const val CaMI_PrefixText = "PrefixText"
    const val CaMI_Location = "Location"
    const val CaMI_StartDate = "StartDate"
    const val CaMI_EndDate = "EndDate"
    const val CaMI_DeviceToken = "DeviceToken"
    const val CaMI_DeviceType = "DeviceType"
    const val CaMI_IsAutoLogIn = "autoLogIn"
    const val CaMI_IsFromSplashScreen = "FromSplashScreen"
    const val CaMI_isFromProjectDetail = "isFromProjectDetail"
    const val CaMI_isFromMaintenanceSendEmail = "isFromMaintenanceSendEmail"
    const val CaMI_CheckListDetailsId = "CheckListDetailsId"
    const val CaMI_CheckListDetails = "CheckListDetails"
    const val CaMI_CheckListId = "CheckListId"
    const val CaMI_CheckOutDetails = "CheckOutDetails"
    const val CaMI_EquipmentName = "EquipmentName"
    const val CaMI_Equipment_Name_Tag = "EquipmentNameTag"
    const val CaMI_CheckoutEquipmentName = "CheckoutEquipmentName"
    const val CaMI_CheckoutTagNumber = "CheckoutTagNumber"
    const val CaMI_CheckoutProjectName = "CheckoutProjectName"
    const val CaMI_CheckoutCategory = "CheckoutCategory"
    const val CaMI_CheckoutCategoryId = "CheckoutCategoryId"
    const val CaMI_CheckListDetailsData = "CheckListDetailsData"
    const val CaMI_Document_Type = "DocumentType"
    const val CaMI_DocumentType_Flag = "DocumentTypeFlag"
    const val CaMI_DocumentName = "DocumentName"
    const val CaMI_DocumentPath = "DocumentPath"
    const val CaMI_SystemCheck = "SystemCheck"
    const val CaMI_AuthToken = "AuthToken"
    const val CaMI_RandomId = "ApiRandomId"
    const val CaMI_CheckoutDetailImage = "CheckoutDetailImage"
    const val CaMI_CheckoutDetailDisplayType = "display_type"
    const val CaMI_IsFromAdd = "IsFromAdd"
    const val CaMI_IsMaintenanceCompleted = "IsMaintenanceCompleted"
    const val CaMI_IncludeAttachment = "IncludeAttachment"
    const val CaMI_SelectedEquipmentData = "SelectedEquipmentData"
    const val CaMI_IsFromEquipment = "IsFromEquipment"
    const val CaMI_Image_Name = "Image_Name"
    const val CaMI_Select_PHOTO = "SelectPhoto"
    const val CaMI_Select_ATTACHMENT = "SelectATTACHMENT"
    const val CaMI_IsFromPhoto = "IsFromPhoto"
    const val CaMI_IsFromNote = "IsFromNote"
    const val CaMI_IsFromEmail = "isFromEmail"
    const val CaMI_IsFromRFI = "isFromRFI"
    const val CaMI_IsManualChecklist = "IsManualChecklist"
    const val CaMI_MaintenanceDetails = "MaintenanceDetails"

    const val CaMI_PhotoList = "PhotoList"
    const val CaMI_Maintenance = "maintenance"
    const val CaMI_PostAddCheckoutData = "AddACheckout"
    const val CaMI_SystemCheckId = "SystemCheckId"
    const val CaMI_IsFromAlbum = "IsFromAlbum"
    const val CaMI_IsFromAssigned = "isFromAssigned"
    const val CaMI_SelectedMaintenanceId = "SelectedMaintenanceId"
    const val CaMI_SelectedMaintenanceData = "SelectedMaintenanceData"
    /**
     * These are Int flags (1 complete, 0 pending) to compare against, not keys.
     */
    const val CaMI_IsTODOComplete = 1
    const val CaMI_IsTODOPending = 0
    const val CaMI_SubscriptionDetails = "SubscriptionDetails"

    const val CaMI_DocumentPreviewUrl = "DocumentPreviewUrl"
    const val CaMI_PostDeleteNotesData = "DeleteNotes"
    const val CaMI_Image = "Image"
    const val CaMI_MaintenanceQty = "Qty"
    const val CaMI_EmpId = "EmployeeId"
    /**
     * Type codes compared as plain Ints: 1 for user, 2 for department.
     */
    const val CaMI_User = 1
    const val CaMI_Dept = 2
    const val CaMI_MaintenanceItemAttachmentID = "MaintenanceItemAttachmentID"
    const val CaMI_MaintenanceItemAttachmentName = "MaintenanceItemAttachmentName"
    const val CaMI_MaintenanceItemAttachmentPath = "MaintenanceItemAttachment"
    const val CaMI_MaintenanceAttachmentID = "MaintenanceAttachmentID"
    const val CaMI_MaintenanceAttachmentName = "MaintenanceAttachmentName"
    const val CaMI_MaintenanceAttachmentPath = "MaintenanceAttachment"

    const val CaMI_IsFromIntent = "IsFromIntent"
    const val CaMI_IsPowerUpOrDown = "IsPowerUpOrDown"
    const val CaMI_IsDefectiveOrPowerUpDown = "IsDefectiveOrPowerUpDown"
    const val CaMI_IsDefective = "ISDefective"
    const val CaMI_DefectiveReason = "DefectiveReason"
    const val CaMI_DefectiveReasonNotes = "DefectiveReasonNotes"
    const val CaMI_DefectiveLocation = "DefectiveLocation"
    const val CaMI_PowerUpOrDownQrCodeScanedDatetime = "PowerUpOrDownQrCodeScanedDatetime"
    const val CaMI_PowerUpOrDownQrCodeTag = "PowerUpOrDownQrCodeTag"
    const val CaMI_PowerUpOrDownLatitude = "PowerUpOrDownLatitude"
    const val CaMI_PowerUpOrDownLongitude = "PowerUpOrDownLongitude"
    const val CaMI_IsKeyTask = "is_key_task"
    const val CaMI_Selected_Image_File = "CaMI_Selected_Image_File"
    const val CaMI_Selected_Image_Uri = "CaMI_Selected_Image_Uri"
    const val CaMI_IMG_EDITOR_FILE = "CaMI_IMG_EDITOR_FILE"
    const val CaMI_IMG_EDITOR_URI = "CaMI_IMG_EDITOR_URI"
    /**
     * A custom result code. It differs from Activity.RESULT_OK (-1), so a receiver must compare
     * against 501 and not the framework constant.
     */
    const val CaMI_IMG_EDITOR_RESULT_OK = 501
    const val CaMI_CheckedUser = "checkedUser"
    const val CaMI_SelectedProjectId = "SelectedProjectId"
    const val CaMI_SelectedProjectName = "SelectedProjectName"
    const val CaMI_MaintenanceSimilarStatusDetails = "MaintenanceSimilarStatusDetails"
    const val APPLY_FOR_SIMILAR = 1


    //Input type
    const val CaMI_InputTypeValue = "InputType"
    const val CaMI_InputTypeStatus = "InputTypeStatus"

    /**
     * The checked flag is 1 and the unchecked flag is 0. IS_ASSIGNED/IS_NOT_ASSIGNED further down
     * use the same 1/0 pair.
     */
    const val IS_CHECKED = 1
    const val IS_NOT_CHECKED = 0
    const val CaMI_CheckListAttachmentId = "CheckListAttachmentId"
    //System Check
    const val CaMI_AttachmentId = "AttachmentId"
    /**
     * "AttachmentId" and "AttachmentID" differ only in case, so they are two separate keys.
     * CaMI_AttachmentID and CaMI_Attachment_ID both hold "AttachmentID".
     */
    const val CaMI_AttachmentID = "AttachmentID"
    const val CaMI_Attachment_ID = "AttachmentID"
    const val CaMI_CheckListAttachment = "CheckListAttachment"
    const val CaMI_CheckListAttachmentURL = "CheckListAttachmentUrl"
    const val CaMI_AttachmentURL = "AttachmentUrl"

    const val MediaType_TEXT = "text/plain"
    const val MediaType_PDF = "application/pdf"
    const val MediaType_IMAGE = "image/*"
    const val CaMI_CheckedList = "CheckedList"
    const val CaMI_PostCheckList = "CheckList"
    const val CaMI_PostNote = "Notes"
    const val CaMI_QrcodeScanLogData = "QrcodeScanLog"


    const val CaMI_Selected_SystemCheck = "Selected_System_Check"
    const val CaMI_Selected_SystemCheck_From_Add = "Selected_System_Check_From_Add"
    const val CaMI_FLAG = "Flag"
    const val CaMI_IS_CHECKED = "isChecked"
    const val CaMI_IS_REQUIRED = "isRequired"

    /**
     * Maintenance states run from 0 to 3. IS_NA below is also 2, so a comparison with
     * IS_IN_PROGRESS matches IS_NA values too.
     */
    const val NOT_IN_MAINTENANCE = 0
    const val IS_IN_MAINTENANCE = 1
    const val IS_IN_PROGRESS = 2
    const val IS_COMPLETED = 3
    const val IS_NA = 2
    const val IS_ASSIGNED = 1
    const val IS_NOT_ASSIGNED = 0
    /**
     * 401 is the HTTP Unauthorized status. The codes after it are plain integers with no meaning
     * given here.
     */
    const val AuthTokenCode = 401
    const val Password_Expired = 109
    const val Already_Sync = 201
    const val ProjectUnassignedCode = 205
    const val QRCodeGenerateCode = 410

    const val CaMI_ImageFlag = "ImageFlag"
    /**
     * A Float constant, so it can be passed where a dimension or size Float is expected without
     * conversion.
     */
    const val Shape_Size = 16.0f
    /**
     * Declared with val, not const, so callers read it from the object at run time rather than
     * having the value inlined.
     */
    val DISABLED_ALPHA = 0.55f // 55%
    val ENABLED_ALPHA = 1.0f // 100%
    const val ASSERT_LIMIT_OVER = 0
    const val CaMI_FilterList = "FilterList"
    const val CaMI_IsProjectSync = "isProjectSync"


    /**
     * A singleton MutableLiveData created with no initial value, so its value stays null until
     * something sets it. Every observer in the process shares it. Because the field is a var,
     * assigning a new instance leaves observers of the old one attached to the old instance.
     */
    var todoFilter: MutableLiveData<Int> = MutableLiveData()

    var isUpdateLive: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Shared Int progress value that observers of this object read. It has no starting count.
     */
    var syncProgressCount: MutableLiveData<Int> = MutableLiveData()

    const val CaMI_Model = "Model"
    const val CaMI_Manufacturer = "Manufacturer"
    const val CaMI_SerialNumber = "SerialNumber"
    const val CaMI_Small_projectId = "projectId"

    const val CaMI_Offset = "Offset"
    const val CaMI_SortBy = "sortBy"
    const val CaMI_IsForCreateProjectReport = "CaMI_IsForCreateProjectReport"
    const val CaMI_MyReportId = "CaMI_ReportId"
    const val CaMI_IsForReportView = "CaMI_IsForReportView"

    /**
     * Admin is marked by 0, so an unset Int field that defaults to 0 also reads as admin.
     */
    const val Is_ADMIN = 0
    const val CaMI_isAdmin = "isAdmin"
    const val CaMI_MAINTENANCE_STATUS = "MaintenanceStatus"

    const val CaMI_Selected_Equipment = "Selected_Equipment"
    const val IS_PROJECT_SELECTED = 1
    const val CaMI_Newly_Added_EquipmentList_size = "Newly_Added_EquipmentList_size"
    const val IS_MANDATORY = 0
    const val CaMI_Image_Url = "Image_Url"

    /**
     * The access level numbers do not rank access: partial is 0, full is 1 and viewer is 2.
     */
    const val VIEWER_USER_ACCESS = 2
    const val PARTIAL_USER_ACCESS = 0
    const val FULL_USER_ACCESS = 1
    const val CaMI_IsChecklist_Completed = "IsChecklistCompleted"
    /**
     * Image source codes (camera 1, gallery 2). They are separate from the item kind codes that
     * follow, which reuse 1 and 2.
     */
    const val CaMI_IsCameraImg = 1
    const val CaMI_IsGalleryImg = 2
    /**
     * Item kinds numbered 1 to 3. CAMI_IS_DOCUMENTS (4) and CAMI_IS_PROJECT_REPORT (5) further
     * down continue the same sequence.
     */
    const val CaMI_IS_PHOTO = 1
    const val CaMI_IS_ATTACHMENT = 2
    const val CaMI_IS_NOTE = 3
    const val Is_ADD_PHOTO = 1
    const val Is_NOT_ADD_PHOTO = 0
    const val CaMI_Is_For_Create_Project = "isForCreateProject"
    const val CaMI_IsForProjectReport = "CaMI_IsForProjectReport"
    const val CaMI_is_m_c_v_servicing = "is_m_c_v_servicing"
    const val CaMI_multipleChecklistModel = "multipleChecklistModel"
    const val IS_FROM_EDIT=  "isFromEdit"



    const val CAMI_IS_DOCUMENTS = 4
    const val CAMI_IS_PROJECT_REPORT = 5
    const val CaMI_IsForDocumentCreate = "CaMI_IsForDocumentCreate"


    //Document List Api param
    const val CaMI_FileName = "FileName"
    const val CaMI_type = "type"

    const val CaMI_Reporting = "reporting"

    const val CaMI_details="details"
    const val CaMI_new_attachments="newAttachments"
    const val CaMI_old_attachments="oldAttachments"


    const val CaMI_UploadDocuments="UploadDocuments"

    //MultipleChecklistMaintenance
    const val CaMI_IsFromMultipleChecklist = "IsFromMultipleChecklist"
    const val CaMI_multipleChecklistId = "multipleChecklistId"

    // My Project Report
    const val CaMI_ReportID = "reportId"

    //MultipleChecklistMaintenance
    const val CaMI_IsFromMaintenanceDefective = "IsFromMaintenanceDefective"
    // System Check
    const val CaMI_rfi_details="rfi_details"
    /**
     * These snake_case keys match request or payload field names exactly, so changing the string
     * changes the field name sent.
     */
    const val CaMI_assign_id="assign_id"
    const val CaMI_rfi_attachment_type="rfi_attachment_type"
    const val CaMI_is_completed="is_completed"
    const val CaMI_file_name="file_name"
    const val CaMI_project_id="project_id"
    const val CaMI_department_id="department_id"

    // Rfi And SystemCheck
    const val CaMI_Rfi_Details = "rfi_details"
    /**
     * RFI filter values: 0 selects all, 1 pending, 2 complete and 3 all.
     */
    const val CaMI_RFI_Pending = 1
    const val CaMI_RFI_Complete = 2
    const val CaMI_RFI_Select_ALl = 0
    const val CaMI_Rfi_All = 3
    const val IS_CHECKLIST_COMPLETED = "isCheckListCompeted"
    const val CaMI_Rfi_id="rfi_id"
    const val CaMI_rfi_type="RFIType"
    const val CaMI_Rfi_Attachment_list="rfi_attachment_list"
    const val CaMI_Rfi_item_id="rfi_item_id"
    const val CaMI_Rfi_attachment_type="rfi_attachment_type"
    const val CaMI_Rfi_attachment_id="rfi_attachment_id"
    const val CaMI_Rfi_comment="rfi_comment"


    const val CaMI_IsFromTodayMaintenance="IsTodayMaintenanceItem"

    //Note Landing page
    const val IS_FROM_EQUIPMENT = 2
    const val IS_FROM_PROJECT = 1

    const val CaMI_FCM_Token = "FCM_Token"

    // CHECKLIST TYPE ITEM
    const val CHECKLIST_PLAN = 1
    const val MAINTENANCE_PLAN = 2
    const val CHECKLIST_AND_MAINTENANCE_PLAN = 3
    /**
     * To-do filters reuse the RFI pattern, but CaMI_Todo_All is 2, the same as CaMI_Todo_Complete,
     * so a value of 2 cannot tell them apart.
     */
    const val CaMI_Todo_Select_ALl = 0
    const val CaMI_Todo_Pending = 1
    const val CaMI_Todo_Complete = 2
    const val CaMI_Todo_All = 2
    const val CaMI_Todo_item_id = "todo_item_id"
     /**
      * Mutable process-wide String that starts empty. It is kept in memory only, so its value is
      * lost when the process ends.
      */
     var projectNamePublic  :String = ""


    const val CaMI_Selected_ProjectList = "Selected_ProjectList"

    const val CaMI_Equipment_Tag = "EquipmentTag"
    const val CaMI_InviteUserData = "inviteUserData"



    /**
     * Plain mutable Ints that start at 0 and are shared by all readers. Nothing here resets them
     * between uses.
     */
    var projectEquipmentId:Int=0
    var attachmentId:Int=0
    var isAddInMaintenance:Int=0



    const val CaMI_Selected_EquipmentList = "Selected_EquipmentList"
    /**
     * 0 stands for selecting all equipment.
     */
    const val SELECT_ALL_EQUIPMENT = 0
    /**
     * Input type flags use 1 for yes and 0 for no.
     */
    const val IS_INPUT_TYPE = 1
    const val IS_NOT_INPUT_TYPE= 0
    const val CaMI_IsFromNotification= "IsFromNotification"
    const val CaMI_IsSync = "isSync"

    // Scan Item Verify
    const val CaMI_PartDetailsId = "PartDetailsId"
    const val CaMI_Scan_Verify = "isVerify"
    /**
     * Scan log verification flags use 1 for verified and 0 for not verified.
     */
    const val CaMI_IS_SCAN_LOG_VERIFY = 1
    const val CaMI_IS_SCAN_LOG_NOT_VERIFY = 0


    const val CaMI_Today_Maintenance_List="todayMaintenanceList"
    const val CaMI_Maintenance_Queue_List="maintenanceQueueList"
    /**
     * List kinds: 2 for the maintenance item list, 1 for the queue.
     */
    const val CaMI_IS_MAINTENANCE_ITEM_LIST = 2
    const val CaMI_IS_MAINTENANCE_QUEUE = 1
    const val CaMI_IsFromMaintenanceQueue="IsTodayMaintenanceQueue"
    const val CaMI_IsViewer="isViewer"



    const val CaMI_DocumentId="documentId"
    const val CaMI_UserAccessId="userAccessId"
    const val CaMI_isDataUploaded = "isDataUploaded"
    /**
     * "ProjectEquipmentId" is a key name. The projectEquipmentId var above is an in-memory Int,
     * not this key.
     */
    const val CaMI_ProjectEquipmentId="ProjectEquipmentId"


    const val CAMI_IS_FOR_EXISTING_IMAGE = "cami_is_for_existing_image"


/**
 * Keys for flags that mark whether offline sync is on for general data and for attachments.
 */
const         val CaMI_isOfflineSyncOn = "isOfflineSyncOn"
    const val CaMI_isAttachmentOfflineSyncOn = "isAttachmentOfflineSyncOn"

  // sub checklist
 const val CaMI_Company_CheckList_Enabled = "cami_company_checklist_enabled"

    // Ranges
   const val   CaMI_IsFromMaintenance = "IsFromMaintenance"
    /**
     * "MaintenanceRangeID" and "MaintenanceRangeId" differ only in case, so the two constants name
     * different entries.
     */
    const val CaMI_MaintenanceRangeID = "MaintenanceRangeID"
    const val CaMI_MaintenanceRangeId = "MaintenanceRangeId"

    // maintenance data for send email

    const val CaMI_MaintenanceDataForSendEmail = "maintenanceDataForSendEmail"

    //Project Level Photo
    const val CaMI_ProjectLevel = "projectLevel"
    /**
     * Key names for the project-level and project-item-level photo values.
     */
    const val CaMI_ProjectItemLevel = "projectItemLevel"
    const val CaMI_IsProjectLevelPhoto = "isProjectLevelPhoto"
    const val CaMI_IsFromMultipleProjectItemAdded = "IsFromMultipleProjectItemAdded"

}

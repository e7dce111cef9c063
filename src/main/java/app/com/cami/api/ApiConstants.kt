/*
 * Holds the relative endpoint paths of the server API as compile-time string constants, so callers
 * use a name instead of a literal. Most paths are API plus an endpoint name; because both operands
 * are const, the sum is folded at compile time, and being const also lets these values serve as
 * annotation arguments. Retrofit resolves a path with no leading slash against the base URL, so
 * each value names only the part after that base. Several names share the same string, and
 * changing one of them leaves its twins unchanged.
 */
package app.com.cami.api

object ApiConstants {
    /**
     * Shared prefix for every path below except PRIVACY_POLICY_URL. The trailing slash is what
     * turns API + "login" into api/login; without it the result would be apilogin.
     */
    const val API = "api/"

    /**
     * Account endpoints. With a base URL of the form host/, LOGIN_URL resolves to host/api/login.
     */
    const val LOGIN_URL = API + "login"
    const val LOGOUT_URL = API + "logout"
    const val FORGOT_PASSWORD_URL = API + "forgotpassword"
    const val SIGN_IN_URL = API + "register"
    const val SEND_EMAIL_URL = API + "sendmail"
    /**
     * RFI endpoints: list, comments, assignment candidates, delete, store, update, comment add and
     * assign are spread over this block and the next lines.
     */
    const val GET_RFI_LIST = API + "getRFIItemList"
    const val GET_SUBSCRIPTION_DETAILS = API + "getCompanyPlanDetails"
    const val GET_COMPANY_USER_LIST = API + "companyUserList"
    const val GET_USER_ROLE_URL = API + "getUserRole"
    const val GET_SUB_ADMIN_APPROVAL_LIST_URL = API + "get_subAdmin_Approval_list"
    const val GET_RFI_COMMENTS = API + "getComment"
    const val GET_RFI_ASSIGN_LIST = API + "getListForAssignRFI"
    const val GET_EQUIPMENT_LIST_URL = API + "getEquipmentList"
    const val DELETE_RFI_ITEM_URL = API + "deleteRFIItem"
    const val ADD_NEW_RFI = API + "storeRFIItem"
    const val EDIT_RFI_ITEM_URL = API + "updateRFIItem"
    const val ADD_RFI_COMMENTS = API + "addRFIComment"
    const val ADD_NEW_TODO_LIST = API + "storeTodoItem"
    const val GET_ALL_TODO_LIST = API + "getTodoItemList"
    const val DELETE_TODO_ITEM_URL = API + "deleteTodoItem"
    const val EDIT_TODO_ITEM_URL = API + "updateTodoItem"
    const val ASSIGN_TODO_ITEM = API + "assignTodoItem"
    const val TODO_ASSIGN_LIST = API + "getListForAssignToDo"
    const val ASSIGN_RFI_ITEM = API + "assignRFIItem"
    const val ASSIGN_USERS_TO_A_PROJECT = API + "assign_project_user"
    const val DELETE_USER_URL = API + "delete_user"
    /**
     * Split over two lines only for width; it is still the single value
     * api/subAdmin_approval_remainder_mail.
     */
    const val SEND_SUB_ADMIN_APPROVAL_REMAINDER_MAIL =
        API + "subAdmin_approval_remainder_mail"
    const val QR_CODE_URL = API + "QRCode"
    const val MAINTENANCE_POWER_UP_DOWN_STATUS =
        API + "powerUpDownMaintenanceStatus"
    const val MAINTENANCE_DEFECTIVE_STATUS =
        API + "defectiveMaintenanceStatus"
    const val MAINTENANCE_QUEUE_URL = API + "maintenanceQueue"
    const val FAQ_URL = API + "viewFaq"
    const val SUPPORT_URL = API + "support"
    /**
     * The only path without the API prefix, so it resolves to privacy-policy directly under the
     * base URL rather than under api/.
     */
    const val PRIVACY_POLICY_URL = "privacy-policy"
    const val GET_SYSTEM_CHECKS = API + "getSystemChecks"
    const val MAINTENANCE_LIST_URL = API + "maintenanceList"
    const val MAINTENANCE_FREQUENCY_URL = API + "maintenanceFrequency"
    const val MAINTENANCE_TYPE = API + "maintenanceType"
    const val DELETE_SYSTEM_CHECK = API + "deleteSystemCheck"
    const val VIEW_PROFILE_URL = API + "viewprofile"
    const val CHANGE_PASSWORD_URL = API + "changepassword"
    const val EDIT_PROFILE_URL = API + "editprofile"
    const val GET_ALL_SYSTEM_CHECKS = API + "getAllSystemChecks"
    const val EDIT_SYSTEM_CHECK = API + "editSystemCheck"
    const val ADD_SYSTEM_CHECK = API + "addSystemCheck"
    const val SYSTEM_CHECK_EQUIPMENT_LIST = API + "getSystemCheckEquipmentList"

    /**
     * Maintenance attachment paths are separate from the generic attachment paths further down,
     * which use addAttachment, viewAttachment and deleteAttachment.
     */
    const val ADD_MAINTENANCE_ATTACHMENT = API + "addMaintenanceAttachment"
    const val VIEW__MAINTENANCE_ATTACHMENT = API + "viewMaintenanceAttachmentList"
    const val DELETE_MAINTENANCE_ATTACHMENT = API + "deleteMaintenanceAttachmentList"

    const val PROJECT_LIST_URL = API + "getProjectList"
    const val PROJECT_CREATE_URL = API + "addProject"
    const val PROJECT_EDIT_URL = API + "editProject"
    const val PROJECT_DETAILS_URL = API + "projectDetails"

    const val ADD_MAINTENANCE_ITEM_URL = API + "addMaintenanceItem"

    const val DAILY_REPORT_URL = API + "dailyReport"
    const val FETCH_PROJECT_REPORT_LIST_URL = API + "user_report_list"

    const val ADD_EQUIPMENT_ATTACHMENT_URL = API + "addAttachment"
    /**
     * Same value as ADD_EQUIPMENT_ATTACHMENT_URL: both are api/addAttachment, so editing one
     * string leaves the other on the old path.
     */
    const val ADD_PROJECT_ATTACHMENT_URL = API + "addAttachment"

    const val VIEW_EQUIPMENT_ATTACHMENT_URL = API + "viewAttachment"
    /**
     * Same value as VIEW_EQUIPMENT_ATTACHMENT_URL: both are api/viewAttachment.
     */
    const val VIEW_PROJECT_ATTACHMENT_URL = API + "viewAttachment"
    const val VIEW_MAINTENANCE_ITEM_URL = API + "viewMaintenanceItem"
    const val Edit_MAINTENANCE_ITEM_URL = API + "editMaintenanceItem"

    const val DELETE_EQUIPMENT_ATTACHMENT_URL = API + "deleteAttachment"
    /**
     * Same value as DELETE_EQUIPMENT_ATTACHMENT_URL: both are api/deleteAttachment.
     */
    const val DELETE_PROJECT_ATTACHMENT_URL = API + "deleteAttachment"
    const val DELETE_MAINTENANCE_ITEM_URL = API + "deleteMaintenanceItem"
    const val ADD_TO_MAINTENANCE_QUEUE_URL = API + "addToMaintenanceQueue"
    const val CREATE_MANUAL_CHECKLIST = API + "createManualCheckList"

    const val ADD_CHECKOUT_DETAILS_URL = API + "addCheckOutDetails"
    const val GET_ALL_CHECKOUT_CATEGORY_URL = API + "getAllCheckoutCategory"
    const val EDIT_CHECKOUT_DETAILS_URL = API + "editCheckOutDetails"
    const val DELETE_CHECKOUT_DETAILS_URL = API + "deleteCheckOutDetails"

    const val ADD_EQUIPMENT_URL = API + "addEquipment"
    const val EDIT_EQUIPMENT_URL = API + "editEquipment"
    const val DELETE_EQUIPMENT_URL = API + "deleteEquipment"
    const val GET_ALL_EQUIPMENT_URL = API + "getAllEquipments"
    const val USER_DETAILS_URL = API + "userlistByProject"
    const val VIEW_ATTACHMENT_ALBUM_URL = API + "viewAttachmentAlbum"
    const val EDIT_ATTACHMENT_NAME_URL = API + "editAttachmentName"
    const val PROJECT_ITEM_CHECKLIST_PHOTO = API + "projectEquipmentChecklistPhotos"
    const val EDIT_ATTACHMENT_IMAGE_URL = API + "editAttachmentImage"
    const val SAVE_CHECKLIST_URL = API + "saveCheckList"
    const val CHECKLIST_URL = API + "CheckList"
    const val ALL_CHECKLIST_URL = API + "getAllCheckList"
    const val CHECKLIST_DETAILS_URL = API + "checkListDetails"
    const val APPLY_FOR_SIMILAR_URL = API + "applyforSimilar"
    const val DELETE_CHECKLIST_URL = API + "deleteCheckList"
    /**
     * Distinct from MAINTENANCE_QUEUE_URL, which is api/maintenanceQueue; the V1 suffix is part of
     * the path string itself.
     */
    const val MAINTENANCE_QUEUE_V1_URL = API + "maintenanceQueueV1"
    const val INVITE_USER = API + "inviteuser"
    const val DOWNLOAD_QR_CODE_URL = API + "downloadQRCode"
    const val TODAY_MAINTENANCE_LIST_URL =
        API + "todaysMaintenanceList"
    const val SAVE_DEFECTIVE_MAINTENANCE = API + "saveDefectiveMaintenance"
    const val INCLUDE_MAINTENANCE_QUEUE = API + "includeMaintenance"
    const val GET_LIST_FOR_ASSIGN_MAINTENANCE =
        API + "getListForAssignMaintenance"
    const val ASSIGN_MAINTENANCE = API + "assignMaintenance"
    const val SAVE_MAINTENANCE_LIST_URL = API + "savemaintenanceList"

    const val ADD_CHECKLIST_ATTACHMENT = API + "addChecklistAttachment"
    const val GET_CHECKLIST_ATTACHMENT = API + "getChecklistAttachment"
    const val DELETE_CHECKLIST_ATTACHMENT = API + "deleteChecklistAttachment"

    /**
     * Paths are sent exactly as written, so the capital A here and the capital V in
     * VIEW_MAINTENANCE_NOTES_URL stay in the request path, unlike the lowercase addNotes and
     * viewNotes.
     */
    const val ADD_MAINTENANCE_NOTES_URL = API + "AddMaintenanceNotes"
    const val ADD_NOTES_URL = API + "addNotes"
    const val DELETE_NOTES_URL = API + "deleteNotes"
    const val VIEW_NOTES_URL = API + "viewNotes"
    const val VIEW_MAINTENANCE_NOTES_URL = API + "ViewMaintenanceNotes"
    const val VIEW_NOTE_ALBUM_URL = API + "viewNoteAlbum"

    const val VIEW_PROJECT_DOCUMENT_URL = API + "documentDetails"
    const val EDIT_DELETE_PROJECT_DOCUMENT_URL = API + "documentEdit"

    const val EDIT_MAINTENANCE_RANGE_URL = API + "editMaintenanceRange"
    const val DELETE_MAINTENANCE_RANGE_URL = API + "deleteMaintenanceRange"
    const val GET_ALL_DEPARTMENT_URL = API + "getAllDepartment"

    /**
     * The constant names do not echo their paths, storeOfflineData and syncOfflineData, so
     * searching the code for the path string will not find the callers.
     */
    const val POST_OFFLINE_DATA = API + "storeOfflineData"
    const val GET_ALL_DATA = API + "syncOfflineData"
}

/*
 * Builds the JSON request bodies for the app's API calls. Each method takes plain values from a
 * screen and returns a new Gson JsonObject whose keys are the case-sensitive names the server
 * reads, so a key's spelling must not change. The object holds no state and sends nothing over the
 * network, so its methods can be called in any order, and the caller owns each returned object.
 * Lists are turned into JsonArray values through Gson. A few builders (RFI attachments, defective
 * or power-up saves, document edit or delete) choose which keys and numeric codes to write from
 * their flags.
 */
package app.com.cami.api

import android.util.Log
import app.com.cami.model.AttachmentDocumentData
import app.com.cami.model.GetRfiListModel
import app.com.cami.rfi.RFIActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Stateless singleton. Every builder creates a local JsonObject and fills it with addProperty or
 * add, so calls cannot affect one another.
 */
object HTTPMethods {

    /**
     * DeviceType is written as a JSON number, the same Int code that getSignUpJSON sends under the
     * same key.
     */
    fun inviteUser(email: String, deviceTypeValue: Int): JsonObject {
        val data = JsonObject()
        data.addProperty("Email", email)
        data.addProperty("DeviceType", deviceTypeValue)

        return data
    }

    fun setCompanyId(companyId: Int): JsonObject {
        val data = JsonObject()
        // The only key written in snake case here is company_id; most other builders use
        // PascalCase keys such as ProjectId.
        data.addProperty("company_id", companyId)
        return data
    }


    /**
     * Only the nine keys below are written.
     */
    fun getSignUpJSON(
        username: String,
        email: String,
        phoneNumber: String,
        password: String,
        employee_id: String,
        department_id: Int,
        userRole: Int,
        deviceType: Int,
        deviceToken: String
    ): JsonObject {
        // Parameter names do not always match keys: employee_id goes to EmployeeId, department_id
        // to DepartmentId and userRole to UserRoleId. The JSON keeps the order of the addProperty
        // calls, because JsonObject preserves insertion order.
        val data = JsonObject()
        data.addProperty("UserName", username)
        data.addProperty("Email", email)
        data.addProperty("PhoneNumber", phoneNumber)
        data.addProperty("Password", password)
        data.addProperty("EmployeeId", employee_id)
        data.addProperty("DepartmentId", department_id)
        data.addProperty("UserRoleId", userRole)
        data.addProperty("DeviceType", deviceType)
        data.addProperty("DeviceToken", deviceToken)
        return data
    }

    fun getLogInJSON(email: String, password: String): JsonObject {
        val data = JsonObject()
        data.addProperty("Email", email)
        data.addProperty("Password", password)
        return data
    }

    /**
     * Sends only the address; the reset itself happens on the server.
     */
    fun getForgotPasswordJSON(email: String): JsonObject {
        val data = JsonObject()
        data.addProperty("Email", email)
        return data
    }

    fun getUserDataJson(userId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("UserId", userId)
        return result
    }

    /**
     * Both passwords go in the same body, so the server can check the old one before it stores the
     * new one.
     */
    fun getChangePasswordJson(oldPassword: String, newPassword: String): JsonObject {
        val result = JsonObject()
        result.addProperty("OldPassword", oldPassword)
        result.addProperty("NewPassword", newPassword)
        return result
    }

    fun getSupportJson(desc: String): JsonObject {
        val result = JsonObject()
        result.addProperty("Description", desc)
        return result
    }

    fun getEditProject(
        projectId: Int,
        projectName: String,
        location: String,
        contactName: String,
        contactEmail: String,
        phoneNumber: String,
        startDate: String,
        endDate: String,
        maintenance: Int,
        isMcVServicing: Int,
        reporting: Int
    ): JsonObject {
        // Writes the same fields as getCreateProjectJson plus ProjectId, which names the project
        // to change.
        val data = JsonObject()
        data.addProperty("ProjectId", projectId)
        data.addProperty("ProjectName", projectName)
        data.addProperty("Location", location)
        data.addProperty("ContactName", contactName)
        data.addProperty("ContactEmail", contactEmail)
        data.addProperty("PhoneNumber", phoneNumber)
        data.addProperty("StartDate", startDate)
        data.addProperty("EndDate", endDate)
        // maintenance and reporting are lowercase and is_m_c_v_servicing is snake case, unlike the
        // PascalCase keys around them. The server reads them verbatim, so they must stay exactly
        // as written.
        data.addProperty("maintenance", maintenance)
        data.addProperty("reporting", reporting)
        data.addProperty("is_m_c_v_servicing", isMcVServicing)
        return data
    }


    fun getCreateProjectJson(
        projectName: String,
        location: String,
        phoneNumber: String,
        contactName: String,
        contactEmail: String,
        startDate: String,
        endDate: String,
        maintenance: Int,
        isMcVServicing: Int,
        reporting: Int
    ): JsonObject {
        // Has no ProjectId, unlike getEditProject, because the server assigns the id. PhoneNumber
        // is added before ContactName here, which changes only the key order.
        val data = JsonObject()
        data.addProperty("ProjectName", projectName)
        data.addProperty("Location", location)
        data.addProperty("PhoneNumber", phoneNumber)
        data.addProperty("ContactName", contactName)
        data.addProperty("ContactEmail", contactEmail)
        data.addProperty("StartDate", startDate)
        data.addProperty("EndDate", endDate)
        data.addProperty("maintenance", maintenance)
        data.addProperty("reporting", reporting)
        data.addProperty("is_m_c_v_servicing", isMcVServicing)
        return data
    }


    fun getSelectedProject(projectId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        return result
    }

    /**
     * Id and Flag are passed through unchanged. The meaning of Flag is set by the caller and the
     * server, and the same pair shape recurs in viewNotes and addProjectNotes.
     */
    fun viewEquipmentAttachment(id: Int, flag: Int): JsonObject {
        val json = JsonObject()
        json.addProperty("Id", id)
        json.addProperty("Flag", flag)
        return json
    }


    fun deleteEquipmentAttachment(attachmentId: Int): JsonObject {
        val json = JsonObject()
        json.addProperty("AttachmentId", attachmentId)
        return json
    }

    fun editAttachmentName(attachmentId: Int, documentName: String): JsonObject {
        val json = JsonObject()
        json.addProperty("AttachmentId", attachmentId)
        json.addProperty("AttachmentId", attachmentId)
        json.addProperty("DocumentName", documentName)
        return json
    }

    /**
     * SystemCheckId narrows the equipment list of ProjectId to one system check.
     */
    fun getEquipmentList(projectId: Int, systemCheckId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        result.addProperty("SystemCheckId", systemCheckId)
        return result
    }

    fun setProjectEquipmentId(projectEquipmentId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectEquipmentId", projectEquipmentId)
        return result
    }

    fun setMaintenanceData(
        projectEquipmentId: Int,
        maintenanceRangeId: Int,
        maintenanceItemId: Int,
        isTodayMaintenanceQueue: Boolean,
    ): JsonObject {
        val result = JsonObject()
        // The key is MaintenanceRangeId with a lowercase d, while the range builders further down
        // write MaintenanceRangeID. JSON keys are case-sensitive, so each spelling must be kept as
        // it is.
        result.addProperty("ProjectEquipmentId", projectEquipmentId)
        result.addProperty("MaintenanceRangeId", maintenanceRangeId)
        result.addProperty("MaintenanceItemId", maintenanceItemId)
        // A Kotlin Boolean becomes JSON true or false here. Most other flags in this object are
        // Ints sent as 0 or 1.
        result.addProperty("IsTodayMaintenanceQueue", isTodayMaintenanceQueue)
        return result
    }

    fun addEquipment(
        projectId: Int, systemCheckId: Int, selectedEquipmentIdList: ArrayList<Int>,
        manufacturer: String, model: String, serialNumber: String, prefixText: String
    ): JsonObject {
        // Gson turns the ArrayList<Int> into a JsonArray of numbers. For example, [3, 7] becomes
        // [3,7] and an empty list becomes [], which is still sent under EquipmentId.
        val gson = GsonBuilder().create()
        val myCustomArray = gson.toJsonTree(selectedEquipmentIdList).asJsonArray

        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        result.addProperty("SystemCheckId", systemCheckId)
        result.add("EquipmentId", myCustomArray)
        result.addProperty("Manufacturer", manufacturer)
        result.addProperty("Model", model)
        result.addProperty("SerialNumber", serialNumber)
        // PrefixText travels next to the list of equipment ids, so one request can add several
        // items that share these manufacturer, model and serial values.
        result.addProperty("PrefixText", prefixText)
        return result
    }

    fun editEquipmentDetails(
        projectEquipmentId: Int,
        systemCheckId: Int,
        equipmentNameTag: String,
        manufacturer: String,
        model: String,
        serialNumber: String
    ): JsonObject {
        val result = JsonObject()
        // Uses ProjectEquipmentId, the id of one placed piece of equipment, rather than the
        // catalogue ids that addEquipment sends.
        result.addProperty("ProjectEquipmentId", projectEquipmentId)
        result.addProperty("SystemCheckId", systemCheckId)
        result.addProperty("EquipmentNameTag", equipmentNameTag)
        result.addProperty("Manufacturer", manufacturer)
        result.addProperty("Model", model)
        result.addProperty("SerialNumber", serialNumber)
        return result
    }

    fun addEquipmentNotes(projectEquipmentId: Int, notes: String): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectEquipmentId", projectEquipmentId)
        result.addProperty("Notes", notes)
        return result
    }

    fun addProjectNotes(id: Int, flag: Int, notes: String): JsonObject {
        val result = JsonObject()
        // Generic notes call. Id and Flag together identify the notes owner, just as in viewNotes.
        // addEquipmentNotes and addMaintenanceNotes instead send a specific id key.
        result.addProperty("Id", id)
        result.addProperty("Flag", flag)
        result.addProperty("Notes", notes)
        return result
    }

    fun addMaintenanceNotes(maintenanceId: Int, notes: String): JsonObject {
        val result = JsonObject()
        result.addProperty("MaintenanceId", maintenanceId)
        result.addProperty("Notes", notes)
        return result
    }

    fun viewNotes(id: Int, flag: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("Id", id)
        result.addProperty("Flag", flag)
        return result
    }

    fun viewMaintenanceNotes(maintenanceId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("MaintenanceId", maintenanceId)
        return result
    }

    fun getEquipmentCheckList(projectEquipmentId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectEquipmentId", projectEquipmentId)
        return result
    }

    fun getCheckListDetails(checkListId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("CheckListId", checkListId)
        return result
    }

    /**
     * Creates a checklist under a category for one piece of equipment. The checklist id then comes
     * back from the server for later detail calls.
     */
    fun addManualCheckList(projectEquipmentId: Int, checkoutCategoryId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectEquipmentId", projectEquipmentId)
        result.addProperty("CheckoutCategoryId", checkoutCategoryId)
        return result
    }

    fun addCheckoutDetails(
        checkListId: Int,
        isChecked: Int,
        isRequired: Int,
        inputTypeStatus: Int,
        checkOutDetails: String,
        inputTypeValue: String,
        checkoutCategoryId: Int,
        uniqueId: String,
        checkoutDetailImage: String, selectedChecklistType: Int
    ): JsonObject {
        // Several keys differ from their parameters: inputTypeValue goes to InputType, uniqueId to
        // ApiRandomId and selectedChecklistType to display_type. isChecked and isRequired are Int
        // 0/1 values, not Booleans.
        val result = JsonObject()
        result.addProperty("CheckListId", checkListId)
        result.addProperty("isChecked", isChecked)
        result.addProperty("isRequired", isRequired)
        result.addProperty("CheckOutDetails", checkOutDetails)
        result.addProperty("InputTypeStatus", inputTypeStatus)
        result.addProperty("InputType", inputTypeValue)
        result.addProperty("CheckoutCategoryId", checkoutCategoryId)
        // ApiRandomId carries a client-made id so that related calls, such as
        // checklistAttachmentData, can refer to this row before it has a server id.
        result.addProperty("ApiRandomId", uniqueId)
        result.addProperty("CheckoutDetailImage", checkoutDetailImage)
        result.addProperty("display_type", selectedChecklistType)
        return result
    }

    fun editCheckoutDetails(checkListDetailsId: Int, checkOutDetails: String): JsonObject {
        val result = JsonObject()
        result.addProperty("CheckListDetailsId", checkListDetailsId)
        result.addProperty("CheckOutDetails", checkOutDetails)
        return result
    }

    fun deleteCheckoutDetails(checkListDetailsId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("CheckListDetailsId", checkListDetailsId)
        return result
    }

    fun checklistAttachmentData(
        checkListId: Int,
        checkListDetailsId: Int,
        partDetailsId: Int,
        uniqueId: String
    ): JsonObject {
        // Attachments hang off a checklist, one of its detail rows, and a part detail at once. The
        // three ids plus ApiRandomId are all sent, whichever of them the caller fills.
        val result = JsonObject()
        result.addProperty("CheckListId", checkListId)
        result.addProperty("CheckListDetailsId", checkListDetailsId)
        result.addProperty("PartDetailsId", partDetailsId)
        result.addProperty("ApiRandomId", uniqueId)
        return result
    }

    fun deleteChecklistAttachment(checkListAttachmentId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("CheckListAttachmentId", checkListAttachmentId)
        return result
    }

    fun deleteNotes(notesId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("NotesId", notesId)
        return result
    }


    fun getQrCodeDetails(
        projectId: Int,
        equipmentTag: String,
        isVerify: Int,
        fullAddress: String,

        latitude: Double,
        longitude: Double,
    ): JsonObject {
        // Latitude and Longitude are written as JSON numbers here. setDefectiveDataSave sends its
        // coordinates as strings.
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        result.addProperty("EquipmentTag", equipmentTag)
        result.addProperty("isVerify", isVerify)
        result.addProperty("FullAddress", fullAddress)

        result.addProperty("Latitude", latitude)
        result.addProperty("Longitude", longitude)
        return result
    }


    fun saveCheckList(checkedList: JsonArray): JsonObject {
        val result = JsonObject()
        // The caller builds the array. It is stored under CheckListDetails without checks, so an
        // empty array goes out as [].
        result.add("CheckListDetails", checkedList)
        return result
    }


    fun includeMaintenanceQueue(projectId: Int, maintenanceStatus: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        result.addProperty("MaintenanceStatus", maintenanceStatus)
        return result
    }

    /**
     * The dates are strings passed through as given. Their format is fixed by the caller and the
     * server, not here.
     */
    fun addToMaintenanceQueue(projectEquipmentId: Int, startDate: String, endDate: String): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectEquipmentId", projectEquipmentId)
        result.addProperty("StartDate", startDate)
        result.addProperty("EndDate", endDate)
        return result
    }

    fun editMaintenanceRange(maintenanceRangeId: Int, startDate: String, endDate: String): JsonObject {
        val result = JsonObject()
        // MaintenanceRangeID, with capital ID, is the spelling shared by every range builder
        // below.
        result.addProperty("MaintenanceRangeID", maintenanceRangeId)
        result.addProperty("StartDate", startDate)
        result.addProperty("EndDate", endDate)
        return result
    }

    fun addMaintenanceItem(
        maintenanceRangeId: Int, title: String, frequencyId: Int,
        qty: Int, offset: String, selectedMaintenanceTypeId: Int, isKeyTask: Int
    ): JsonObject {
        // Offset is a string and is sent only when an item is added. editMaintenanceItem writes no
        // Offset, so an edit leaves it out of the body.
        val result = JsonObject()
        result.addProperty("MaintenanceRangeID", maintenanceRangeId)
        result.addProperty("Title", title)
        result.addProperty("FrequencyId", frequencyId)
        result.addProperty("Qty", qty)
        result.addProperty("Offset", offset)
        result.addProperty("MaintenanceTypeId", selectedMaintenanceTypeId)
        result.addProperty("is_key_task", isKeyTask)
        return result
    }

    fun editMaintenanceItem(
        maintenanceItemId: Int, title: String, frequencyId: Int, qty: Int,
        selectedMaintenanceTypeId: Int, isKeyTask: Int
    ): JsonObject {
        val result = JsonObject()
        // Identifies the item by MaintenanceItemId instead of the range id that addMaintenanceItem
        // uses. is_key_task keeps its snake-case spelling in both builders.
        result.addProperty("MaintenanceItemId", maintenanceItemId)
        result.addProperty("Title", title)
        result.addProperty("FrequencyId", frequencyId)
        result.addProperty("Qty", qty)
        result.addProperty("MaintenanceTypeId", selectedMaintenanceTypeId)
        result.addProperty("is_key_task", isKeyTask)
        return result
    }

    fun maintenanceRange(maintenanceRangeId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("MaintenanceRangeID", maintenanceRangeId)
        return result
    }

    fun viewMaintenanceRange(maintenanceRangeId: Int, isTodayMaintenanceItem: Boolean): JsonObject {
        val result = JsonObject()
        result.addProperty("MaintenanceRangeID", maintenanceRangeId)
        // Boolean, sent as JSON true or false.
        result.addProperty("IsTodayMaintenanceItem", isTodayMaintenanceItem)
        return result
    }

    fun getMaintenanceItemId(maintenanceId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("MaintenanceId", maintenanceId)
        return result
    }

    /**
     * Sends both the item id and its range id, so the server can pick the item inside that range.
     */
    fun maintenanceList(maintenanceId: Int, maintenanceRangeID: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("MaintenanceId", maintenanceId)
        result.addProperty("MaintenanceRangeID", maintenanceRangeID)
        return result
    }

    fun saveTodayMaintenanceCheckList(selectedChecklistArray: JsonArray): JsonObject {
        val result = JsonObject()
        // Same wrapping as saveCheckList, but under MaintenanceDetails. applyForSimilar wraps its
        // array under MaintenanceSimilarStatusDetails.
        result.add("MaintenanceDetails", selectedChecklistArray)
        return result
    }

    fun applyForSimilar(selectedChecklistArray: JsonArray): JsonObject {
        val result = JsonObject()
        result.add("MaintenanceSimilarStatusDetails", selectedChecklistArray)
        return result
    }



    fun sendEmail(
        projectId: Int,
        projectEquipmentId: Int,
        checkedList: ArrayList<String>,
        subject: String,
        message: String,
    ): JsonObject {
        val email = checkedList.joinToString(
            prefix = "",
            postfix = "",
            separator = ", ",
            transform = { m -> m }).replace("\\s".toRegex(), "")

        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        result.addProperty("ProjectEquipmentId", projectEquipmentId)
        result.addProperty("Email", email)
        result.addProperty("Subject", subject)
        result.addProperty("Message", message)
        return result
    }

    fun sendEmailForDailyReport(
        projectId: Int,
        isAddPhoto: Int,
        checkedList: java.util.ArrayList<String>,
        offset: String,
        date: String,
    ): JsonObject {
        // Same joining and whitespace removal as in sendEmail. The resulting comma-separated
        // string goes under Email.
        val email = checkedList.joinToString(
            prefix = "",
            postfix = "",
            separator = ", ",
            transform = { m -> m }).replace("\\s".toRegex(), "")
        Log.e("Result", email)

        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        // isAddPhoto is sent under IncludeAttachment. The key name and the parameter name differ.
        result.addProperty("IncludeAttachment", isAddPhoto)
        result.addProperty("Email", email)
        result.addProperty("Offset", offset)
        result.addProperty("Date", date)
        return result
    }

    fun getCompanyUserListParams(projectId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        return result
    }

    /**
     * Overload of the one above. It sends the same ProjectId plus checkedUser, a JSON array of
     * numbers built from the id list.
     */
    fun getCompanyUserListParams(projectId: Int, checkedUserList: ArrayList<Int>): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        result.add("checkedUser", Gson().toJsonTree(checkedUserList).asJsonArray)
        return result
    }

    fun getDocumentEditDeleteParams(docId: Int, docName: String, isForDeleteDoc: Boolean): JsonObject {
        val result = JsonObject()
        result.addProperty("file_name", docName)
        // Encodes the action as a number: isForDeleteDoc true gives type 2 and false gives type 1.
        // The body carries the file name and this code.
        result.addProperty("type", if (isForDeleteDoc) 2 else 1)
        return result
    }

    fun getProjectReportsParams(projectId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        return result
    }

    fun getSubAdminApprovalListParams(reportID: Int): JsonObject {
        val result = JsonObject()
        // reportId starts with a lowercase r, unlike most id keys in this object.
        result.addProperty("reportId", reportID)
        return result
    }

    fun getSendEmailToSubAdminParams(projectId: Int, subAdminId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("SubAdminId", subAdminId)
        // projectId is lowercase here, while other builders write ProjectId. The server reads each
        // one as spelled.
        result.addProperty("projectId", projectId)
        return result
    }




    fun getAttachmentAlbum(projectId: Int, documentType: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        // DocumentType selects which kind of attachment the album lists. It is passed through as
        // the caller's Int.
        result.addProperty("DocumentType", documentType)
        return result
    }

    fun getNotesAlbum(projectId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        return result
    }

    fun addSystemChecks(projectId: Int, systemChecksText: String): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectId)
        result.addProperty("SystemCheck", systemChecksText)
        return result
    }

    fun getSystemCheckData(projectID: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("ProjectId", projectID)
        return result
    }

    fun editSystemCheckData(systemCheckId: Int, editedName: String): JsonObject {
        val result = JsonObject()
        result.addProperty("SystemCheckId", systemCheckId)
        result.addProperty("SystemCheck", editedName)
        return result
    }

    fun setSystemCheckId(systemCheckId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("SystemCheckId", systemCheckId)
        return result
    }

    fun setRangeIdAndIsDefectiveOrPowerUpDown(rangeId: Int, isDefective: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("RangeId", rangeId)
        // isDefective is sent under IsDefectiveOrPowerUpDown, so one Int selects between the
        // defective data and the power-up/down data for the range.
        result.addProperty("IsDefectiveOrPowerUpDown", isDefective)
        return result
    }

    fun setDefectiveDataSave(
        rangeId: Int,
        checked: Int,
        defectiveReason: String,
        defectiveReasonDetails: String,
        defectiveLocation: String,
        radioPowerUpDown: Int,
        latitude: String,
        longitude: String,
        qrCodeTag: String,
        qrCodeScanedDatetime: String,
        isPowerUpDownDialog: Boolean,
    ): JsonObject {
        val result = JsonObject()
        result.addProperty("RangeId", rangeId)
        // When isPowerUpDownDialog is true, ISDefective is always 0. Otherwise it takes checked,
        // so checked = 1 with the flag false sends 1.
        result.addProperty("ISDefective", if (isPowerUpDownDialog) 0 else checked)
        // The power-up/down dialog sends the caller's reason. Otherwise the fixed text "Defective"
        // is sent and the defectiveReason argument is not used.
        result.addProperty("DefectiveReason", if (isPowerUpDownDialog) defectiveReason else "Defective")
        result.addProperty("DefectiveReasonNotes", defectiveReasonDetails)
        result.addProperty("DefectiveLocation", defectiveLocation)
        result.addProperty("IsPowerUpOrDown", radioPowerUpDown)
        // Coordinates, the QR tag and the scan time are written as strings, not numbers.
        result.addProperty("PowerUpOrDownLatitude", latitude)
        result.addProperty("PowerUpOrDownLongitude", longitude)
        result.addProperty("PowerUpOrDownQrCodeTag", qrCodeTag)
        result.addProperty("PowerUpOrDownQrCodeScanedDatetime", qrCodeScanedDatetime)
        return result
    }

    fun getServerData(isSync: Int, selectedProjectId: Int): JsonObject {
        val result = JsonObject()
        // isSync is an Int flag sent next to the project whose data is requested.
        result.addProperty("isSync", isSync)
        result.addProperty("ProjectId", selectedProjectId)
        return result
    }

    fun getEquipmentAttachment(id: Int, documentName: String, uploadDocuments: String, flag: Int, imageFlag: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("Id", id)
        result.addProperty("DocumentName", documentName)
        // UploadDocuments holds the file content or reference as a string prepared by the caller.
        // ImageFlag and Flag are passed through unchanged.
        result.addProperty("UploadDocuments", uploadDocuments)
        result.addProperty("Flag", flag)
        result.addProperty("ImageFlag", imageFlag)
        return result
    }

    fun getExistingImageUpdateEquipmentAttachment(attachmentID: Int, documentPath: String): JsonObject {
        val result = JsonObject()
        result.addProperty("AttachmentID", attachmentID)
        result.addProperty("DocumentPath", documentPath)
        return result
    }

    fun getCheckListAttachments(checkListId: Int, randomId: String, checkListDetailsId: Int, partDetailsId: Int,
                                documentName: String, checkListAttachment: String, imageFlag: Int): JsonObject {
        // Same as getCheckListAttachment below plus ApiRandomId, so an attachment can be tied to a
        // checklist row that has only its client-made id.
        val result = JsonObject()
        result.addProperty("CheckListId", checkListId)
        result.addProperty("CheckListDetailsId", checkListDetailsId)
        result.addProperty("ApiRandomId", randomId)
        result.addProperty("PartDetailsId", partDetailsId)
        result.addProperty("DocumentName", documentName)
        result.addProperty("CheckListAttachment", checkListAttachment)
        result.addProperty("ImageFlag", imageFlag)
        return result
    }

    fun getCheckListAttachment(checkListId: Int, checkListDetailsId: Int, partDetailsId: Int,
                                documentName: String, checkListAttachment: String, imageFlag: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("CheckListId", checkListId)
        result.addProperty("CheckListDetailsId", checkListDetailsId)
        result.addProperty("PartDetailsId", partDetailsId)
        result.addProperty("DocumentName", documentName)
        result.addProperty("CheckListAttachment", checkListAttachment)
        result.addProperty("ImageFlag", imageFlag)
        return result
    }

    fun getEditProfile(userName: String, phoneNumber: String, employeeId: String, userImage: String): JsonObject {
        val result = JsonObject()
        result.addProperty("UserName", userName)
        result.addProperty("PhoneNumber", phoneNumber)
        result.addProperty("EmployeeId", employeeId)
        result.addProperty("Image", userImage)
        return result
    }

    fun getPostDataJson(postNotes: JsonArray, postChecklist: JsonArray, postAddACheckoutData: JsonArray,
                        postDeleteNoteData: JsonArray, qrCodeData: JsonArray): JsonObject {
        // Bundles five caller-built arrays into one upload body. An empty array is still written
        // under its key.
        val result = JsonObject()
        result.add("Notes", postNotes)
        result.add("CheckList", postChecklist)
        result.add("AddACheckout", postAddACheckoutData)
        result.add("DeleteNotes", postDeleteNoteData)
        result.add("QrcodeScanLog", qrCodeData)
        return result
    }

    fun getTodoListData(id: Int, flag: Int, sortBy: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("Id", id)
        // sortBy is passed through unchanged. Flag decides, together with Id, whose to-do list is
        // meant, as in the other Id/Flag pairs.
        result.addProperty("sortBy", sortBy)
        result.addProperty("Flag", flag)
        return result
    }

    fun getCommentListData(id: Int): JsonObject {
        val result = JsonObject()
        // RFI comments are keyed by rfi_id, while RFI item calls use rfi_item_id.
        result.addProperty("rfi_id", id)
        return result
    }

    fun addCommentData(id: Int, rfiComment: String = "",
                       newAttachments: ArrayList<String>, oldAttachments: ArrayList<RFIActivity.OldAttachmentData>
                      ): JsonObject {

        // Each OldAttachmentData element is serialized through Gson with that class's own fields.
        // newAttachments becomes an array of strings. When rfiComment is omitted, an empty string
        // is sent.
        val gson = Gson()

        val result = JsonObject()
        result.addProperty("rfi_id", id)
        result.addProperty("rfi_comment", rfiComment)
        val oldAttachmentsArray = gson.toJsonTree(oldAttachments).asJsonArray
        val newAttachmentsArray = gson.toJsonTree(newAttachments).asJsonArray

        result.add("oldAttachments", oldAttachmentsArray)
        result.add("newAttachments", newAttachmentsArray)
        return result
    }


    //============================================ TODO List data =================================

    fun getListForAssignToDo(todoItemId: Int, flag: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("todo_item_id", todoItemId)
        result.addProperty("Flag", flag)
        return result
    }

    fun getListForAssignRfi(rfiItemId: Int, flag: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("rfi_item_id", rfiItemId)
        result.addProperty("Flag", flag)
        return result
    }


    fun assignTodoItem(todoItemId: Int, flag: Int, selectedIdArray: JsonArray): JsonObject {
        val result = JsonObject()
        result.addProperty("todo_item_id", todoItemId)
        result.addProperty("Flag", flag)
        // The caller builds assign_id as an array of selected ids, and it is added as it is.
        result.add("assign_id", selectedIdArray)
        return result
    }

    fun assignRfiItem(rfiItemId: Int, flag: Int, selectedIdArray: JsonArray, adminId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("rfi_item_id", rfiItemId)
        result.addProperty("Flag", flag)
        result.add("assign_id", selectedIdArray)
        // adminId is sent under the key isAdmin.
        result.addProperty("isAdmin", adminId)

        return result
    }

    fun editTodoItem(id: Int, editedValue: String): JsonObject {
        val result = JsonObject()
        result.addProperty("details", editedValue)
        result.addProperty("todo_item_id", id)
        return result
    }

    fun editRFIItem(rfiId: Int,rfiDetails: String,
                    newAttachments: ArrayList<String>, oldAttachments: ArrayList<RFIActivity.OldAttachmentData>): JsonObject {
        val gson = Gson()
        val result = JsonObject()
        result.addProperty("rfi_item_id", rfiId)
        result.addProperty("rfi_details", rfiDetails)
        // Same attachment encoding as addCommentData. Both arrays are always written, even when
        // they are empty.
        val oldAttachmentsArray = gson.toJsonTree(oldAttachments).asJsonArray
        val newAttachmentsArray = gson.toJsonTree(newAttachments).asJsonArray

        result.add("oldAttachments", oldAttachmentsArray)
        result.add("newAttachments", newAttachmentsArray)

        return result
    }

    fun addTodoDetails(id: Int, flag: Int, toDoDetails: String): JsonObject {
        val result = JsonObject()
        result.addProperty("details", toDoDetails)
        result.addProperty("Id", id)
        result.addProperty("Flag", flag)
        return result
    }

    fun addNewRfiDetails(projectId: Int, projectOrEquipmentFlag: Int, rfiDetails: String, rfiAttachmentId: Int,
                         selectedRfiAttachmentData: AttachmentDocumentData?, newAttachmentDocumentPath: String? = "",
                         isForImageDelete: Boolean = false): JsonObject {
        val result = JsonObject()
        // projectId goes under Id, and RFIType holds the caller's project-or-equipment flag.
        result.addProperty("Id", projectId)
        result.addProperty("RFIType", projectOrEquipmentFlag)
        result.addProperty("rfi_details", rfiDetails)

        // a newly picked file takes precedence over any server attachment
        if (selectedRfiAttachmentData == null && !newAttachmentDocumentPath.isNullOrBlank()) {
            result.addProperty("rfi_attachment_type", 0)
            result.addProperty("DocumentPath", newAttachmentDocumentPath)
            return result
        }

        // This branch is reached only when the early return did not happen. For example, with no
        // selected server data, a blank path and rfiAttachmentId = 5, the body gets
        // rfi_attachment_type 1 and rfi_attachment_id 5.
        if (rfiAttachmentId != 0) {

            result.addProperty("rfi_attachment_type", 1)
            result.addProperty("rfi_attachment_id", rfiAttachmentId)

        } else if(isForImageDelete) {

            result.addProperty("rfi_attachment_type", 3)

        }


        return result
    }

    fun addNewRfiDetailsWithMultiAttachments(projectId: Int, projectOrEquipmentFlag: Int, rfiDetails: String,
                         newAttachments: ArrayList<String>, oldAttachments: ArrayList<RFIActivity.OldAttachmentData>): JsonObject {


        // Unlike addNewRfiDetails, this writes no rfi_attachment_type code. Attachments travel
        // only as the oldAttachments and newAttachments arrays.
        val gson = Gson()

        val result = JsonObject()
        result.addProperty("Id", projectId)
        result.addProperty("RFIType", projectOrEquipmentFlag)
        result.addProperty("rfi_details", rfiDetails)

        val oldAttachmentsArray = gson.toJsonTree(oldAttachments).asJsonArray
        val newAttachmentsArray = gson.toJsonTree(newAttachments).asJsonArray

        result.add("oldAttachments", oldAttachmentsArray)
        result.add("newAttachments", newAttachmentsArray)

        return result
    }

    fun editRfiDetails(rfiData: GetRfiListModel.RfiData?, rfiTextDetails: String
                       , selectedAttachmentIdPath: String,
                       selectedRfiAttachmentData: AttachmentDocumentData?): JsonObject {

        val result = JsonObject()
        // A null rfiData sends rfi_item_id 0.
        result.addProperty("rfi_item_id", rfiData?.id ?: 0)
        result.addProperty("rfi_details", rfiTextDetails)

        // selectedAttachmentIdPath represent all type of image path (deleted,new,model path)
        // rfiData?.RFIAttachmentId its only for server image check.

        if( rfiData?.RFIAttachmentId == null && selectedAttachmentIdPath.isNullOrBlank()) {

            Log.i(
                "TAG",
                "editRfiDetails: user has only updated the rfi text details"
            )
        }else if(rfiData?.RFIAttachmentId != null && !rfiData.RFIDocumentPath.isNullOrBlank() && selectedAttachmentIdPath.isNullOrBlank()){
            Log.i(
                "TAG",
                "editRfiDetails: user has deleted existing server attachment"
            )
            result.addProperty("rfi_attachment_type", 3)

        } else if( !selectedAttachmentIdPath.isNullOrBlank() &&
            selectedAttachmentIdPath.contains("https://attachments.cdn.example/")
            && rfiData?.RFIDocumentPath == selectedAttachmentIdPath.replace("https://attachments.cdn.example/","")
        ) {
            Log.i(
                "TAG",
                "editRfiDetails: attachment exists but user made no changes to it."
            )
        } else if(selectedRfiAttachmentData == null && !selectedAttachmentIdPath.isNullOrBlank()
            && !selectedAttachmentIdPath.contains("https://attachments.cdn.example/")
        ){
            Log.i(
                "TAG",
                "editRfiDetails: new attachment "
            )
            result.addProperty("rfi_attachment_type", 0)
            result.addProperty("DocumentPath", selectedAttachmentIdPath)
        } else if((selectedRfiAttachmentData?.attachmentId ?: 0) != 0){
            Log.i(
                "TAG",
                "editRfiDetails: server attachment "
            )
            result.addProperty("rfi_attachment_type", 1)
            result.addProperty("rfi_attachment_id", selectedRfiAttachmentData?.attachmentId)
        }


        return result
    }
    fun deleteTodoItem(todoId: Int): JsonObject {

        val result = JsonObject()
        result.addProperty("todo_item_id", todoId)
        return result
    }

    fun deleteRfi(todoId: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("rfi_item_id", todoId)
        return result
    }

    fun completeTodoItem(todoId: Int, isComplete: Int): JsonObject {
        val result = JsonObject()
        // isComplete is an Int flag, and the same two-key shape is used by completeRfiItem.
        result.addProperty("is_completed", isComplete)
        result.addProperty("todo_item_id", todoId)
        return result
    }

    fun completeRfiItem(rfiId: Int, isComplete: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("is_completed", isComplete)
        result.addProperty("rfi_item_id", rfiId)
        return result
    }


    //======================================= Maintenance Module api ===================================

    fun getMaintenanceAttachment(maintenanceItemId: Int?, fileName: String?, filePart: String): JsonObject {
        val result = JsonObject()
        // maintenanceItemId and fileName may be null. Gson's addProperty then writes JSON null for
        // those keys instead of leaving them out.
        result.addProperty("MaintenanceId", maintenanceItemId)
        result.addProperty("MaintenanceAttachment", filePart)
        result.addProperty("MaintenanceAttachmentName", fileName)
        return result
    }
    fun deleteMaintenanceAttachment(maintenanceItemAttachmentID: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("MaintenanceAttachmentID", maintenanceItemAttachmentID)
        return result
    }

    fun getListForAssignMaintenance(maintenanceRangeId: Int, projectId: Int?, flag: Int): JsonObject {
        val result = JsonObject()
        result.addProperty("MaintenanceRangeID", maintenanceRangeId)
        // A null projectId is written as JSON null under ProjectId.
        result.addProperty("ProjectId", projectId)
        result.addProperty("Flag", flag)
        return result
    }

    fun assignMaintenance(maintenanceRangeId: Int, projectId: Int?, flag: Int,
                          selectedIdArray: JsonArray): JsonObject {
        // Writes the same keys as getListForAssignMaintenance plus assign_id, the array of chosen
        // ids.
        val result = JsonObject()
        result.addProperty("MaintenanceRangeID", maintenanceRangeId)
        result.addProperty("ProjectId", projectId)
        result.addProperty("Flag", flag)
        result.add("assign_id", selectedIdArray)

        return result
    }

    fun rangeIdjson(maintenanceRangeId: Int, projectId: Int?, flag: Int,
                          selectedIdArray: JsonArray): JsonObject {
        // Builds a body with the same four keys and values as assignMaintenance.
        val result = JsonObject()
        result.addProperty("MaintenanceRangeID", maintenanceRangeId)
        result.addProperty("ProjectId", projectId)
        result.addProperty("Flag", flag)
        result.add("assign_id", selectedIdArray)
        return result
    }

}

/*
 * Holds one server payload that Gson fills by matching each snake_case JSON key to a property. It
 * groups project, checklist, note, attachment, equipment and document lists with a single
 * subscription plan object. Most keys are renamed to camelCase on the Kotlin side, while
 * project_item_checklist_detail_images keeps its JSON name.
 */
package app.com.cami.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a non-null type, but Gson builds the object by reflection, so a key missing
 * from the JSON leaves its property null instead of failing.
 */
data class ServerData(
    @SerializedName("project_list")
    var projectList: List<ProjectData>,

    @SerializedName("project_system_checks")
    var projectSystemChecks: List<GetSystemCheckData>,

    @SerializedName("project_item_list")
    var projectItemList: List<EquipmentData>,

    @SerializedName("project_item_check_list")
    var projectItemCheckList: List<CheckListData>,

    @SerializedName("project_item_checklist_detail")
    var projectItemChecklistDetail: List<ChecklistDetailsData>,

    @SerializedName("project_and_item_notes")
    var projectAndItemNotes: List<GetNotesData>,

    @SerializedName("project_attachment_albums")
    var projectAttachmentAlbums: List<AttachmentAlbumData>,

    @SerializedName("project_attachments")
    var projectAttachments: List<AttachmentDocumentData>,

    @SerializedName("checklist_attachments")
    var checklistAttachments: List<ChecklistAttachmentData>,

    @SerializedName("plan_details")
    var subscriptionPlanDetails: SubscriptionData,

    @SerializedName("project_equipments")
    var projectEquipmentList: List<AllEquipmentData>,

    @SerializedName("project_item_checklist_detail_images")
    var project_item_checklist_detail_images: List<ProjectItemChecklistAttachmentData>,

    @SerializedName("project_document_list")
    var projectDocumentList: List<ProjectDocument>
)

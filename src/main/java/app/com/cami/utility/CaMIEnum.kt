/*
 * Groups enums whose cases each carry an explicit Int id. In RFIAttachmentType, RolePerType and
 * DocumentType, id equals the ordinal, but NotificationType and FieldNamingEnum start at 1, so
 * there id = ordinal + 1.
 */
package app.com.cami.utility

class CaMIEnum {

    enum class RFIAttachmentType(val id: Int) {
        FromGallery(0),
        CamiImage(1),
        FromDocuments(2),
        CamiAttachment(3)
    }

    enum class RolePerType(val id: Int) {
        Hidden(0),
        ReadOnly(1),         //Edit & Create = False
        ReadWrite(2)        //Edit & Create = True
    }

    enum class DocumentType(val id: Int) {
        Pdf(0),
        Html(1)
    }

    /**
     * Ids run 1 to 10 with no gaps; for example, MaintenanceCompleted has id 10 but ordinal 9.
     */
    enum class NotificationType(val id: Int) {
        ProjectAssigned(1),
        EquipmentAdded(2),
        AttachmentAdded(3),
        NotesAdded(4),
        ChecklistAssigned(5),
        MaintenanceCreated(6),
        MultipleChecklist(7),
        MultipleProjectItemAdded(8),
        MaintenanceNotesAdded(9),
        MaintenanceCompleted(10),
    }

    enum class FieldNamingEnum(val id: Int) {
        ProjectItemEnum(1),
        SystemCheckEnum(2),
        ManufacturerEnum(3),
        ModelEnum(4),
        SerialNumberEnum(5),
        ItemTagEnum(6)
    }
}

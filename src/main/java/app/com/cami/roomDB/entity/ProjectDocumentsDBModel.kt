/*
 * Room entity for one project document in ProjectDocumentsDBTable, holding its name, HTML text,
 * URLs and project and user ids.
 */
package app.com.cami.roomDB.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ProjectDocumentsDBTable")
data class ProjectDocumentsDBModel (
    @PrimaryKey var id: Int = 0,
    var attachedDocuments: String = "",
    var fileHtmlText: String = "",
    var fileName: String = "",
    var projectId: Int = 0,
    var userId: Int = 0,
    var copyUrl: String = "",
    var htmlUrl: String = "",
    var pdfUrl: String = "",
)

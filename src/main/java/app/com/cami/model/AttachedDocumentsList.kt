/*
 * List of attached documents whose contains and remove overrides just call the ArrayList versions,
 * so matching depends on AttachedDocument equality.
 */
package app.com.cami.model

import java.util.ArrayList

class AttachedDocumentsList : ArrayList<ProjectDocument.AttachedDocument>() {

    override fun contains(document: ProjectDocument.AttachedDocument): Boolean {
        return super.contains(document)
    }

    override fun remove(document: ProjectDocument.AttachedDocument): Boolean {
        return super.remove(document)
    }
}

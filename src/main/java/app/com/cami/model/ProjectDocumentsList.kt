/*
 * Gives a list of ProjectDocument a concrete named type, which Gson can deserialize into directly.
 * Each override only delegates to ArrayList, so the class behaves exactly like a plain ArrayList.
 */
package app.com.cami.model

class ProjectDocumentsList: ArrayList<ProjectDocument>() {
    override fun contains(element: ProjectDocument): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size


    override fun indexOf(element: ProjectDocument): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ProjectDocument): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Matches by data-class equality, so the first document equal in every field is removed, not
     * necessarily the same instance.
     */
    override fun remove(element: ProjectDocument): Boolean {
       return super.remove(element)
    }

    override fun removeAt(index: Int): ProjectDocument {
        return super.removeAt(index)
    }
}

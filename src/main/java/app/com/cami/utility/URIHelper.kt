/*
 * Turns a content Uri into a filesystem path by reading the MediaStore DATA column. getPathFromUri
 * queries the Uri directly and falls back to the top-level getFilePathFromUri. getPathFromUriGPT
 * handles only image document Uris and looks the id up in the external images table through the
 * private getDataColumn.
 */
package app.com.cami.utility

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

class URIHelper {
    fun getPathFromUri(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // A null cursor or an empty result leaves path null, which triggers the fallback below.
        val path = context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.getString(columnIndex)
            } else {
                null
            }
        }
        // Fall back to resolving the path from the document or content Uri
        return path ?: getFilePathFromUri(context, uri)
    }

    fun getPathFromUriGPT(context: Context, uri: Uri): String? {
        return when {
            DocumentsContract.isDocumentUri(context, uri) -> {
                val docId = DocumentsContract.getDocumentId(uri)
                // Expects document ids of the form type:id. For example, "image:42" gives type
                // "image" and the query _id=42; any other type, or a non-document Uri, yields
                // null.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("image" == type) {
                    val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    getDataColumn(context, contentUri, selection, selectionArgs)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Inside this class this member hides the top-level getDataColumn, and use closes the cursor
     * even on the early return.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String,
        selectionArgs: Array<String>
    ): String? {
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)

        context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(columnIndex)
                }
            }
        return null
    }
}

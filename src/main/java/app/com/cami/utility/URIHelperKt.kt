package app.com.cami.utility

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Get a file path from a Uri. This will get the the path for Storage Access
 * Framework Documents, as well as the _data field for the MediaStore and
 * other file-based ContentProviders.
 *
 * @param context The context.
 * @param uri The Uri to query.
 */
fun getFilePathFromUri(context: Context, uri: Uri): String? {
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, uri)) {
        // Branches match on provider authority. A document Uri from any other provider reaches the
        // final return null.
        if (uri.isExternalStorageDocument()) {
            // ExternalStorageProvider
            val docId = DocumentsContract.getDocumentId(uri)

            // "primary:DCIM/a.jpg" becomes the external storage root plus "/DCIM/a.jpg". Any other
            // volume falls through to null.
            val split = docId.split(":")
            val type = split[0]
            if ("primary".equals(type, ignoreCase = true)) {

                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]


            }

            // TODO handle non-primary volumes
        } else if (uri.isDownloadsDocument()) {
            // DownloadsProvider
            val id = DocumentsContract.getDocumentId(uri)
            // Download ids may hold a raw filesystem path after "raw:". Otherwise a non-numeric
            // id gives null.
            if (id.startsWith("raw:")) {
                return id.removePrefix("raw:")
            }
            val contentUri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
            )

            return getDataColumn(context, contentUri)
        } else if (uri.isMediaDocument()) {
            // MediaProvider
            val docId = DocumentsContract.getDocumentId(uri)

            val split = docId.split(":")
            val type = split[0]

            // An unrecognised type returns null from the whole function, not just from the when.
            val contentUri = when (type) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> return null
            }

            val selection = "_id=?"
            val selectionArgs = arrayOf(split[1])

            return getDataColumn(context, contentUri, selection, selectionArgs)
        }
    }
    // MediaStore (and general)
    else if ("content".equals(uri.scheme, ignoreCase = true)) {
        // Non-document content Uris are queried for _data as they are.
        return getDataColumn(context, uri)
    }
    // File
    else if ("file".equals(uri.scheme, ignoreCase = true)) {
        return uri.path
    }
    return null
}

/**
 * Get the value of the data column for this Uri.
 */
fun getDataColumn(
    context: Context,
    uri: Uri,
    selection: String? = null, selectionArgs: Array<String>? = null
): String? {
    val column = "_data"
    val projection = arrayOf(column)
    val cursor = context.contentResolver.query(
        uri, projection, selection, selectionArgs, null
    )
    if (cursor != null) {
        // use closes the cursor even on the early return from inside the lambda. An empty cursor
        // gives null.
        return cursor.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(column)
                return it.getString(columnIndex)
            }
            null
        }
    }
    return null
}

/**
 * @return Whether the Uri authority is ExternalStorageProvider.
 */
fun Uri.isExternalStorageDocument(): Boolean {
    return "com.android.externalstorage.documents" == authority
}

/**
 * @return Whether the Uri authority is DownloadsProvider.
 */
fun Uri.isDownloadsDocument(): Boolean {
    return "com.android.providers.downloads.documents" == authority
}

/**
 * @return Whether the Uri authority is MediaProvider.
 */
fun Uri.isMediaDocument(): Boolean {
    return "com.android.providers.media.documents" == authority
}

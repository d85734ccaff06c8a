package com.lanronex.base.date

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * File path of a picked picture: a file uri's path, or the data column behind a content uri
 * (a media document is looked up in the media store by its id). Null when none is found.
 */
fun getPath(uri: Uri, context: Context): String? {
    // The scheme is compared ignoring case; the path of a file uri is returned as it stands.
    if ("file".equals(uri.scheme, ignoreCase = true)) {
        return uri.path
    }
    if (DocumentsContract.isDocumentUri(context, uri) && uri.authority == "com.android.providers.media.documents") {
        // The id comes after the last ':', e.g. "image:42" gives 42; a part that is not a number
        // throws NumberFormatException.
        val id = DocumentsContract.getDocumentId(uri).split(":").last().toLong()
        // Looked up under external images only, so other media documents find no row.
        return queryData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), context)
    }
    return queryData(uri, context)
}

private fun queryData(uri: Uri, context: Context): String? {
    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws if the provider leaves out the data column; an empty
            // cursor gives null.
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
        }
    }
    return null
}

package com.lanronex.base.date

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.content.FileProvider
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale

/**
 * Adds one "key=value" parameter to the url, after "?" or "&" as the url needs.
 */
fun String.appendParam(param: String): String =
    if (contains("?")) "$this&$param" else "$this?$param"

/**
 * Byte count as text in B, KB, MB or GB with two decimals.
 */
fun formatBytes(bytes: Long): String = formatSize(bytes.toDouble())

fun formatSize(size: Double): String {
    val units = arrayOf("B", "KB", "MB", "GB")
    var value = size
    var unit = 0
    // Example: 1536 gives 1.50KB. The loop stops at GB, so 2048 GB stays "2048.00GB".
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    // Locale.US keeps "." as the decimal separator on every device.
    return String.format(Locale.US, "%.2f%s", value, units[unit])
}

/**
 * Lower-case hex MD5 of the file's content; null when the file cannot be read.
 */
fun md5(file: File): String? {
    return try {
        val digest = MessageDigest.getInstance("MD5")
        // Read in 8 KB chunks so a large file is never held whole; use closes the stream even when
        // a read fails.
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // %02x keeps the leading zero of each byte, so the result is always 32 characters.
        digest.digest().joinToString("") { String.format("%02x", it) }
    } catch (e: IOException) {
        null
    }
}

/**
 * Intent that opens the package installer on the apk, shared through the app's FileProvider.
 */
fun createInstallIntent(file: File, context: Context, authority: String): Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        FileProvider.getUriForFile(context, authority, file)
    } else {
        android.net.Uri.fromFile(file)
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    return intent
}

/**
 * Deletes the file, or the folder with everything in it.
 */
fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

/**
 * Total length in bytes of the files in the folder and its subfolders (or of the file itself).
 */
fun folderSize(file: File): Long = file.walkTopDown().filter { it.isFile }.map { it.length() }.sum()

fun hideKeyboard(editText: EditText) {
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun isUrl(text: String): Boolean = text.startsWith("http://") || text.startsWith("https://")

fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip has no label; only the text is copied.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}

/*
 * Standalone Android helpers that turn HTML into styled text, build a dial intent, copy plain text
 * to the clipboard, save a drawable as a JPEG file in a cache directory and check permission
 * results; they share no state.
 */
package ru.talnotec.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun fromHtml(text: String?): Spanned {
    val qText = if (text == null) "" else text
    // API 24 and later take the compact-mode flag, while older versions have only the one-argument
    // overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(qText, Html.FROM_HTML_MODE_COMPACT)
    else
        Html.fromHtml(qText)
}

fun callIntent(phone: String): Intent {
    // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
    return Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
}

fun putAtClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", text)
    clipboard.setPrimaryClip(clip)
}

fun copyDrawableToCache(res: Resources, drawableId: Int, cacheDir: File, tmpFileName: String): File? {
    val bitmap: Bitmap = BitmapFactory.decodeResource(res, drawableId)
    val bytes = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val file: File? = File(cacheDir, tmpFileName)
    return try {
        file?.createNewFile()
        // FileOutputStream truncates an existing file, so an earlier file of the same name is
        // replaced, and any IOException from creating or writing yields null instead of throwing.
        FileOutputStream(file).use { it.write(bytes.toByteArray()) }
        file
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * True only if every result is PERMISSION_GRANTED: null gives false, but an empty array gives true
 * because the loop never runs.
 */
fun arePermissionsGranted(grantResult: IntArray?): Boolean {
    var allGranted = true
    grantResult?.let {
        for (result in it) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }
    } ?: run {
        allGranted = false
    }
    return allGranted
}

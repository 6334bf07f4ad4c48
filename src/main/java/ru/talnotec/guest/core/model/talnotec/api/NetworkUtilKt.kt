package ru.talnotec.guest.core.model.talnotec.api

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Подготовка тела запросов с изображением
 */

fun prepareFilePart(contentResolver: ContentResolver, partName: String, uri: Uri): MultipartBody.Part {
    // Reads the content Uri through the ContentResolver: the MediaStore DATA column is empty on
    // current Android, so there is no file path to read.
    val requestFile = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        .toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(partName, uri.lastPathSegment, requestFile)
}

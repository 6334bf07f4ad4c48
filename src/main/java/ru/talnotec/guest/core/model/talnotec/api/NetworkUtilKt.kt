package ru.talnotec.guest.core.model.talnotec.api

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Подготовка тела запросов с изображением
 */

fun prepareFilePart(contentResolver: ContentResolver, partName: String, uri: Uri): MultipartBody.Part {
    // Resolves the content Uri to a filesystem path through the MediaStore DATA column.
    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
    val cursor = contentResolver.query(uri, filePathColumn, null, null, null)!!
    // Only the first row is used; the Uri is expected to point to a single image.
    cursor.moveToFirst()
    val columnIndex = cursor.getColumnIndex(filePathColumn[0])
    val file = File(cursor.getString(columnIndex))
    // The file is read only when the request is written, so closing the cursor before that is
    // fine.
    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    cursor.close()
    return MultipartBody.Part.createFormData(partName, file.name, requestFile)
}

/*
 * Reads a whole asset file into a UTF-8 string, sizing the buffer from available() and reading
 * into it once.
 */
package ru.talnotec.guest.core.utils

import android.content.res.AssetManager
import java.io.BufferedInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

object FileUtils {
    fun readString(am: AssetManager, fileName: String?): String? {
        // A null name or a failed open throws here, outside the try, instead of returning null.
        val stream = am.open(fileName!!)
        val bis = BufferedInputStream(stream)
        return try {
            val buffer = ByteArray(bis.available())
            bis.read(buffer)

            String(buffer, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                bis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}

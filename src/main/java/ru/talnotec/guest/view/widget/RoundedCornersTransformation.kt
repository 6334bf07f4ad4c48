/*
 * Glide transformation that draws the source bitmap through a clamped BitmapShader. It draws into
 * a rounded rectangle on a pooled bitmap of the source's own size. The id string feeds both the
 * disk cache key and hashCode, and equals compares radius and margin. Two instances with the same
 * values therefore count as the same transformation for Glide's caches.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners of the image by radius pixels, leaving margin
 * pixels transparent around it.
 */
class RoundedCornersTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val radius: Int,
    private val margin: Int
) : BitmapTransformation() {

    private val id = "ru.talnotec.guest.view.widget.RoundedCornersTransformation(radius=$radius, margin=$margin)"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // For a 100x80 image with margin 4, the rect spans 4..96 by 4..76, and pixels outside it
        // are not drawn.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Uses the same id as hashCode, so changing radius or margin gives a new cache key.
        messageDigest.update(id.toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin

    override fun hashCode(): Int = id.hashCode()
}

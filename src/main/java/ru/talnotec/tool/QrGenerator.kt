/*
 * Turns a string into a QR code bitmap. It encodes the string with ZXing into a bit matrix, then
 * paints each set module black and every other one white.
 */
package ru.talnotec.tool

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Generates QR code bitmaps.
 *
 */

class QrGenerator {
	@Throws(WriterException::class)
	fun encodeQrCode(
		toEncode : String,
		width: Int,
		height: Int,
		margin: Int = 4
	): Bitmap {
		val hintMap = mapOf(EncodeHintType.MARGIN to margin)

		val qCodeBitMatrix: BitMatrix = QRCodeWriter()
			.encode(toEncode, BarcodeFormat.QR_CODE, width, height, hintMap)

		// The bitmap follows the matrix size, which can exceed width and height when they are too
		// small for the code.
		val qrBitMap = Bitmap.createBitmap(qCodeBitMatrix.width,
			qCodeBitMatrix.height, Bitmap.Config.RGB_565)
		
		for (x in 0 until qCodeBitMatrix.width) {
			for (y in 0 until qCodeBitMatrix.height) {
				qrBitMap.setPixel(x, y,
					if (qCodeBitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
			}
		}
		return qrBitMap
	}
}

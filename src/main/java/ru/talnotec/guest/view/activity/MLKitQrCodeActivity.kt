/*
 * Runs a barcode scanner screen: CameraX shows the back camera in a preview and sends each frame
 * to an ML Kit barcode scanner, and the first accepted raw value, or text typed into a manual
 * input dialog, is returned as a RESULT_OK extra before the activity finishes. onResume starts the
 * camera once the camera permission is granted; otherwise it runs the rationale and request flow,
 * whose result either starts the camera or closes the screen. Frames are analyzed on a single
 * background thread, but ML Kit results land in listeners that update the shared map of recently
 * accepted values. The map is what throttles repeats of the same value.
 */
package ru.talnotec.guest.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import java.util.concurrent.Executors
import kotlin.experimental.inv
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ActQrCaptureMlkitBinding
import ru.talnotec.guest.view.dialog.InputDialog
import ru.talnotec.util.arePermissionsGranted
import ru.talnotec.util.fullScreenModeSaveNavigationBar
import ru.talnotec.util.needRequestPermissionRationale
import ru.talnotec.util.requestPermissions
import ru.talnotec.util.singleClick

/**
 * Acts as its own CameraX frame analyzer and as the callback for the manual input dialog, so both
 * scan and typed results end in sendResult.
 */
class MLKitQrCodeActivity : BaseActivity(), ImageAnalysis.Analyzer, InputDialog.Callback {

    companion object {

        private const val REQUEST_CODE_CAMERA_PERMISSION = 1

        /**
         * Passed to InputDialog; onConfirm does not check it and treats any confirmation as a
         * result.
         */
        private const val REQUEST_CAPTURE_ORDER_QR_CODE = 2

        private const val EXTRA_TITLE = "title"

        private const val EXTRA_DESCRIPTION = "description"

        private const val EXTRA_PERMISSION_INFO = "permissionInfo"

        private const val EXTRA_MANUAL_INPUT_HINT = "manualInputHint"

        const val EXTRA_RESULT = "result"

        /**
         * Minimum gap in milliseconds before the same raw value is accepted again; compared in
         * addBarcode.
         */
        const val SAME_MARK_SCAN_THROTTLE_MILLIS = 5000

        /**
         * An empty permissionInfo makes the rationale dialog fall back to the bundled hint string,
         * because the reader turns empty into null.
         */
        fun intent(
                context: Context,
                title: String = "",
                description: String = "",
                permissionInfo: String = "",
                manualInputHint: String = "",
        ): Intent {
            return Intent(context, MLKitQrCodeActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_DESCRIPTION, description)
                putExtra(EXTRA_PERMISSION_INFO, permissionInfo)
                putExtra(EXTRA_MANUAL_INPUT_HINT, manualInputHint)
            }
        }

    }

    private lateinit var binding: ActQrCaptureMlkitBinding

    private var cameraProvider: ProcessCameraProvider? = null

    private var camera: Camera? = null

    /**
     * Set between requestCameraPermission and onRequestPermissionsResult so that onResume, which
     * can run again around the system prompt, does not start a second request.
     */
    private var isAwaitingCameraPermission by instanceState(false)

    private var torchIsOn = false

    /**
     * Maps each accepted raw value to the time it was last accepted; written from the ML Kit
     * success listener.
     */
    private val barCodes = mutableMapOf<String, Date>()

    /**
     * A single thread runs analyze calls one at a time; it is shut down in onDestroy.
     */
    private val executorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    private var manualInputDisposable: Disposable = Disposable.disposed()

    /**
     * Assigned at the end of onCreate; startCamera reads it, which is safe because onResume always
     * follows onCreate.
     */
    lateinit var barcodePreviewView: PreviewView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActQrCaptureMlkitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenModeSaveNavigationBar()
        updateBackground()

        binding.backButton.singleClick {
            finish()
        }
        binding.torchButton.singleClick {
            lightToggle()
        }
        binding.addManually.singleClick {
            showManualInputDialog()
        }

        barcodePreviewView = binding.scanner
    }

    private fun showManualInputDialog() {
        showDialog(
                InputDialog.newInstance(
                        inputLayoutResId = R.layout.view_order_code_input,
                        requestCode = REQUEST_CAPTURE_ORDER_QR_CODE,
                        titleResId = R.string.title_order_code_input
                )
        )
    }

    /**
     * The camera is set up on every resume; startCamera unbinds everything first, so repeated
     * resumes do not stack use cases.
     */
    override fun onResume() {
        super.onResume()
        if (arePermissionsGranted(Manifest.permission.CAMERA)) {
            startCamera()
        } else if (!isAwaitingCameraPermission) {
            prepareRequestCameraPermission()
        }
    }

    /**
     * Sizes four overlay views so they frame a centered square. For example, in portrait at
     * 1080x1920 with a 100 px dimension, the side views are 100 wide, the square side is
     * 1080-200=880, and the top and bottom views are each (1920-880)/2=520 high.
     */
    private fun updateBackground() {
        val displayMetrics = resources.displayMetrics
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        val dimension = resources.getDimension(R.dimen.default_row_height)
        val dimenHeightPx = dimension.toInt()
        if (height > width) {
            binding.leftBackgroundView.layoutParams.width = dimenHeightPx
            binding.rightBackgroundView.layoutParams.width = dimenHeightPx
            val viewHeightPx = ((height - (width - 2 * dimension)) / 2).toInt()
            binding.topBackgroundView.layoutParams.height = viewHeightPx
            binding.bottomBackgroundView.layoutParams.height = viewHeightPx
        } else {
            binding.topBackgroundView.layoutParams.height = dimenHeightPx
            binding.bottomBackgroundView.layoutParams.height = dimenHeightPx
            // Landscape mirrors the portrait case, with height and width swapped.
            val viewWidthPx = ((width - (height - 2 * dimension)) / 2).toInt()
            binding.leftBackgroundView.layoutParams.width = viewWidthPx
            binding.rightBackgroundView.layoutParams.width = viewWidthPx
        }
    }

    private fun startCamera() {
        barcodePreviewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE

        val context = barcodePreviewView.context
        // The provider arrives asynchronously; the listener runs on the main executor, where
        // binding to the lifecycle is allowed.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                    .build()

            preview.setSurfaceProvider(barcodePreviewView.surfaceProvider)

            // No backpressure strategy is set, so CameraX keeps only the newest frame and drops
            // frames that arrive while one is still open.
            val imageAnalyzer = ImageAnalysis.Builder()
                    .setImageQueueDepth(1)
                    .build()

            imageAnalyzer.setAnalyzer(executorService, this)

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            val provider = cameraProvider
            if (provider != null) {
                // Binding to the preview view's context ties the camera to that lifecycle owner;
                // any failure, including a failed cast, is caught and only printed, leaving no
                // camera bound.
                try {
                    // Unbind use cases before rebinding
                    provider.unbindAll()

                    // Bind use cases to camera
                    camera = provider.bindToLifecycle(context as LifecycleOwner, cameraSelector, preview, imageAnalyzer)

                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Only YUV frames are scanned. A new scanner client is built for each frame, and the frame is
     * closed inside the ML Kit listeners, so CameraX delivers the next frame only after the
     * current one has been processed.
     */
    override fun analyze(imageProxy: ImageProxy) {
        val imageFormat = imageProxy.format
        if (ImageFormat.YUV_420_888 == imageFormat
                || ImageFormat.YUV_422_888 == imageFormat
                || ImageFormat.YUV_444_888 == imageFormat
        ) {
            // building MLKit vision barcode
            val options = BarcodeScannerOptions.Builder().build()
            val scanner = BarcodeScanning.getClient(options)

            val image = imageProxy.image
            if (image != null) {
                // Passing the rotation lets ML Kit read codes from a sideways sensor image.
                val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
                // The frame is closed before success runs, so it is released even when success
                // finishes the activity.
                scanner.process(inputImage).addOnSuccessListener { barcodes ->
                    if (barcodes.size == 0) {
                        // no barcode...
                        closeImage(imageProxy)
                        failure()
                    } else {
                        closeImage(imageProxy)
                        success(barcodes)
                    }
                }
                        .addOnFailureListener {
                            closeImage(imageProxy)
                            failure()
                        }
                        .addOnCompleteListener {
                            complete()
                        }
            }
        }
    }

    /**
     * Flips every bit of each byte, for example 0x0F becomes 0xF0.
     */
    private fun ByteArray.invert(): ByteArray {
        return map { it.inv() }.toByteArray()
    }

    /**
     * Builds an NV21 buffer: the full Y plane followed by interleaved V and U samples at quarter
     * resolution. For example, a 640x480 image gives a Y plane of 307200 bytes, 76800 bytes each
     * of U and V, and 460800 bytes in total.
     */
    private fun convertYUV420888toNV21(image: ImageProxy): ByteArray {
        val imageWidth = image.width
        val imageHeight = image.height
        val yPlaneSize = imageWidth * imageHeight
        val uvPlaneSize = yPlaneSize / 4
        val bufferSize = yPlaneSize + uvPlaneSize * 2
        val nv21Buffer = ByteArray(bufferSize)

        val yBuffer = image.planes[0].buffer
        val uBuffer = image.planes[1].buffer
        val vBuffer = image.planes[2].buffer

        var rowStride = image.planes[0].rowStride

        var pos = 0

        // When the rows carry no padding, the whole Y plane is copied in one bulk read.
        if (rowStride == image.width) {
            yBuffer.get(nv21Buffer, 0, yPlaneSize)
            pos = yPlaneSize
        } else {
            var yBufferPos = (imageWidth - rowStride).toLong() // not an actual position
            while (pos < yPlaneSize) {
                yBufferPos += rowStride.toLong()
                yBuffer.position(yBufferPos.toInt())
                yBuffer.get(nv21Buffer, pos, imageWidth)
                pos += imageWidth
            }
        }

        rowStride = image.planes[2].rowStride
        val pixelStride = image.planes[2].pixelStride

        // Checks whether the U and V buffers share memory as in NV21. It writes 0 and then 255
        // into V at index 1 and sees whether U at index 0 follows each write. The original byte is
        // restored on both paths.
        if (pixelStride == 2
                && rowStride == imageWidth
                && uBuffer.get(0) == vBuffer.get(1)
        ) {
            // maybe V an U planes overlap as per NV21, which means v Buffer[1] is alias of u Buffer[0]
            val savePixel = vBuffer.get(1)
            vBuffer.put(1, 0.toByte())
            if (uBuffer.get(0).toInt() == 0) {
                vBuffer.put(1, 255.toByte())
                if (uBuffer.get(0).toInt() == 255) {
                    vBuffer.put(1, savePixel)
                    vBuffer.get(nv21Buffer, yPlaneSize, uvPlaneSize)
                    return nv21Buffer
                }
            }
            // unfortunately, the check failed. We must save u and v pixel by pixel
            vBuffer.put(1, savePixel)
        }

        // Fallback copy, one V byte then one U byte per chroma sample. With pixelStride 2 and
        // rowStride 640, the sample at row 1 and column 3 is read from 3*2+1*640=646.
        val vHeight = imageHeight / 2
        val vWidth = imageWidth / 2
        for (row in 0 until vHeight) {
            for (col in 0 until vWidth) {
                val vuPos = col * pixelStride + row * rowStride
                nv21Buffer[pos++] = vBuffer.get(vuPos)
                nv21Buffer[pos++] = uBuffer.get(vuPos)
            }
        }

        return nv21Buffer
    }

    private fun success(barCodes: List<Barcode>) {
        for (barcode in barCodes) {
            addBarcode(barcode.rawValue)
        }
    }

    /**
     * A value not seen before compares against 0, so the difference is the current epoch time and
     * it always passes. A value accepted at t=10000 and seen again at t=13000 gives 3000, which is
     * not above 5000, so it is skipped. Math.abs also covers a clock that moved backwards.
     */
    private fun addBarcode(barcode: String?) {
        val dateNow = Date()
        if (barcode != null && barcode.isNotEmpty()) {
            if (Math.abs(dateNow.time - (barCodes[barcode]?.time ?: 0L)) > SAME_MARK_SCAN_THROTTLE_MILLIS) {
                // Обнаружена новая марка
                barCodes.put(barcode, dateNow)
                sendResult(barcode)
            }
        }
    }

    /**
     * Exceptions from close are swallowed so the listener still reaches success or failure.
     */
    private fun closeImage(imageProxy: ImageProxy) {
        try {
            imageProxy.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun complete() {

    }

    private fun failure() {

    }

    /**
     * The flag flips on every tap, but enableTorch is sent only once the camera is bound.
     */
    private fun lightToggle(): Boolean {
        torchIsOn = !torchIsOn
        camera?.cameraControl?.enableTorch(torchIsOn)
        return torchIsOn
    }

    /**
     * When a rationale is needed, OK proceeds to the system prompt and Cancel closes the screen;
     * otherwise the prompt is shown directly.
     */
    private fun prepareRequestCameraPermission() {
        if (needRequestPermissionRationale(Manifest.permission.CAMERA)) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.title_dialog_permission)
                    .setMessage(intent.getStringExtra(EXTRA_PERMISSION_INFO)
                            ?.ifEmpty { null } ?: getString(R.string.hint_request_camera_permission_for_qr_code))
                    .setPositiveButton(R.string.title_dialog_button_ok) { _, _ ->
                        requestCameraPermission()
                    }
                    .setNeutralButton(R.string.title_dialog_button_cancel) { _, _ ->
                        finish()
                    }
                    .show()
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        requestPermissions(REQUEST_CODE_CAMERA_PERMISSION, Manifest.permission.CAMERA)
        isAwaitingCameraPermission = true
    }

    /**
     * Clears the awaiting flag so a later onResume can ask again. A denial closes the screen, and
     * other request codes are left to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            isAwaitingCameraPermission = false
            if (arePermissionsGranted(grantResults))
                startCamera()
            else finish()
        }
    }

    override fun onCancel(d: InputDialog, requestCode: Int) {
        d.dismiss()
    }

    /**
     * Typed input skips the throttle map; blank input is ignored by sendResult, so the user stays
     * on the scanner with the dialog already dismissed.
     */
    override fun onConfirm(d: InputDialog, requestCode: Int, input: String) {
        d.dismiss()
        sendResult(input)
    }

    /**
     * Blank text is ignored; otherwise the value is set as the result and the activity finishes.
     */
    private fun sendResult(resultText: String) {
        if (resultText.isNotBlank()) {
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_RESULT, resultText)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Unbinds the camera, then shuts down the executor, which lets a running analyze task end but
     * accepts no new ones.
     */
    override fun onDestroy() {
        manualInputDisposable.dispose()
        super.onDestroy()
        cameraProvider?.unbindAll()
        executorService.shutdown()
    }
}

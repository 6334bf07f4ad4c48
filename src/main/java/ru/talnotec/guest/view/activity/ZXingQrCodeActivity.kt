/*
 * Shows a full-screen barcode scanner and hands decoded text back to the caller as an OK result,
 * then closes. Text confirmed in a manual input dialog takes the same return path through
 * sendResult. Camera access is checked on each resume: when granted the scanner resumes, otherwise
 * one permission request is made, possibly after an explanation dialog, and a denial closes the
 * screen. A flag marks the pending request so the resume that follows the system prompt does not
 * ask again.
 */
package ru.talnotec.guest.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import io.reactivex.rxjava3.disposables.Disposable
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ActQrCaptureZxingBinding
import ru.talnotec.guest.view.dialog.InputDialog
import ru.talnotec.util.arePermissionsGranted
import ru.talnotec.util.fullScreenMode
import ru.talnotec.util.needRequestPermissionRationale
import ru.talnotec.util.requestPermissions
import ru.talnotec.util.singleClick

class ZXingQrCodeActivity : BaseActivity(),
        BarcodeCallback,
        InputDialog.Callback
{
    private lateinit var binding: ActQrCaptureZxingBinding
    // Mirrors the torch state reported by the scanner's listener, so the torch button switches the
    // torch from its actual state.
    private var isActiveTorch: Boolean = false
    // True while a camera permission request is pending; onResume reads it so the resume that
    // follows the system prompt does not issue a second request.
    private var isAwaitingCameraPermission: Boolean by instanceState(false)
    private var manualInputDisposable: Disposable = Disposable.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenMode()
        binding = DataBindingUtil.setContentView(this, R.layout.act_qr_capture_zxing)
        // Registers this activity as the BarcodeCallback, so every decoded frame is delivered to
        // barcodeResult until the scanner is paused.
        binding.scanner.decodeContinuous(this)
        binding.scanner.setStatusText("")
        binding.scanner.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                isActiveTorch = true
            }

            override fun onTorchOff() {
                isActiveTorch = false
            }
        })
        binding.backButton.singleClick { finish() }
        binding.torchButton.singleClick {
            if (isActiveTorch) {
                binding.scanner.setTorchOff()
            } else {
                binding.scanner.setTorchOn()
            }
        }
        binding.addManually.singleClick {
            showManualInputDialog()
        }
    }

    private fun showManualInputDialog() {
        showDialog(InputDialog.newInstance(
                R.layout.view_order_code_input,
                REQUEST_CAPTURE_ORDER_QR_CODE,
                titleResId = R.string.title_order_code_input
        ))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the one after the permission prompt closes.
        if (arePermissionsGranted(android.Manifest.permission.CAMERA)) {
            binding.scanner.resume()
        } else {
            if (!isAwaitingCameraPermission) {
                prepareRequestCameraPermission()
            }
        }
    }

    private fun prepareRequestCameraPermission() {
        if (needRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.title_dialog_permission)
                    .setMessage(intent.getStringExtra(EXTRA_PERMISSION_INFO).let {
                        if (it != null && it.isNotEmpty()) {
                            return@let it
                        } else {
                            return@let getString(R.string.hint_request_camera_permission_for_qr_code)
                        }
                    })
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
        requestPermissions(REQUEST_CODE_CAMERA_PERMISSION, android.Manifest.permission.CAMERA)
        // The flag is set right after the request so that the onResume following the prompt skips
        // prepareRequestCameraPermission.
        isAwaitingCameraPermission = true
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Cleared whatever the outcome; on a grant the scanner is resumed here because the
            // earlier onResume skipped it while the flag was set.
            isAwaitingCameraPermission = false
            if (ru.talnotec.util.arePermissionsGranted(grantResults)) {
                binding.scanner.resume()
            } else {
                finish()
            }
        }
    }

    override fun onCancel(d: InputDialog, requestCode: Int) {
        d.dismiss()
    }

    // The typed text is returned exactly as entered, with no format check, the same as a scanned
    // code.
    override fun onConfirm(d: InputDialog, requestCode: Int, input: String) {
        d.dismiss()
        sendResult(input)
    }

    override fun onPause() {
        // Stops the camera and decoding before the activity leaves the foreground; onResume or the
        // permission result starts it again.
        binding.scanner.pause()
        super.onPause()
    }

    override fun barcodeResult(result: BarcodeResult) {
        // A result with null text is ignored and scanning continues.
        result.text?.let { result ->
            sendResult(result)
        }
    }

    // Both a scan and a confirmed manual entry end here with RESULT_OK and the text under
    // EXTRA_RESULT; leaving by the back button or the cancel buttons gives the caller no result.
    private fun sendResult(resultText: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_RESULT, resultText)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onDestroy() {
        manualInputDisposable.dispose()
        super.onDestroy()
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DESCRIPTION = "description"
        private const val EXTRA_PERMISSION_INFO = "permissionInfo"
        private const val EXTRA_MANUAL_INPUT_HINT = "manualInputHint"
        const val EXTRA_RESULT = "result"

        private const val REQUEST_CODE_CAMERA_PERMISSION = 1
        /**
         * Passed to the input dialog; onCancel and onConfirm do not compare it, so they act the
         * same whatever code arrives.
         */
        private const val REQUEST_CAPTURE_ORDER_QR_CODE = 2

        /**
         * Builds the launch intent; callers read the returned text from EXTRA_RESULT in the result
         * intent.
         */
        fun intent(context: Context,
                   title: String = "",
                   description: String = "",
                   permissionInfo: String = "",
                   manualInputHint: String = "") =
                Intent(context, ZXingQrCodeActivity::class.java).also { intent ->
                    intent.putExtra(EXTRA_TITLE, title)
                    intent.putExtra(EXTRA_DESCRIPTION, description)
                    intent.putExtra(EXTRA_PERMISSION_INFO, permissionInfo)
                    intent.putExtra(EXTRA_MANUAL_INPUT_HINT, manualInputHint)
                }
    }
}

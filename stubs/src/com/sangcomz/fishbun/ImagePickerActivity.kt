// Stand-in for FishBun's picker screens (com.sangcomz.fishbun, not served by any registry): a
// screen without a view of its own that opens the system image picker and answers with the images
// already selected plus the picked ones, at most maxCount, as an ArrayList<Uri> under
// "intent_path". Needs an <activity> entry in the app's manifest.
package com.sangcomz.fishbun

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the system picker is already open.
        if (savedInstanceState != null) return
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() - selectedImages().size > 1)
        @Suppress("DEPRECATION")
        startActivityForResult(Intent.createChooser(pickIntent, null), REQUEST_PICK)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        val picked = if (resultCode == RESULT_OK && data != null) pickedUris(data) else emptyList()
        val images = (selectedImages() + picked).distinct().take(maxCount())
        // Nothing picked, or fewer images than required, is a cancel.
        if (picked.isEmpty() || images.size < minCount()) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(INTENT_PATH, ArrayList(images)))
        }
        finish()
    }

    private fun pickedUris(data: Intent): List<Uri> {
        val clipData = data.clipData
        return if (clipData != null) {
            (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
        } else {
            listOfNotNull(data.data)
        }
    }

    @Suppress("DEPRECATION")
    private fun selectedImages(): List<Uri> =
        intent.getParcelableArrayListExtra<Uri>(EXTRA_SELECTED) ?: emptyList()

    private fun maxCount() = intent.getIntExtra(EXTRA_MAX_COUNT, Int.MAX_VALUE)

    private fun minCount() = intent.getIntExtra(EXTRA_MIN_COUNT, 1)

    companion object {
        const val INTENT_PATH = "intent_path"
        private const val EXTRA_SELECTED = "selected_images"
        private const val EXTRA_MAX_COUNT = "max_count"
        private const val EXTRA_MIN_COUNT = "min_count"
        private const val REQUEST_PICK = 1

        internal fun newIntent(context: Context, selected: ArrayList<Uri>, maxCount: Int, minCount: Int): Intent =
            Intent(context, ImagePickerActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_SELECTED, selected)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_MIN_COUNT, minCount)
    }
}

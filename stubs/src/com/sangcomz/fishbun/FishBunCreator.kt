// Stand-in for FishBun's FishBunCreator (com.sangcomz.fishbun, not served by any registry): the
// picker settings; startAlbum opens ImagePickerActivity for the fragment's result.
package com.sangcomz.fishbun

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sangcomz.fishbun.adapter.image.ImageAdapter

class FishBunCreator internal constructor(
    private val fragment: Fragment,
    private val imageAdapter: ImageAdapter
) {

    private var selectedImages = ArrayList<Uri>()
    private var maxCount = 10
    private var minCount = 1

    fun setSelectedImages(selectedImages: ArrayList<Uri>): FishBunCreator {
        this.selectedImages = selectedImages
        return this
    }

    fun setMaxCount(count: Int): FishBunCreator {
        maxCount = count
        return this
    }

    fun setMinCount(count: Int): FishBunCreator {
        minCount = count
        return this
    }

    /**
     * The system picker lays out its own grid, so the span counts are not used.
     */
    fun setAlbumSpanCount(portraitSpanCount: Int, landscapeSpanCount: Int): FishBunCreator = this

    @Suppress("DEPRECATION")
    fun startAlbum() {
        val intent = ImagePickerActivity.newIntent(fragment.requireContext(), selectedImages, maxCount, minCount)
        fragment.startActivityForResult(intent, FishBun.FISHBUN_REQUEST_CODE)
    }
}

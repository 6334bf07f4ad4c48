// Stand-in for FishBun (com.sangcomz.fishbun, not served by any registry): picks images through the
// system image picker and returns them to the fragment's onActivityResult as an ArrayList<Uri>
// under "intent_path", as FishBun does.
package com.sangcomz.fishbun

import androidx.fragment.app.Fragment
import com.sangcomz.fishbun.adapter.image.ImageAdapter

/**
 * Only a fragment can start the picker in this stub; FishBun also accepts an activity.
 */
class FishBun private constructor(private val fragment: Fragment) {

    fun setImageAdapter(imageAdapter: ImageAdapter): FishBunCreator = FishBunCreator(fragment, imageAdapter)

    companion object {
        const val FISHBUN_REQUEST_CODE = 27

        @JvmStatic
        fun with(fragment: Fragment): FishBun = FishBun(fragment)
    }
}

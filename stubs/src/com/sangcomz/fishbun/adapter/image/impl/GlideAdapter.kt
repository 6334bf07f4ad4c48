// Stand-in for FishBun's GlideAdapter (com.sangcomz.fishbun, not served by any registry): the Glide
// image loader the app passes to the picker; see ImageAdapter.
package com.sangcomz.fishbun.adapter.image.impl

import com.sangcomz.fishbun.adapter.image.ImageAdapter

class GlideAdapter : ImageAdapter

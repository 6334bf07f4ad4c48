// Stand-in for FishBun's ImageAdapter (com.sangcomz.fishbun, not served by any registry): the kind
// of image loader the picker is given. The stand-in hands picking to the system picker, which
// draws its own thumbnails, so the adapter is only accepted, not asked to load anything.
package com.sangcomz.fishbun.adapter.image

interface ImageAdapter

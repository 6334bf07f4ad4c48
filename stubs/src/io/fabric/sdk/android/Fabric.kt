// Stand-in for Fabric's kit registry (not served by any registry): keeps the kits the app sets
// up; Answers and Crashlytics report to the Android log.
package io.fabric.sdk.android

import android.content.Context

interface Kit

object Fabric {

    val kits = mutableListOf<Kit>()

    @JvmStatic
    fun with(context: Context, vararg kits: Kit) {
        this.kits.addAll(kits)
    }
}

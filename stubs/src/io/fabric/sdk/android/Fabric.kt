// Stand-in for Fabric's kit registry (not served by any registry): the kits need no setting up,
// since Answers and Crashlytics report to the Android log.
package io.fabric.sdk.android

import android.content.Context

interface Kit

object Fabric {

    /**
     * This does nothing here; Fabric initializes the given kits.
     */
    @JvmStatic
    fun with(context: Context, vararg kits: Kit) {
    }
}

// Stand-in for Fabric's Crashlytics kit (not served by any registry): a plain kit that writes
// what the app reports to the Android log instead of a crash-reporting service.
package com.crashlytics.android

import android.util.Log
import io.fabric.sdk.android.Kit

class Crashlytics private constructor() : Kit {

    class Builder {
        fun build() = Crashlytics()
    }

    companion object {
        private const val TAG = "Crashlytics"

        @JvmStatic
        fun logException(e: Throwable) {
            Log.e(TAG, e.message, e)
        }

        @JvmStatic
        fun log(priority: Int, tag: String, msg: String?) {
            Log.println(priority, tag, msg.orEmpty())
        }

        @JvmStatic
        fun log(msg: String) {
            Log.i(TAG, msg)
        }
    }
}

// Stand-in for reactivenetwork-rx3 (not served by any registry; the served rx2 version has another
// API): the connectivity of the device from ConnectivityManager, as the app observes it.
package com.github.pwittchen.reactivenetwork.library.rx3

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate

/**
 * Only the network state is carried here; the library's Connectivity also holds the type,
 * availability and more.
 */
class Connectivity(val state: NetworkInfo.State) {

    companion object {
        @Suppress("DEPRECATION")
        fun create(manager: ConnectivityManager) =
            Connectivity(manager.activeNetworkInfo?.state ?: NetworkInfo.State.DISCONNECTED)
    }
}

object ReactiveNetwork {

    /**
     * Emits the current connectivity, then again each time the default network comes or goes.
     */
    @JvmStatic
    fun observeNetworkConnectivity(context: Context): Observable<Connectivity> =
        Observable.create { emitter ->
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = emitter.onNext(Connectivity.create(manager))

                override fun onLost(network: Network) = emitter.onNext(Connectivity.create(manager))
            }
            emitter.onNext(Connectivity.create(manager))
            manager.registerDefaultNetworkCallback(callback)
            emitter.setCancellable { manager.unregisterNetworkCallback(callback) }
        }
}

object ConnectivityPredicate {

    @JvmStatic
    fun hasState(vararg states: NetworkInfo.State): Predicate<Connectivity> =
        Predicate { it.state in states }
}

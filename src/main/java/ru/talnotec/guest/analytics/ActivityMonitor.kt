/*
 * Forwards the whole app's foreground and background changes to NotifPresenter. It registers
 * itself with the process lifecycle when constructed, so creating it is enough. ON_STOP maps to
 * backgrounded and ON_START to foregrounded.
 */
package ru.talnotec.guest.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ru.talnotec.guest.presentation.NotifPresenter

class ActivityMonitor(
    private val presenter: NotifPresenter
) : LifecycleObserver {

    /**
     * The lifecycle registry requires this to run on the main thread.
     */
    init { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() = presenter.onAppBackgrounded()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() = presenter.onAppForegrounded()

}

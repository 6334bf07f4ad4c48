package ru.talnotec.guest.view.notification

import android.view.View
import java.lang.ref.WeakReference

class Action private constructor(
        val actionResId: Int,
        val actionText: String,
        listener: View.OnClickListener?
) {
    /**
     * The listener is held weakly, so a listener referenced only here can be collected and the
     * action then has no click handler.
     */
    private val listenerRef = WeakReference(listener)

    val listener: View.OnClickListener?
        get() = listenerRef.get()

    companion object {
        // Resource-based actions carry an empty text, and text-based actions carry resId 0.
        fun get(textId: Int, actionListener: View.OnClickListener?): Action {
            return Action(textId, "", actionListener)
        }

        fun get(actionText: String, actionListener: View.OnClickListener?): Action {
            return Action(0, actionText, actionListener)
        }
    }
}

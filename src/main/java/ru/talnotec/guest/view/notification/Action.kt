package ru.talnotec.guest.view.notification

import android.view.View

class Action private constructor(
        val actionResId: Int,
        val actionText: String,
        listener: View.OnClickListener?
) {
    /**
     * The listener is held for the lifetime of the action, so a listener referenced only here
     * remains available as the click handler.
     */
    val listener: View.OnClickListener? = listener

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

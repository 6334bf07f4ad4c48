/*
 * Turns Message values into app-styled toasts and snackbars. Constructing an instance registers
 * its context with Message, so resource-based text can be read before either show method runs.
 * showToast puts the text into the custom toast layout. showSnackbar anchors to the given view or
 * to the activity's content view, with an optional action.
 */
package ru.talnotec.guest.view.notification

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.talnotec.guest.databinding.ViewToastBinding

/**
 * Shows messages as toasts in the app's toast layout or as snackbars.
 */
class GuestNotification @Inject constructor(private val context: Context) {

    init {
        // Messages built from resource ids read their text through this context.
        Message.init(context)
    }

    fun showToast(message: Message) {
        // A new layout is inflated for every toast, so toasts never share a view.
        val binding = ViewToastBinding.inflate(LayoutInflater.from(context))
        binding.root.text = message.text
        Toast(context).apply {
            @Suppress("DEPRECATION")
            view = binding.root
            // Every Duration other than SHORT shows as LENGTH_LONG.
            duration = if (message.duration == Duration.SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        }.show()
    }

    /**
     * Without a parent the snackbar is attached to the activity's content view.
     */
    fun showSnackbar(activity: Activity, parent: View?, message: Message, action: Action?) {
        // If neither view is available, the call returns without showing anything.
        val view = parent ?: activity.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(view, message.text, message.duration.type)
        if (action != null) {
            // A non-zero resource id wins over actionText; an id of 0 means the text is used.
            if (action.actionResId != 0) {
                snackbar.setAction(action.actionResId, action.listener)
            } else {
                snackbar.setAction(action.actionText, action.listener)
            }
        }
        snackbar.show()
    }
}

/*
 * A dialog that the user cannot cancel, showing only a centered progress spinner styled by the
 * app's transparent dialog theme.
 */
package ru.talnotec.guest.view.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar

import ru.talnotec.guest.R

/**
 * A progress dialog, with a transparent background.
 */
class TransparentProgressDialog(context : Context) : Dialog(context, R.style.AppTheme_TransparentProgressDialog) {
	init {
		window?.attributes?.gravity = Gravity.CENTER
		setTitle(null)
		// The back key cannot dismiss it, so the caller must call dismiss.
		setCancelable(false)
		setOnCancelListener(null)
		val progressBar = ProgressBar(context)
		setContentView(progressBar)
	}
}

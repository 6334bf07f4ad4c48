package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

class InfoDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_REQUEST_CODE = "REQUEST_CODE"
        private const val ARG_TITLE = "TITLE"
        private const val ARG_TITLE_RES_ID = "TITLE_RES_ID"
        private const val ARG_DESCRIPTION = "DESCRIPTION"
        private const val ARG_DESCRIPTION_RES_ID = "DESCRIPTION_RES_ID"
        private const val ARG_BUTTON_IDS = "BUTTON_IDS"
        private const val ARG_BUTTON_NAMES = "BUTTON_NAMES"
        private const val ARG_BUTTON_NAMES_IDS = "BUTTON_NAMES_IDS"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
        private const val ARG_CANCEL_ON_TOUCH_OUTSIDE = "ARG_CANCEL_ON_TOUCH_OUTSIDE"

        /**
         * Packs the options into the arguments bundle. Null strings and arrays are left out, so
         * onCreateDialog reads them back as null or empty, while the ints and booleans are always
         * stored. The arrays buttonIds, buttonNames and buttonNamesIds are parallel and matched by
         * index.
         */
        fun newInstance(
            requestCode: Int = 0,
            title: String? = null,
            @StringRes titleResId: Int = 0,
            description: String? = null,
            @StringRes descriptionResId: Int = 0,
            buttonIds: IntArray? = null,
            buttonNames: Array<String>? = null,
            @StringRes buttonNamesIds: IntArray? = null,
            cancelable: Boolean = true,
            cancelOnTouchOutside: Boolean = true
        ): InfoDialog {
            val dialog = InfoDialog()
            dialog.arguments?.apply {
                putInt(ARG_REQUEST_CODE, requestCode)
                if (title != null) {
                    putString(ARG_TITLE, title)
                }
                putInt(ARG_TITLE_RES_ID, titleResId)
                if (description != null) {
                    putString(ARG_DESCRIPTION, description)
                }
                putInt(ARG_DESCRIPTION_RES_ID, descriptionResId)
                if (buttonIds != null) {
                    putIntArray(ARG_BUTTON_IDS, buttonIds)
                }
                if (buttonNames != null) {
                    putStringArray(ARG_BUTTON_NAMES, buttonNames)
                }
                if (buttonNamesIds != null) {
                    putIntArray(ARG_BUTTON_NAMES_IDS, buttonNamesIds)
                }
                putBoolean(ARG_CANCELABLE, cancelable)
                putBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE, cancelOnTouchOutside)
            }
            return dialog
        }
    }

    /**
     * Receives button clicks and cancellation, each tagged with the request code from newInstance
     * so one host can tell several dialogs apart.
     */
    interface Callback {
        fun onClickButton(dialog: InfoDialog, requestCode: Int, buttonId: Int)
        fun onCancel(dialog: InfoDialog, requestCode: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())


        // A missing or zero resource id falls back to the plain string, so a resource title wins
        // when both are given. When neither is set, the title is null.
        val titleResId = arguments?.getInt(ARG_TITLE_RES_ID) ?: 0
        if (titleResId != 0) {
            builder.setTitle(titleResId)
        } else {
            builder.setTitle(arguments?.getString(ARG_TITLE))
        }


        val descriptionResId = arguments?.getInt(ARG_DESCRIPTION_RES_ID) ?: 0
        if (descriptionResId != 0) {
            builder.setMessage(descriptionResId)
        } else {
            builder.setMessage(arguments?.getString(ARG_DESCRIPTION))
        }


        // Without arguments the dialog is not cancelable, although newInstance defaults to
        // cancelable.
        builder.setCancelable(arguments?.getBoolean(ARG_CANCELABLE) ?: false)


        val buttonIds = arguments?.getIntArray(ARG_BUTTON_IDS) ?: intArrayOf()
        val buttonNames = arguments?.getStringArray(ARG_BUTTON_NAMES) ?: arrayOf()
        val buttonNameIds = arguments?.getIntArray(ARG_BUTTON_NAMES_IDS) ?: intArrayOf()
        // The two lambdas look the same but bind to different builder overloads: one takes a
        // string resource id and the other a string. The listeners are null because clicks are
        // wired up in onStart.
        setupButton(
            buttonIds,
            buttonNameIds,
            buttonNames,
            DialogInterface.BUTTON_POSITIVE,
            { builder.setPositiveButton(it, null) },
            { builder.setPositiveButton(it, null) }
        )
        setupButton(
            buttonIds,
            buttonNameIds,
            buttonNames,
            DialogInterface.BUTTON_NEGATIVE,
            { builder.setNegativeButton(it, null) },
            { builder.setNegativeButton(it, null) }
        )
        setupButton(
            buttonIds,
            buttonNameIds,
            buttonNames,
            DialogInterface.BUTTON_NEUTRAL,
            { builder.setNeutralButton(it, null) },
            { builder.setNeutralButton(it, null) }
        )

        // Touch-outside cancelling is set on the created dialog rather than the builder, and it
        // also falls back to false without arguments.
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(
            arguments?.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE) ?: false
        )
        return dialog
    }

    /**
     * Adds the button if its id is listed; a name resource at the same index wins over a plain name.
     */
    private fun setupButton(
        buttonIds: IntArray,
        buttonNameIds: IntArray,
        buttonNames: Array<String>,
        buttonId: Int,
        setupWithResId: (Int) -> Unit,
        setupWithString: (String) -> Unit
    ) {
        // Example: buttonIds [POSITIVE, NEGATIVE], buttonNameIds [r] and buttonNames ["a", "b"].
        // Positive sits at index 0 and gets resource r. Negative sits at index 1, which is past
        // buttonNameIds, so it gets "b". An id that is not listed, or an index past both arrays,
        // adds no button.
        val index = buttonIds.indexOf(buttonId)
        if (index >= 0) {
            when {
                index < buttonNameIds.size -> {
                    setupWithResId(buttonNameIds[index])
                }
                index < buttonNames.size -> {
                    setupWithString(buttonNames[index])
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the fragment's own cancelable flag, which DialogFragment applies to the dialog it
        // shows.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE) ?: false

        val requestCode = arguments?.getInt(ARG_REQUEST_CODE) ?: 0
        // Each click reports the request code and the button constant to the callback. A null from
        // getButton, as for a button that was never added, is skipped.
        for (buttonId in intArrayOf(
            DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_NEGATIVE,
            DialogInterface.BUTTON_NEUTRAL
        )) {
            getButton(buttonId)?.setOnClickListener {
                getCallback(Callback::class.java)?.onClickButton(this, requestCode, buttonId)
            }
        }

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or outside touch reports the request code, or 0 without
        // arguments.
        getCallback(Callback::class.java)?.onCancel(this, arguments?.getInt(ARG_REQUEST_CODE) ?: 0)
    }
}

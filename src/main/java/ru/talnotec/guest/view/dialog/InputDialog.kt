/*
 * Shows a dialog with a title and an input layout, then reports the entered text or a cancellation
 * to a Callback from getCallback, tagged with the request code. newInstance stores every setting
 * in the arguments bundle. onCreateDialog reads the bundle to build the AlertDialog, and onStart
 * attaches the button handlers once the dialog exists. The positive button and any editor action
 * call onConfirm; the neutral button and onCancel call Callback.onCancel. onPause writes the
 * current text back into the bundle, so a recreated dialog shows it again.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.rxjava3.disposables.Disposable
import ru.talnotec.guest.R
import ru.talnotec.util.hideSoftKeyboard
import ru.talnotec.util.showSoftKeyboard

class InputDialog: BaseDialogFragment() {

    private lateinit var inputWidget: TextView
    /**
     * Starts out already disposed, so calling dispose in onStop has no effect until another
     * subscription is stored here.
     */
    private var inputDisposable: Disposable = Disposable.disposed()

    interface Callback {

        fun onConfirm(d: InputDialog, requestCode: Int, input: String)

        fun onCancel(d: InputDialog, requestCode: Int)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        (arguments?.getInt(ARG_TITLE_RES_ID) ?: 0).also{
            if(it != 0)
                builder.setTitle(it)
            else
                builder.setTitle(arguments?.getString(ARG_TITLE))
        }

        // The inflated layout must contain a TextView with the id input, because the next lookup
        // assigns it to a non-null lateinit field.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            requireActivity().layoutInflater,
            arguments?.getInt(ARG_INPUT_LAYOUT_RES_ID) ?: 0,
            null,
            false
        )

        inputWidget = binding.root.findViewById(R.id.input)
        // On recreation this picks up the text that onPause saved under ARG_INPUT.
        inputWidget.text = arguments?.getString(ARG_INPUT)

        // Show the keyboard and move the cursor to the end only when focusing non-empty text
        inputWidget.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Only a TextInputEditText with some text reacts to gaining focus. A plain
                // TextView, or empty text, leaves the keyboard as it is.
                if (inputWidget is TextInputEditText && inputWidget.text.isNotEmpty()) {
                    requireActivity().window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    )
                    requireActivity().showSoftKeyboard(inputWidget)
                    (inputWidget as TextInputEditText).setSelection(inputWidget.text.length)
                }
            }
            else {
                requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
                requireActivity().hideSoftKeyboard(inputWidget)
            }
        }

        // Every editor action is treated as confirm, whatever actionId is, and returning true
        // consumes it.
        inputWidget.setOnEditorActionListener { v, actionId, event ->
            sendInputData()
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
            requireActivity().hideSoftKeyboard(inputWidget)
            true
        }

        // The buttons get null listeners here. Their real click handling is attached in onStart,
        // once the dialog has created them.
        builder
            .setView(binding.root)
            .setPositiveButton(R.string.title_dialog_button_ok, null)
            .setNeutralButton(R.string.title_dialog_button_cancel, null)

        return builder.create().apply {
            // Falls back to false when there are no arguments, while newInstance defaults this to
            // true.
            setCanceledOnTouchOutside(arguments?.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE) ?: false)

            setOnShowListener {
                // Focus, the keyboard and a cursor at the end are set here, after the window is
                // shown.
                inputWidget.requestFocus()
                requireActivity().showSoftKeyboard(inputWidget)
                (inputWidget as? TextInputEditText)?.setSelection(inputWidget.text.length)
            }

            setOnDismissListener {
                requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
                requireActivity().hideSoftKeyboard(inputWidget)
            }
        }

    }

    private val inputText: String
        get() {
            return inputWidget.text.toString()
        }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so it reflects the bundle each time the dialog becomes visible.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE) ?: false

        getButton(DialogInterface.BUTTON_POSITIVE)?.
        setOnClickListener {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
            requireActivity().hideSoftKeyboard(inputWidget)
            sendInputData()
        }

        getButton(DialogInterface.BUTTON_NEUTRAL)?.
        setOnClickListener {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
            requireActivity().hideSoftKeyboard(inputWidget)
            // The neutral button reports a cancel, using request code 0 when the bundle has none.
            getCallback(Callback::class.java)?.onCancel(
                this,
                arguments?.getInt(ARG_REQUEST_CODE) ?: 0
            )
        }

    }

    private fun sendInputData() {
        getCallback(Callback::class.java)?.onConfirm(
            this,
            arguments?.getInt(ARG_REQUEST_CODE) ?: 0,
            inputText
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached when the dialog is cancelled rather than closed by a button, for example by back
        // or, if enabled, a touch outside.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        requireActivity().hideSoftKeyboard(inputWidget)
        getCallback(Callback::class.java)?.onCancel(this, arguments?.getInt(ARG_REQUEST_CODE) ?: 0)
    }

    override fun onPause() {
        // Runs before super.onPause so the current text is in the bundle before any state is
        // saved.
        arguments?.putString(ARG_INPUT, inputText)
        super.onPause()
    }

    override fun onStop() {
        inputDisposable.dispose()
        super.onStop()
    }

    companion object {
        private const val ARG_REQUEST_CODE = "ARG_REQUEST_CODE"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_TITLE_RES_ID = "ARG_TITLE_RES_ID"
        private const val ARG_INPUT = "ARG_INPUT"
        private const val ARG_INPUT_LAYOUT_RES_ID = "ARG_INPUT_LAYOUT_RES_ID"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
        private const val ARG_CANCEL_ON_TOUCH_OUTSIDE = "ARG_CANCEL_ON_TOUCH_OUTSIDE"

        fun newInstance(
            @LayoutRes inputLayoutResId: Int,
            requestCode: Int = 0,
            title: String? = null,
            @StringRes titleResId: Int = 0,
            input: String? = null,
            cancelable: Boolean = true,
            cancelOnTouchOutside: Boolean = true
        ): InputDialog = InputDialog().apply {
            arguments?.apply {
                putInt(ARG_REQUEST_CODE, requestCode)
                // A null title or input is not written, so the reads in onCreateDialog get null
                // for those keys.
                title?.let { putString(ARG_TITLE, it) }
                putInt(ARG_TITLE_RES_ID, titleResId)
                input?.let { putString(ARG_INPUT, it) }
                putInt(ARG_INPUT_LAYOUT_RES_ID, inputLayoutResId)
                putBoolean(ARG_CANCELABLE, cancelable)
                putBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE, cancelOnTouchOutside)
            }
        }
    }
}

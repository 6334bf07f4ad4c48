/*
 * Hosts DeliveryInfoFragment and passes the fragment's outcome back to the caller.
 * finishSuccessfully sets RESULT_OK and finishWithFailure sets RESULT_CANCELED, and each then
 * finishes the activity.
 */
package ru.talnotec.guest.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.talnotec.guest.view.fragment.DeliveryInfoFragment

class DeliveryInfoActivity : SingleFragmentActivity(), DeliveryInfoFragment.Callback {

    override fun afterBinding(savedInstanceState: Bundle?) {
        // Runs on first creation only, because after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceMainFragment(DeliveryInfoFragment.newInstance())
        }
    }

    override fun finishSuccessfully() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun finishWithFailure() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        fun intent(context: Context) = Intent(context, DeliveryInfoActivity::class.java)
    }
}

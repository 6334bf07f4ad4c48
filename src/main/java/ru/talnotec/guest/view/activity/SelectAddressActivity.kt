/*
 * Hosts SelectAddressFragment for the client id taken from the intent built by intent(). The
 * address picked in the fragment is returned to the caller as a RESULT_OK extra under
 * EXTRA_ADDRESS, and then the activity finishes.
 */
package ru.talnotec.guest.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.view.fragment.SelectAddressFragment

class SelectAddressActivity : SingleFragmentActivity(), SelectAddressFragment.Callback {

    override fun afterBinding(savedInstanceState: Bundle?) {
        with(intent) {
            if (savedInstanceState == null) {
                // A missing client id yields 0.
                val clientId = getLongExtra("extra_client_id", 0)
                replaceMainFragment(SelectAddressFragment.newInstance(clientId))
            }
        }
    }

    override fun onAddressSelected(address: Address) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, address))
        // Finishes only after any shared-element transition has run.
        supportFinishAfterTransition()
    }

    companion object {

        const val EXTRA_ADDRESS = "extra_address"

        fun intent(context: Context, clientId: Long): Intent {
            return Intent(context, SelectAddressActivity::class.java)
                    .putExtra("extra_client_id", clientId)
        }
    }
}

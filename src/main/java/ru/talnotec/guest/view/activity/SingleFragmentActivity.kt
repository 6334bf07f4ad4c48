/*
 * Base for activities that show one fragment in R.id.fragment_container under a toolbar. onCreate
 * inflates the layout and installs the toolbar as the action bar, with its navigation icon sending
 * clicks to onBackPressed. It then calls afterBinding, so subclasses can already use binding and
 * toolbar there. Protected helpers replace or look up the container fragment.
 */
package ru.talnotec.guest.view.activity

import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ActSingleFragmentBinding

abstract class SingleFragmentActivity : BaseActivity() {

    protected lateinit var binding: ActSingleFragmentBinding
    override lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_single_fragment)
        toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        val tv = TypedValue()
        // If the theme has no homeAsUpIndicator, no navigation icon is set here.
        if (theme.resolveAttribute(R.attr.homeAsUpIndicator, tv, true)) {
            binding.toolbar.setNavigationIcon(tv.resourceId)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Runs last, so binding and toolbar are initialised before subclass code uses them.
        afterBinding(savedInstanceState)
    }

    abstract fun afterBinding(savedInstanceState: Bundle?)

    protected fun replaceMainFragment(fragment: Fragment) {
        replaceFragment(R.id.fragment_container, fragment)
    }

    protected fun replaceMainFragment(fragment: Fragment, backStackName: String) {
        replaceFragment(R.id.fragment_container, fragment, backStackName)
    }

    // Returns null when the container holds no fragment of type T
    protected inline fun <reified T : Fragment> getMainFragment(): T? {
        return supportFragmentManager.findFragmentById(R.id.fragment_container) as? T
    }
}

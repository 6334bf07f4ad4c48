/*
 * Keeps one process-wide router in a companion slot and uses it to swap fragments inside a single
 * container view. Root screens clear the whole back stack and then replace the container. Other
 * screens replace the container and record the transaction on the back stack, so Back returns to
 * the previous fragment. Each root screen maps through its menu id to a freshly built fragment.
 * getInstance returns null until newInstance or setInstance has stored a router.
 */
package ru.talnotec.guest

import androidx.fragment.app.FragmentManager
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.FavoritesFragment
import ru.talnotec.guest.view.fragment.NewsListFragment
import ru.talnotec.guest.view.fragment.OrderFragment
import ru.talnotec.guest.view.fragment.ProductsFragment

class FragmentNavigationRouter(
    private val supportFragmentManager: FragmentManager,
    private val fragmentContainer: Int) {

    companion object {
        /**
         * Shared by the whole process and null until a router is stored; setInstance(null) clears
         * it again.
         */
        private var instance: FragmentNavigationRouter? = null

        fun getInstance() = instance

        fun setInstance(router: FragmentNavigationRouter?) {
            instance = router
        }

        fun newInstance(
            supportFragmentManager: FragmentManager,
            fragmentContainer: Int): FragmentNavigationRouter {

            setInstance(FragmentNavigationRouter(supportFragmentManager, fragmentContainer))

            // Reads back the router that setInstance stored on the line above.
            return getInstance()!!
        }

        /**
         * Each constant carries the menu item id that getPage turns into a fragment; the four ids
         * here match the four branches there.
         */
        enum class RootScreens(var menuId: Int) {
            MENU(R.id.nav_menu),
            ORDER(R.id.nav_order),
            FAVORITES(R.id.nav_favorites),
            NEWS(R.id.nav_news)

        }

    }

    /**
     * The fragment is built even when the manager is destroyed, so the caller always gets a
     * fragment back, though nothing is shown in that case.
     */
    fun newRootScreen(screen: RootScreens): BaseFragment {
        val root = getPage(screen.menuId)

        if (!supportFragmentManager.isDestroyed) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so the root
            // becomes the only screen.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction().replace(fragmentContainer, root).commit()
        }

        return root
    }

    fun openNewScreen(fragment: BaseFragment): BaseFragment {
        if (!supportFragmentManager.isDestroyed) {
            // The fragment's tag names the back stack entry.
            supportFragmentManager.beginTransaction()
                .replace(fragmentContainer, fragment)
                .addToBackStack(fragment.tag)
                .commit()
        }

        return fragment
    }

    /**
     * Any id other than the four menu ids throws IllegalArgumentException.
     */
    private fun getPage(id: Int): BaseFragment =
        when (id) {
            R.id.nav_menu     -> ProductsFragment.newInstance()
            R.id.nav_news     -> NewsListFragment.newInstance()
            R.id.nav_order    -> OrderFragment.newInstance()
            R.id.nav_favorites -> FavoritesFragment.newInstance()
            else -> throw IllegalArgumentException("Unknown page id $id")
    }

}

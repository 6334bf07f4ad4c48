/*
 * Supplies ViewPager fragments for a fixed list of pages and builds each fragment through the page
 * factory. instantiateItem records every fragment it returns by position in a SparseArray, and
 * destroyItem removes it again. getFragment can therefore reach only the fragments that are
 * currently attached.
 */
package ru.talnotec.guest.view.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.talnotec.guest.view.adapter.pager.Page
import ru.talnotec.guest.view.adapter.pager.PageFactory
import ru.talnotec.guest.view.fragment.BaseFragment

class PagerAdapter(
    factory: PageFactory<out BaseFragment>,
    private val pages: List<Page>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {
    /**
     * The out-projected factory is cast so that getPage can be called with any Page from the list.
     */
    @Suppress("UNCHECKED_CAST")
    private val factory = factory as PageFactory<BaseFragment>

    private val registeredFragments = SparseArray<Any>()

    override fun getItem(position: Int): Fragment =
        factory.getPage(pages[position])

    override fun getCount(): Int = pages.size

    /**
     * The parent class may return a fragment the FragmentManager already holds instead of calling
     * getItem, so registering here also covers restored fragments.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): BaseFragment {
        val fragment = super.instantiateItem(container, position) as BaseFragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, item)
    }

    /**
     * Returns null for positions that are not currently instantiated. The cast to T is unchecked,
     * so the caller must ask for the right type.
     */
    fun <T : Fragment> getFragment(position: Int): T? {
        val fragment = registeredFragments[position]
        return if (fragment != null && fragment is Fragment) {
            @Suppress("UNCHECKED_CAST")
            fragment as T?
        } else {
            null
        }
    }

    fun getPage(position: Int): Page = pages[position]

    /**
     * Returns -1 when the page is not in the list.
     */
    fun getPagePosition(page: Page) = pages.indexOf(page)
}

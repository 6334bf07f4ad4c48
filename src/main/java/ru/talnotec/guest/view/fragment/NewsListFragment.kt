/*
 * Shows the news feed in a vertical RecyclerView backed by a fragment-owned NewsAdapter, which
 * NewsListPresenter fills through the NewsListView methods. The presenter is injected in onAttach
 * and the view is built in onCreateView. After that, showNews(list) replaces the adapter data and
 * switches between the list and the empty state. A request to scroll to a news id that is not yet
 * in the adapter waits in awaitedNewsId and is retried on the next list update.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.FNewsListBinding
import ru.talnotec.guest.presentation.NewsListPresenter
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.NewsListView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.NewsActivity
import ru.talnotec.guest.view.adapter.NewsAdapter
import ru.talnotec.guest.view.behavior.NewsCallback
import ru.talnotec.guest.view.widget.ItemOffsetDecoration
import ru.talnotec.util.setStatusBarColor
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setVisible

class NewsListFragment : PresenterFragment<NewsListPresenter, NewsListView>(), NewsListView, NewsCallback {

    companion object {
        fun newInstance(): NewsListFragment {
            return NewsListFragment()
        }
    }

    @Inject
    override lateinit var presenter: NewsListPresenter

    private lateinit var binding: FNewsListBinding

    override val presentationView: NewsListView = this

    override val instanceTitle: String
        get() = getString(R.string.tab_title_news)

    private val newsAdapter = NewsAdapter().apply { callback = this@NewsListFragment }

    /**
     * Injection runs before super.onAttach, so the presenter field is already set when the base
     * class attach logic runs.
     */
    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_news_list, container, false)

        setStatusBarColor(R.color.light_status_bar)
        setLightStatusBar(isLightTheme())

        (activity as MainNavigationActivity).initDrawer(binding.toolbar)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = newsAdapter
        binding.recyclerView.addItemDecoration(ItemOffsetDecoration(
            requireContext(), R.dimen.small_margin, R.dimen.default_margin, right = R.dimen.default_margin
        ))

        return binding.root
    }

    /**
     * The adapter lives as long as the fragment, not the view, so it is unhooked here to drop its
     * link to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun showNews(news: List<NewsItem>) {
        newsAdapter.updateItems(news)
        // The pending id is cleared before the retry. If the item is still absent,
        // showNews(newsId) stores it again, so the wait lasts until a list containing that id
        // arrives.
        awaitedNewsId?.let {
            awaitedNewsId = null
            showNews(it)
        }

        if (news.isEmpty()) {
            binding.emptyViewGroup.setVisible(true)
            binding.recyclerView.setVisible(false)
        } else {
            binding.emptyViewGroup.setVisible(false)
            binding.recyclerView.setVisible(true)
        }
    }

    override fun onClick(item: NewsItem) {
        context?.let {
            startActivity(NewsActivity.showNews(it, item.id))
        }
    }

    // Id of a news item to scroll to once it appears in the list
    private var awaitedNewsId: Long? = null

    /**
     * A negative position means the id is not in the adapter yet, for example when a scroll is
     * requested before the first load. The id is then kept and scrolled to after the next list
     * update.
     */
    override fun showNews(newsId: Long) {
        val position = newsAdapter.getItemPosition(newsId)
        if (position >= 0) {
            binding.recyclerView.scrollToPosition(position)
        } else {
            awaitedNewsId = newsId
        }
    }

    /**
     * Called back from the adapter; it only forwards to the presenter so the news is marked read.
     */
    override fun pageLoaded() {
        presenter.markNewsRead()
    }

    override fun onClickProfile() {
        context?.let {
            startActivity(FragmentContainerActivity.openCreateProfile(it))
        }
    }
}

/*
 * Shows a single news item whose id the launching intent carries. Once the inherited lifecycle
 * binds the presenter, the presenter can ask for newsId and push the item back through showNews,
 * which fills the data-binding layout.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import java.net.URI
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.databinding.ActNewsBinding
import ru.talnotec.guest.presentation.NewsPresenter
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.NewsView
import ru.talnotec.util.fullScreenMode
import ru.talnotec.util.singleClick

class NewsActivity : PresenterActivity<NewsPresenter, NewsView>(), NewsView {

    @Inject
    override lateinit var presenter: NewsPresenter

    override val presenterView: NewsView = this

    /**
     * A missing extra yields 0.
     */
    override fun newsId(): Long = intent.getLongExtra(NEWS_ID_ARG, 0)

    private lateinit var binding: ActNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fullScreenMode()
        appComponent.inject(this)

        // The binding is set here, before onStart binds the presenter, so showNews always finds it
        // initialised.
        binding = DataBindingUtil.setContentView(this, R.layout.act_news)

        binding.backButton.singleClick { onBackPressed() }
    }

    override fun showNews(news: NewsItem) {
        with(binding) {
            this.news = news
            // Only the host part of the news URL is displayed; URI.create throws if the string is
            // not a valid URI.
            host = URI.create(news.url).host
        }
    }

    companion object {
        const val NEWS_ID_ARG = "NEWS_ID_ARG"

        fun showNews(context: Context, newsId: Long) = Intent(context, NewsActivity::class.java)
            .apply {
                putExtra(NEWS_ID_ARG, newsId)
            }
    }
}

/*
 * Screen contract for the news list: it shows loaded items, opens a single item by id, and is told
 * when a page has finished loading.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.NewsItem

interface NewsListView : View {

    fun showNews(news: List<NewsItem>)

    fun showNews(newsId: Long)

    fun pageLoaded()
}

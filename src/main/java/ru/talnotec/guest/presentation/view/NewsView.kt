/*
 * Screen contract for a single news item; newsId() supplies the id of the item this screen is for.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.NewsItem

interface NewsView : View{

    fun showNews(news: NewsItem)

    fun newsId(): Long
}

/*
 * Keeps only the news items whose isActive flag is set, in their original order; an empty list
 * yields an empty list.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.News

/**
 * Отфильтровать только активные новости
 */
internal object ActiveNewsFilter : Function<List<News>, List<News>> {
    override fun apply(news: List<News>): List<News> = news.filter(News::isActive)
}

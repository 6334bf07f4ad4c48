/*
 * Takes the single News object out of a news response; NewsFetcher applies it after the guest API
 * call returns.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.api.GetNewsResponse
import ru.talnotec.guest.core.model.talnotec.entity.News

/**
 * Извлечь новость из ответа сервера
 */
internal object NewsExtractor : Function<GetNewsResponse, News> {
    override fun apply(resp: GetNewsResponse): News = resp.news
}

/*
 * Carries one News entity in a BaseResponse, as returned by getNews.
 */
package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.News

class GetNewsResponse(val news: News) : BaseResponse() {

}

/*
 * Receives news-list clicks on an item and on the profile.
 */
package ru.talnotec.guest.view.behavior

import ru.talnotec.guest.presentation.model.NewsItem

interface NewsCallback {
    fun onClick(item: NewsItem)
    fun onClickProfile()
}

/*
 * Builds a value of type T for a given Page.
 */
package ru.talnotec.guest.view.adapter.pager

interface PageFactory<T> {
    fun getPage(page: Page): T
}

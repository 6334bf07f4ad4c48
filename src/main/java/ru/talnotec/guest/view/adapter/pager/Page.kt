package ru.talnotec.guest.view.adapter.pager

/**
 * A page of a PagerAdapter; its PageFactory builds the fragment shown for it.
 */
interface Page

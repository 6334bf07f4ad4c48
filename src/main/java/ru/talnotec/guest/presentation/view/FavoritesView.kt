package ru.talnotec.guest.presentation.view

/**
 * The list of the guest's favourite products.
 */
interface FavoritesView : BaseProductsView

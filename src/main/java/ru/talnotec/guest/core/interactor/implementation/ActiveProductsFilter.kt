/*
 * Rx mapping step that keeps products whose isActive flag is set, keeping their order; an empty
 * list stays empty.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function

import ru.talnotec.guest.core.model.talnotec.entity.Product

/**
 * Select only active products
 */
internal object ActiveProductsFilter: Function<List<Product>, List<Product>> {
    override fun apply(prods: List<Product>): List<Product> {
        return prods.filter { it.isActive }
    }
}

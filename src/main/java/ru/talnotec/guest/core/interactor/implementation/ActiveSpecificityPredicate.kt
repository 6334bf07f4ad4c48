/*
 * Plain Kotlin function-type predicate that passes only specificities whose isActive flag is set.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

internal object ActiveSpecificityPredicate: (ItemSpecificity) -> Boolean {
    override fun invoke(it: ItemSpecificity): Boolean {
        return it.isActive
    }
}

/*
 * Formats a specificity as its specId and count joined by a hyphen, e.g. id 7 with count 2 becomes
 * "7-2".
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

internal object SpecificityCountLabel: (ItemSpecificity) -> CharSequence {
    override fun invoke(it: ItemSpecificity): CharSequence {
        return "${it.specId}-${it.count}"
    }
}

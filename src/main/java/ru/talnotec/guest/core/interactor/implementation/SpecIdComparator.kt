/*
 * Orders specificities by ascending specId, so sorting with it puts equal ids next to each other.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

class SpecIdComparator: Comparator<ItemSpecificity> {
    override fun compare(o1: ItemSpecificity, o2: ItemSpecificity): Int {
        return compareValues(o1.specId, o2.specId)
    }
}

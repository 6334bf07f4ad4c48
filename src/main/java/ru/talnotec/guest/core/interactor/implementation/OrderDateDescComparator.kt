/*
 * Sorts Order objects newest first by comparing negated date values, so larger dates come earlier.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.Order

private object OrderDateDescComparator : Comparator<Order> {
    override fun compare(o1: Order, o2: Order): Int {
        return compareValues(-o1.date, -o2.date)
    }
}

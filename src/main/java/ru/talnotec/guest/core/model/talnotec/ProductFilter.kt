/*
 * Enumerates three product filter constants: FOR_CHEAPER, FOR_MORE_EXPENSIVE and PLACE_ALL.
 */
package ru.talnotec.guest.core.model.talnotec

enum class ProductFilter {

    FOR_CHEAPER,

    FOR_MORE_EXPENSIVE,

    PLACE_ALL;
}

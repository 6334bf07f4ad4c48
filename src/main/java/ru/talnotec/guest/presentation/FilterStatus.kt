package ru.talnotec.guest.presentation

/**
 * A tag filter of the product search: products must have the tag, must not have it, or either.
 */
enum class FilterStatus {
    ON,
    OFF,
    NO_MATTER
}

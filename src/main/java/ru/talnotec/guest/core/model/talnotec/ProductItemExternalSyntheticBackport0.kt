/*
 * Declares an empty internal class with no members or behaviour.
 */
package ru.talnotec.guest.core.model.talnotec

internal /* synthetic */ class ProductItemExternalSyntheticBackport0 {
}

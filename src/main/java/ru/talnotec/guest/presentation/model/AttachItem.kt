/*
 * Wraps an image URL that also serves as its Identifiable id.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.Identifiable

data class AttachItem(
    var imageUrl: String
) : Identifiable {

    override val id
        get() = this.imageUrl

}

/*
 * Read-only sharing text, image and landing link, each empty by default.
 */
package ru.talnotec.guest.core.model.talnotec.entity

class ShareParams(
    val description: String = "",
    val imageUrl: String = "",
    val landingUrl: String = ""
)

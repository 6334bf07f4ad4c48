/*
 * Exposes the host's Toolbar, or null when there is none.
 */
package ru.talnotec.guest.view.behavior

import androidx.appcompat.widget.Toolbar

interface ToolbarProvider {
    val toolbar: Toolbar?
}

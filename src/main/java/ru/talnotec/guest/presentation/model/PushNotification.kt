/*
 * Sealed base for push notifications, each carrying a title and a description.
 */
package ru.talnotec.guest.presentation.model

sealed class PushNotification(
        val title: String = "",
        val description: String = "")

/*
 * Push notification for a news item that keeps its id (0 unless given) and passes title and
 * description to PushNotification.
 */
package ru.talnotec.guest.presentation.model

class NewsNotification(
    val id: Long = 0,
    title: String,
    description: String
) : PushNotification(title, description)

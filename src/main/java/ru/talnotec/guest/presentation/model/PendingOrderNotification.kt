/*
 * Push notification for a pending order that passes only a title to PushNotification.
 */
package ru.talnotec.guest.presentation.model

class PendingOrderNotification(title: String) : PushNotification(title)

package ru.talnotec.guest.presentation.model

class OrderChangesNotification(title: String, description: String) : PushNotification(title, description)

package ru.talnotec.guest.presentation.model

class BonusNotification(title: String, description: String) : PushNotification(title, description)

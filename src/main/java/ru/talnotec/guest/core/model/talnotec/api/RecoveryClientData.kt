package ru.talnotec.guest.core.model.talnotec.api

/**
 * Восстановления клиента на новом устройстве
 */
class RecoveryClientData(val deviceId: String, val restaurantKey: Long, val email: String)

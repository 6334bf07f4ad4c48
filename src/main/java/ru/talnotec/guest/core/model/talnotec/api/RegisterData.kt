package ru.talnotec.guest.core.model.talnotec.api

/**
 * Every field has a default, so an instance can be built with no arguments; the restaurant key
 * defaults to 0.
 */
class RegisterData (
    val deviceId: String = "",		//идентификатор устройства
	val installationId: String = "",//идентификатор инсталяции приложения
	val deviceToken: String = "",   //токен устройства
	val osType: String = "",		//тип ОС: Windows, Android,
	val deviceName: String = "",    //название устройства: Бар, Кухня
	val osVersion: String = "",		//версия ОС
	val deviceType: DeviceType = DeviceType.TABLET, //тип устройства: TABLET, DESKTOP,
	val restaurantKey: Long = 0		//ключ ресторана
)

/*
 * App review sent from a device: OS and device details, a BigDecimal rating, AppFlaw categories
 * sent as integer codes, and a comment.
 */
package ru.talnotec.guest.core.model.talnotec.api

import java.math.BigDecimal

class AppReviewData (
    var appName: String = "",  // имя приложения с указанием ресторана
    var deviceId: String = "",
    var osType: String = "", //ios android
    var osVersion: String = "",
    var deviceType: DeviceType = DeviceType.SMARTPHONE,
    var deviceName: String = "", //model
    var rating: BigDecimal = BigDecimal.ZERO,
    var reviews: List<AppFlaw> = listOf(),
    var comment: String = ""
)

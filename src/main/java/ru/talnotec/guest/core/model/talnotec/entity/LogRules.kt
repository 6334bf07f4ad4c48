/*
 * Save and send log thresholds, both ERROR by default, plus a userBehaviour flag.
 */
package ru.talnotec.guest.core.model.talnotec.entity

data class LogRules(
    var saveLogLevel: LogLevel = LogLevel.ERROR,
    var sentLogLevel: LogLevel = LogLevel.ERROR,
    var userBehaviour: Boolean = false
)

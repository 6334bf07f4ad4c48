/*
 * Top-level shape of the bank app JSON asset, where absent keys parse as null.
 */
package ru.talnotec.guest.core.model.talnotec.entity

data class BankAppsJSON(
    val version: String?,
    val dictionary: Array<BankAppInfo>?,
)

package ru.talnotec.util

import android.util.Patterns

/**
 * Chains rules on a string; validate() is true when the string passes every rule.
 */
class Validator(private val value: String) {

    private val rules = mutableListOf<(String) -> Boolean>()

    fun email(): Validator = apply {
        rules.add { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
    }

    fun validate(): Boolean = rules.all { it(value) }
}

/*
 * Collects string checks as lambdas and applies every one to the constructor's value in
 * validate(); builders return this Validator so they chain, and with no checks added validate() is
 * true.
 */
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

    /**
     * One or more words of letters, joined by spaces or hyphens.
     */
    fun nameSurname(): Validator = apply {
        rules.add { it.trim().matches(Regex("\\p{L}+([ -]\\p{L}+)*")) }
    }

    /**
     * 10 to 15 digits, with an optional leading plus, spaces, hyphens and brackets.
     */
    fun phone(): Validator = apply {
        // The regex alone accepts "()"; the count of 10 to 15 digits is what rejects it.
        rules.add { it.matches(Regex("\\+?[0-9 ()-]+")) && it.count(Char::isDigit) in 10..15 }
    }

    fun validate(): Boolean = rules.all { it(value) }
}

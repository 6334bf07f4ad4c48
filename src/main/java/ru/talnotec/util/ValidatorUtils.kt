/*
 * Adds validator(), which wraps the receiver string in a new Validator.
 */
package ru.talnotec.util

fun String.validator(): Validator = Validator(this)

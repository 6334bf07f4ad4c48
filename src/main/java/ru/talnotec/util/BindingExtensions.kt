/*
 * Integer arithmetic operators and an equality test for ObservableField<Int>. Each one reads
 * through getOrZero, so an unset field counts as 0, and writes back with set.
 */
package ru.talnotec.util

import androidx.databinding.ObservableField

infix fun ObservableField<Int>.equalsTo(value: Int): Boolean = getOrZero() == value

operator fun ObservableField<Int>.plusAssign(value: Int) = set(getOrZero() + value)

operator fun ObservableField<Int>.minusAssign(value: Int) = set(getOrZero() - value)

operator fun ObservableField<Int>.timesAssign(value: Int) = set(getOrZero() * value)

/**
 * Integer division truncates, so 7 / 2 stores 3; a zero divisor throws ArithmeticException.
 */
operator fun ObservableField<Int>.divAssign(value: Int) = set(getOrZero() / value)

operator fun ObservableField<Int>.remAssign(value: Int) = set(getOrZero() % value)

/**
 * Changes this same field and returns it.
 */
operator fun ObservableField<Int>.inc(): ObservableField<Int> = apply {
    plusAssign(1)
}

operator fun ObservableField<Int>.dec(): ObservableField<Int> = apply {
    minusAssign(1)
}

fun ObservableField<Int>.getOrZero(): Int = get() ?: 0

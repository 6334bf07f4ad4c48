package ru.talnotec.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Количество частей размера partSize, но не меньше minCapacity
 */
fun Int.capacity(partSize: Int, minCapacity: Int = 1): Int{
    // Integer division rounds down, so 10.capacity(3) gives 3, and a result under minCapacity is
    // raised to it.
    return if(partSize > 0 && this > 0 )
        minCapacity.max(this / partSize)
    else minCapacity
}

fun BigDecimal.compareEquals(value: BigDecimal) = this.compareTo(value) == 0

fun BigDecimal.isZero() = this.compareTo(BigDecimal.ZERO) == 0

fun BigDecimal.nonZero() = this.compareTo(BigDecimal.ZERO) != 0

/**
 * A zero on either side counts as a multiple.
 */
fun BigDecimal.isMultiply(multiplicity: BigDecimal) = this.isZero() || multiplicity.isZero() || this.remainder(multiplicity).compareEquals(BigDecimal.ZERO)

fun BigDecimal.isPositive() = this.compareTo(BigDecimal.ZERO) > 0

fun BigDecimal.isNegative() = this.compareTo(BigDecimal.ZERO) < 0

/**
 * Округлить в сторону большего, кратного основанию
 */
fun BigDecimal.closeUpBasis(basis: BigDecimal = BigDecimal.ONE): BigDecimal {
    val bigResult: BigDecimal
    // Here this is the step and basis the value: basis 7 with step 5 gives floor(7/5)=1, then
    // (1+1)*5=10.
    if(basis.isMultiply(this)){
        bigResult = basis
    } else {
        bigResult = basis.divideInteger(this)
            .add(BigDecimal.ONE)
            .multiply(this)
    }
    return bigResult
}

/**
 * Целочисленное деление этого числа на другое
 */
fun BigDecimal.divideInteger (divisor: BigDecimal) : BigDecimal
=
    if(this.isZero() || divisor.isZero())
        /**
         * Dividing by zero gives zero instead of throwing ArithmeticException.
         */
        BigDecimal.ZERO
    else this
        .divide(divisor, RoundingMode.FLOOR)
        .setScale(0, RoundingMode.DOWN)


/**
 * Если число имеет значение меньше нуля то берем ноль в качестве значения
 */
fun BigDecimal.zeroOrPositive() = (if(this < BigDecimal.ZERO) null else this) ?: BigDecimal.ZERO


/**
 * On a tie the argument is returned.
 */
infix fun Int.max(value: Int) = if(this > value) this else value

infix fun Int.min(value: Int) = if(this < value) this else value

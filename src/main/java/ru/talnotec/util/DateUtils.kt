/*
 * Time helpers: unit constants, wall-clock and elapsed-time readers, conversion of local or UTC
 * calendar fields to epoch milliseconds with threetenbp, date formatting, and past or future
 * checks against now. The conversion functions start from the current moment in the chosen zone,
 * overwrite the given fields and optionally add one day. The seconds and nanoseconds of the
 * current moment are kept in the result.
 */
package ru.talnotec.util

import android.os.SystemClock
import android.text.format.DateFormat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

const val MILLIS_IN_MINUTE: Long = 60 * 1000
const val MILLIS_IN_HOUR: Long = 60 * MILLIS_IN_MINUTE

const val MILLIS_IN_SECOND = 1000L
const val SECS_IN_HOUR = 3600L

const val SECS_IN_DAY: Long = 24 * SECS_IN_HOUR

const val MILLIS_IN_DAY: Long = 24 * MILLIS_IN_HOUR


fun currentMillis(): Long = System.currentTimeMillis()

fun currentSeconds(): Long = System.currentTimeMillis() / MILLIS_IN_SECOND

/**
 * Counts since boot, including deep sleep, and does not change when the wall clock is changed.
 */
fun elapsedMillis(): Long = SystemClock.elapsedRealtime()

fun Long.getHourOfDay(utc: Boolean): Int = Instant.ofEpochMilli(this)
    .atZone(if (utc) ZoneId.of("UTC") else ZoneId.systemDefault())
    .hour

fun Long.getCurrentDay(utc: Boolean): Int = Instant.ofEpochMilli(this)
    .atZone(if (utc) ZoneId.of("UTC") else ZoneId.systemDefault())
    .dayOfMonth

/**
 * The fields are read as local time. For example, 10:30 in a UTC+3 zone becomes the instant of
 * 07:30 UTC. A day that does not exist in the month throws DateTimeException.
 */
fun fromLocalToUtc(
    year: Int,
    month: Int,
    day: Int,
    hour: Int,
    minutes: Int,
    nextDay: Boolean
): Long =
    ZonedDateTime.now(ZoneId.systemDefault()).withYear(year).withMonth(month)
        .withDayOfMonth(day)
        .withHour(hour)
        .withMinute(minutes)
        .plusDays(if (nextDay) 1 else 0).withZoneSameInstant(
            ZoneId.of("UTC")
        ).toInstant().toEpochMilli()

fun fromLocalCurrentDayToUtc(hour: Int, minutes: Int, nextDay: Boolean): Long {
    return ZonedDateTime.now(ZoneId.systemDefault())
        .withHour(hour)
        .withMinute(minutes)
        .plusDays(if (nextDay) 1 else 0).withZoneSameInstant(
            ZoneId.of("UTC")
        ).toInstant().toEpochMilli()
}

/**
 * withZoneSameLocal keeps the local clock reading and relabels it as UTC. At 12:00 in UTC+3 this
 * returns the epoch value of 12:00 UTC, which is three hours ahead of currentMillis(). Multiplying
 * whole seconds drops the milliseconds.
 */
fun currentLocalToUtc(): Long {
    return ZonedDateTime.now(ZoneId.systemDefault())
        .withZoneSameLocal(ZoneId.of("UTC")).toEpochSecond() * MILLIS_IN_SECOND
}

fun fromUtc(
    year: Int,
    month: Int,
    day: Int,
    hour: Int,
    minutes: Int,
    nextDay: Boolean
): Long =
    ZonedDateTime.now(ZoneId.of("UTC")).withYear(year).withMonth(month).withDayOfMonth(day)
        .withHour(hour)
        .withMinute(minutes)
        .plusDays(if (nextDay) 1 else 0).toInstant().toEpochMilli()

/**
 * Same as fromUtc, but keeps today's UTC date.
 */
fun fromUtcCurrentDay(hour: Int, minutes: Int, nextDay: Boolean): Long =
    ZonedDateTime.now(ZoneId.of("UTC"))
        .withHour(hour)
        .withMinute(minutes)
        .plusDays(if (nextDay) 1 else 0).toInstant().toEpochMilli()

/**
 * SimpleDateFormat formats with the default locale and time zone.
 */
fun Long.format(formatPattern: String): String = SimpleDateFormat(formatPattern).format(Date(this))

/**
 * Lowercases every Y and D in the pattern, so "DD.MM.YYYY" becomes "dd.MM.yyyy".
 */
private fun dateFormat(formatPattern: String, cal: Calendar): CharSequence =
    DateFormat.format(
        formatPattern.replace("Y", "y").replace("D", "d"),
        cal
    )

fun isPast(dateMillis: Long): Boolean {
    return dateMillis < currentMillis()
}

fun isFuture(dateMillis: Long): Boolean {
    return dateMillis > currentMillis()
}

/**
 * The receiver is in epoch seconds. If now is 1000 and this is 900, then olderThan(60) is true
 * because 100 > 60.
 */
infix fun Long.olderThan(intervalFromNowInSec: Long) =
    currentSeconds() - this > intervalFromNowInSec

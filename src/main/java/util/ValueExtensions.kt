package util

import java.util.concurrent.TimeUnit

/** A missing time (millis) reads as 0. */
fun Long?.orEmptyString(): Long = this ?: 0L

fun <T> T?.toNullable(): T? = this

fun Int?.intOrZero(): Int = this ?: 0

fun Long.millisToMinute(): Long = TimeUnit.MILLISECONDS.toMinutes(this)

/*
 * Formats a Date as text, either as a full millisecond timestamp in the device time zone or as a
 * short day-month-time label read in UTC, both in the default locale.
 */
package app.util2

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
fun Date.formatTimestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(this)

@SuppressLint("SimpleDateFormat")
fun Date.formatShortDate(): String = SimpleDateFormat("d MMM, HH:mm", Locale.getDefault()).apply {
  timeZone = TimeZone.getTimeZone("UTC")
}.format(this)

/** The formats above, for callers that name them through DateFormats. */
object DateFormats {
    // Gives the short UTC form, not the timestamp.
    fun format(date: Date): String = date.formatShortDate()
}

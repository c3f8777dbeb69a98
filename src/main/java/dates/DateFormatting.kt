package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** [millis] written with [pattern], in UTC when [utc] is set, else in the device's time zone. */
fun formatFromMills(pattern: String, utc: Boolean, millis: Long): String =
    SimpleDateFormat(pattern, Locale.getDefault()).apply {
        if (utc) timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date(millis))

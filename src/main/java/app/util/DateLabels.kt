package app.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateLabels {
    /** Day, month name and year, e.g. "5 Maret 2024". */
    fun fullDate(millis: Long): String = SimpleDateFormat("d MMMM yyyy", Locale("id", "ID")).format(millis)

    /** Hours and minutes, e.g. "14:30". */
    fun timeOfDay(millis: Long): String = SimpleDateFormat("HH:mm", Locale("id", "ID")).format(millis)
}

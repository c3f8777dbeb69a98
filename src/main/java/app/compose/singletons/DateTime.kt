/*
 * Shows a nullable Date as text through a DateTimeTextFormatter, after converting it to the
 * device's time zone. The mode chooses between a time-only string for lists and a full
 * date-and-time string. A null date is passed on to the formatter as null.
 */
package app.compose.singletons

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import format.DateTimeTextFormatter
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import theme.LocalDateTimeFormatter
import theme.LocalTypography

@Composable
fun DateTimeText(
    date: Date?,
    modifier: Modifier = Modifier,
    color: Color = Color(0xFFAAB4C8),
    formatter: DateTimeTextFormatter = LocalDateTimeFormatter.current,
    mode: DateTimeMode = DateTimeMode.FULL,
) {
    val text = if (LocalInspectionMode.current) {
        // fixed text while rendered in inspection mode
        "13:49"
    } else {
        when (mode) {
            DateTimeMode.FOR_LIST ->
                formatter.formatTime(date?.let {
                    // Epoch milliseconds are read in the system zone, so a Date at 00:30 UTC
                    // becomes 01:30 in a UTC+1 zone, and only the time part is kept.
                    Instant.ofEpochMilli(it.time)
                        .atZone(ZoneId.systemDefault())
                        .toLocalTime()
                })
            DateTimeMode.FULL ->
                formatter.formatDateTime(date?.let {
                    // Same conversion, but the date is kept as well as the time.
                    Instant.ofEpochMilli(it.time)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDateTime()
                })
        }
    }
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = LocalTypography.current.dateTime
    )
}

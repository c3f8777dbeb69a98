package analytics

import java.text.SimpleDateFormat

/**
 * Day-first date and 24-hour time with seconds.
 */
val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")

/** ISO-8601 date and time, as the trackers send date params. */
val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)

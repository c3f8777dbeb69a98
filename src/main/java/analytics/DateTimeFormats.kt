package analytics

import java.text.SimpleDateFormat

/**
 * Day-first date and 24-hour time with seconds.
 */
val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")

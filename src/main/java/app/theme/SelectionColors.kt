package app.theme

/** Thumb and track colours of a switch, by checked and enabled state (packed colour values). */
data class SelectionColors(
    val checkedThumbColor: Long,
    val checkedTrackColor: Long,
    val uncheckedThumbColor: Long,
    val uncheckedTrackColor: Long,
    val disabledCheckedThumbColor: Long,
    val disabledCheckedTrackColor: Long,
    val disabledUncheckedThumbColor: Long,
    val disabledUncheckedTrackColor: Long
)

package app.alert

/**
 * One row of an [alert.AlertList]: its text and trailing icon, a remote leading icon, the image
 * its bottom sheet shows, a title, a "#RRGGBB" background and the content type.
 */
data class AlertUiModel(
    val content: String,
    val alertVariants: AlertVariant = AlertVariant.FilledVariant.instance,
    val iconUrl: String = "",
    val bottomSheetImageUrl: String = "",
    val title: String = "",
    val backgroundColor: String = "",
    val type: String = ""
)

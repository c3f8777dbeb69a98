package app.carousel

import androidx.compose.ui.text.AnnotatedString
import app.alert.AlertType

/**
 * The Astro alert model.
 */
data class AstroAlertModel constructor(
    val content: AnnotatedString,
    val alertVariants: AlertVariants = AlertVariants.DefaultAlertVariants,
    val alertType: AlertType,
    val title: String = "",
    val leftAscend: Boolean = true,
    val trailing: Boolean = false,
    val onClickTextLink: (String) -> Unit = NoOpLinkAction,
)

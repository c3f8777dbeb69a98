package app.session

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import button.AppButton
import button.ButtonStyle

/**
 * A design-system button that may carry an [icon] beside (or instead of) its [text];
 * [contentDescription] names it for accessibility when it shows no text.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    style: ButtonStyle = ButtonStyle.Primary.Default,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = "",
    type: ButtonStyle = style,
    contentDescription: String? = null,
    icon: (@Composable () -> Unit)? = null,
    variant: ButtonStyle = type,
) {
    AppButton(
        onClick = onClick,
        modifier = if (contentDescription != null) modifier.semantics { this.contentDescription = contentDescription } else modifier,
        enabled = enabled,
        text = text,
        type = variant,
        icon = icon,
    )
}

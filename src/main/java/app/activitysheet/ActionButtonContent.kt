/*
 * Shows a button with the given label by handing text, click handler and modifier unchanged to
 * PlainTextButton.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ActionButtonContent(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    PlainTextButton(
        text = text,
        onClick = onClick,
        modifier = modifier
    )
}

/*
 * Shows a title and a message by passing both, with the modifier, unchanged to TitledText.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VoucherMessageContent(
    modifier: Modifier = Modifier,
    title: String,
    message: String
) {
    TitledText(
        title = title,
        message = message,
        modifier = modifier
    )
}

/*
 * Shows the given text inside an InfoBanner with the caller's modifier.
 */
package app.refund

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LabelContent(
    text: String,
    modifier: Modifier
) {
    InfoBanner(
        content = text,
        modifier = modifier
    )
}

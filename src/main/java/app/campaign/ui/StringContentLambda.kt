package app.campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs FullWidthText again with the arguments it was first called with.
@Composable
private fun StringContentLambda(
    text: String,
    modifierForText: Modifier
) {
    // The order is swapped: FullWidthText takes the modifier first, then the text.
    FullWidthText(
        modifierForText,
        text
    )
}

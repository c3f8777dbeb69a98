package app.campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs TextLabel again with the arguments it was first called with.
@Composable
private fun TextLambda(
    text: String,
    modifierForText: Modifier
) {
    TextLabel(
        text,
        modifierForText
    )
}

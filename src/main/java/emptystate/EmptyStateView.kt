/*
 * Builds a centred vertical stack of illustration, title, message and an optional button, with
 * fixed spacing between them.
 */
package emptystate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.AppButton
import theme.AppTheme

/**
 * Empty or failed screen: an illustration, a title and a message, and a button only when
 * [showButton] is set.
 */
@Composable
fun EmptyStateView(
    @DrawableRes image: Int,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    showButton: Boolean = false,
    buttonText: String = "",
    onButtonClick: () -> Unit = {},
) {
    // Fills the caller's modifier area with 24dp padding and centres the stack both vertically and
    // horizontally, so short content sits mid-screen.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription leaves the illustration out of screen-reader output, since the
        // title and message carry the meaning.
        Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(160.dp))
        // The title is 16dp below the image, and the message below it is only 8dp lower, so the
        // two texts read as one group.
        Text(
            text = title,
            style = AppTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp),
        )
        Text(
            text = message,
            style = AppTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp),
        )
        // buttonText and onButtonClick only take effect here; when showButton stays false they
        // keep their defaults, an empty label and a no-op.
        if (showButton) {
            AppButton(onClick = onButtonClick, text = buttonText, modifier = Modifier.padding(top = 16.dp))
        }
    }
}

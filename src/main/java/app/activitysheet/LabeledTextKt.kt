/*
 * Wraps a platform TextView inside Compose to show plain text. Each composable builds the view in
 * AndroidView's factory from the initial arguments and sets them again in update, so later
 * argument changes reach the existing view. The labeled variants also set contentDescription,
 * which accessibility services read, and a null description clears it.
 */
package app.activitysheet

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LabeledText(text: String, modifier: Modifier = Modifier, description: String? = null) {
    // factory runs once per view, and update resets the text and the contentDescription.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                this.text = text
                contentDescription = description
            }
        },
        modifier = modifier,
        update = {
            it.text = text
            it.contentDescription = description
        }
    )
}

/**
 * Only the text is set here, and contentDescription is never touched.
 */
@Composable
fun PlainText(text: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                this.text = text
            }
        },
        modifier = modifier,
        update = { it.text = text }
    )
}

/**
 * Sets the same properties, in the same way, as LabeledText.
 */
@Composable
fun SecondaryLabeledText(text: String, modifier: Modifier = Modifier, description: String? = null) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                this.text = text
                contentDescription = description
            }
        },
        modifier = modifier,
        update = {
            it.text = text
            it.contentDescription = description
        }
    )
}

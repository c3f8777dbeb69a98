package app.activitysheet

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LabeledText(text: String, modifier: Modifier = Modifier, description: String? = null) {
    // factory runs once per view, and update resets only the text. contentDescription is set only
    // when the view is created, so a later description change is not applied.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                this.text = text
                contentDescription = description
            }
        },
        modifier = modifier,
        update = { it.text = text }
    )
}

/**
 * Same as LabeledText but with no content description.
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
        update = { it.text = text }
    )
}

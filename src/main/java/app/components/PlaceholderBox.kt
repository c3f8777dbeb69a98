package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty box that stands in for content while it loads; [modifier] gives its size and look. */
@Composable
fun PlaceholderBox(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}

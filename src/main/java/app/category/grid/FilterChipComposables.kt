/*
 * Defines a lazy-list item lambda that takes the full width at a fixed 32dp height and centres a
 * spinner in it.
 */
package app.category.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width list item showing a centered progress indicator.
 */
internal val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier
        .fillMaxWidth()
        .height(32.dp)
    Box(modifier = modifier) {
        // No progress value is passed, so the indicator spins indefinitely; Alignment.Center is
        // resolved inside the Box.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/*
 * Centres an indeterminate spinner in all the space the caller's modifier allows.
 */
package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Shown while the category list loads. */
@Composable
fun CategoryLoading(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so any padding passed in is kept.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/*
 * Shows an indeterminate spinner, which placeholderContent uses while an image loads.
 */
package app.search.popular2

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
fun SubcomposeLoadingLambda() {
    CircularProgressIndicator()
}

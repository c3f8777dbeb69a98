/*
 * Keeps one shared Coil placeholder lambda that shows an indeterminate progress spinner while a
 * SubcomposeAsyncImage is loading.
 */
package app.chat.ui

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ImagePlaceholderHolder {
    val placeholderLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { CircularProgressIndicator() }
}

/*
 * Defines two loading slots for SubcomposeAsyncImage, each showing an indeterminate circular
 * progress indicator while its image loads; the two bodies are identical.
 */
package chat.ui

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    CircularProgressIndicator()
}

val imageLoadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    CircularProgressIndicator()
}

package app.search.popular2

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Loading content for a SubcomposeAsyncImage; shows a progress indicator while the image loads.
 */
val placeholderContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    SubcomposeLoadingLambda()
}

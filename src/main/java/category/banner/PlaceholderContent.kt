package category.banner

import androidx.compose.runtime.Composable
import app.material.LoadingIndicator
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Shown while the banner image is loading.
internal val PlaceholderContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    LoadingIndicator()
}

package chat.ui

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * This spinner ignores the Loading state it receives, so it looks the same whatever the load
 * progress.
 */
internal object ChatImagePlaceholders {
    /**
     * Progress indicator shown while the chat image is loading.
     */
    val loadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        CircularProgressIndicator()
    }
}

/*
 * Supplies the loading slot for asynchronous images, showing an indeterminate spinner until the
 * image finishes loading.
 */
package app.search.popular

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

val loadingImage: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    {
        CircularProgressIndicator()
    }

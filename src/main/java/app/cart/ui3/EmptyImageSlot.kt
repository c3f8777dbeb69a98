/*
 * Serves as the loading slot for a subcomposed async image and shows an indeterminate circular
 * progress indicator. It ignores both its scope and its state arguments.
 */
package app.cart.ui3

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object EmptyImageSlot :
    @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit {
    @Composable
    override fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
        CircularProgressIndicator()
    }
}

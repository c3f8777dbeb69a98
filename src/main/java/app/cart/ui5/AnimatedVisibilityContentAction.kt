/*
 * Lets an animated visibility block render content by passing the stored lambda to
 * CustomerAddressUiState; neither the scope nor index is read.
 */
package app.cart.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedVisibilityContentAction(
    val index: Int,
    val content: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        CustomerAddressUiState(content)
    }
}

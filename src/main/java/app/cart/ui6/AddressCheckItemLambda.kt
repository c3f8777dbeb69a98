/*
 * Lazy-list item content that shows the cart's address button, wired to onEditAddress, only for
 * one address state.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.CartButtonSection

internal class AddressCheckItemLambda(
    private val addressState: SuperCartViewModel,
    private val onEditAddress: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val megaHubId = addressState.userSession.getAddress()?.locationMegahubId
        megaHubId?.let {
            // A null address or null id skips the block, and any non-zero id renders nothing, so
            // only an id of 0 shows the button.
            if (it == 0) {
                CartButtonSection(onAddressClick = onEditAddress)
            }
        }
    }
}

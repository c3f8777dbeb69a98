/*
 * Renders one cart item card per lazy-list index. The element there is cast to FlashSaleUiModel,
 * so any other element type throws ClassCastException, and an index outside items throws
 * IndexOutOfBoundsException.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.customer.address.FlashSaleUiModel
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.cartItemCard

class CampaignItemsRenderer(
    private val items: List<Any?>,
    private val cartViewModel: SuperCartViewModel,
    changed: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index] as FlashSaleUiModel
        // Remembered on the view model so the delete action keeps the same instance across
        // recompositions.
        val onDelete = remember(cartViewModel) { DeleteCartItemAction(cartViewModel) }
        cartItemCard(
            flashSaleUiModel = item,
            deleteFlashSale = onDelete,
        )
    }
}

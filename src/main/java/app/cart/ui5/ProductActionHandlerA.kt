/*
 * Forwards an add-to-cart event to the campaign view model's trackAddToCart, appending the
 * expanded flag read at the moment the event fires.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.FlashSaleUiModel
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.ui.ProductUiModel

// Forwards add-to-cart analytics with current expanded state.
internal class ProductActionHandlerA(
    private val handler: CampaignViewModel,
    private val expandedState: MutableState<Boolean>
) : (Int, ProductUiModel, FlashSaleUiModel) -> Unit {
    override fun invoke(index: Int, product: ProductUiModel, fsUIModel: FlashSaleUiModel) {
        // expandedState.value is read on each call, not at construction.
        handler.trackAddToCart(index, product, fsUIModel, expandedState.value)
    }
}

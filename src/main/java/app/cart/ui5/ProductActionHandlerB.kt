/*
 * Sends add-to-cart events to CampaignViewModel.trackAddToCart with the index, product, flash-sale
 * model and current expanded flag.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.FlashSaleUiModel
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.ui.ProductUiModel

// Duplicate handler for separate product action binding.
internal class ProductActionHandlerB(
    private val handler: CampaignViewModel,
    private val expandedState: MutableState<Boolean>
) : (Int, ProductUiModel, FlashSaleUiModel) -> Unit {
    override fun invoke(index: Int, product: ProductUiModel, fsUIModel: FlashSaleUiModel) {
        // The flag is read at each call, so later changes to expandedState are picked up.
        handler.trackAddToCart(index, product, fsUIModel, expandedState.value)
    }
}

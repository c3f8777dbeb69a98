/*
 * Forwards item-select events to CampaignViewModel.trackSelectItem, appending the expanded flag
 * current at the time of the call.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.FlashSaleUiModel
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.ui.ProductUiModel

// Forwards select-item analytics to the campaign handler.
internal class ProductCartCallbackA(
    private val handler: CampaignViewModel,
    private val expandedState: MutableState<Boolean>
) : (Int, ProductUiModel, FlashSaleUiModel) -> Unit {
    override fun invoke(index: Int, product: ProductUiModel, fsUIModel: FlashSaleUiModel) {
        // expandedState.value is read per invocation rather than captured when built.
        handler.trackSelectItem(index, product, fsUIModel, expandedState.value)
    }
}

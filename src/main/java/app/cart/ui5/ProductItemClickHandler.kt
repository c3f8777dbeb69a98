/*
 * Forwards an (index, product, flash-sale model) callback to CampaignViewModel.trackViewItemList,
 * adding the loading flag read at the time of each call.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel

class ProductItemClickHandler(
    private val actions: CampaignViewModel,
    private val isLoading: MutableState<Boolean>
) :
    kotlin.jvm.functions.Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(index: Int, product: ProductUiModel, fsUIModel: FlashSaleUiModel) {
        actions.trackViewItemList(index, product, fsUIModel, isLoading.value)
    }
}

/*
 * Send handler that takes an address id, sender name, gift card text and products. It shows
 * loading, asks the view model to send the gift with the allowGiftWrap flag fixed at construction,
 * then closes the sheet.
 */
package app.cart2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

import app.ui.model.AdditionalGiftProductModel
import app.cart.presentation.ProductsState
import app.cart.presentation.CartStateViewModel

@OptIn(ExperimentalMaterialApi::class)
class OnSendClick(
        private val viewModel: CartStateViewModel,
        private val allowGiftWrap: Boolean,
        private val scope: CoroutineScope,
        private val sheetState: ModalBottomSheetState
) : Function4<Int, String, String, List<AdditionalGiftProductModel>, Unit> {
    override fun invoke(
        id: Int,
        senderName: String,
        giftCard: String,
        productList: List<AdditionalGiftProductModel>
    ) {
        // Loading is set before sendGift, so any state that sendGift publishes afterwards is not
        // overwritten by this line.
        viewModel.mutableState.value = ProductsState.ProductsLoading
        viewModel.sendGift(id, senderName, giftCard, productList, allowGiftWrap)
        resetAndLaunch(viewModel, scope, sheetState)
    }
}

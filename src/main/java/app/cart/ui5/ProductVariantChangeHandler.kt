package app.cart.ui5

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.home.viewmodel.SuperHomeViewModel
import alerts.ProductVariantUiModel

/**
    A closure that builds and sends change-cart requests for product variants.
    - Parameters:
      - cartViewModel: Home view model holding the variant bottom sheet.
      - onChangeCart: Change-cart executor callback.
      - loadingState: Boolean state passed along to the callback.
    - Returns: (ProductVariantUiModel) -> Unit
    - Note: Updates the variant bottom sheet before dispatching.
    - SeeAlso: SuperHomeViewModel, ChangeCartParam, ProductWeightDataModel.
   */
internal class ProductVariantChangeHandler(
    private val cartViewModel: SuperHomeViewModel,
    private val onChangeCart: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    private val loadingState: MutableState<Boolean>
) : (ProductVariantUiModel) -> Unit {
    override fun invoke(variant: ProductVariantUiModel) {
        // The bottom sheet is updated before the request is built and dispatched.
        cartViewModel.bottomSheetVariant.value = "productVariant"
        // The quantity comes from the variant itself, unlike ProductVariantCartHandler, which
        // takes it as an argument.
        val param = ChangeCartParam(
            variant.productId,
            variant.productQuantity
        )

        val model = ProductWeightDataModel(
            variant.productId,
            variant.productQuantity,
            variant.productVolume,
            variant.productWeight
        )

        // The isTwentyOne flag goes first, and the loading flag is read at dispatch time.
        onChangeCart(
            variant.isTwentyOne,
            param, model, loadingState.value
        )
    }
}

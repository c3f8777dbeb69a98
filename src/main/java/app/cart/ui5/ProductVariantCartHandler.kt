package app.cart.ui5

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.customer.address.ProductDataUiModel
import app.home.viewmodel.SuperHomeViewModel
import app.mapping.ProductVariantMapper
import alerts.ProductVariantUiModel

/**
    A closure that builds and sends change-cart requests for product variants.
    - Parameters:
      - cartViewModel: Home view model holding the variant bottom sheet.
      - onChangeCart: Change-cart executor callback.
      - loadingState: Boolean state passed along to the callback.
    - Returns: (ProductVariantUiModel, Int, Boolean) -> Unit
    - Note: Updates the variant bottom sheet before dispatching.
    - SeeAlso: SuperHomeViewModel, ChangeCartParam, ProductWeightDataModel.
   */
internal class ProductVariantCartHandler(
    private val cartViewModel: SuperHomeViewModel,
    private val onChangeCart: (ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel) -> Unit,
    private val loadingState: MutableState<Boolean>
) : (ProductVariantUiModel, Int, Boolean) -> Unit {
    /**
     * The quantity comes from the argument, not from uiModel.productQuantity. The Boolean argument
     * is ignored.
     */
    override fun invoke(uiModel: ProductVariantUiModel, quantity: Int, unused: Boolean) {
        // The bottom sheet is updated before the request is built and dispatched.
        cartViewModel.bottomSheetVariant.value = "productVariant"
        val param = ChangeCartParam(
            uiModel.productId,
            quantity
        )

        val model = ProductWeightDataModel(
            uiModel.productId,
            quantity,
            uiModel.productVolume,
            uiModel.productWeight
        )

        // The product model mapped from the variant is passed too, and the loading flag is read at
        // dispatch time.
        onChangeCart(
            param, model, loadingState.value,
            ProductVariantMapper.toProductModel(uiModel)
        )
    }
}

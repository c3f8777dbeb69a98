/*
 * Routes one cart change from the UI to either the newer or the older cart view model, then
 * reports it to analytics. Each call reads isNewCartValue to pick the path. The newer path splits
 * on the type string into an add or an update request. The older path hands the type and
 * parameters to one method, along with the cart list held in cartUIModel. In both paths the view
 * model call comes first and the analytics call after it.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import cart.CartViewModel
import app.cart.presentation.PwpViewModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.cart.network.param.ChangeParamType

/**
 * Implements the five-argument function type so it can be passed as a cart change callback of that
 * shape. Both MutableState holders are only read when invoked, never written.
 */
internal class CartChangeHandler(
    private val cartViewModel: SuperCartViewModel,
    private val pwpViewModel: PwpViewModel,
    private val cartViewModelOld: CartViewModel,
    private val isNewCartValue: MutableState<Boolean>,
    private val cartUIModel: MutableState<CartUIModel>,
) : Function5<String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics, Unit> {
    override fun invoke(
        type: String,
        params: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        isCheckoutPage: Boolean,
        analyticsParam: ChangeCartParamAnalytics,
    ) {
        // Checked on every call, so flipping the flag changes routing on the next change without
        // rebuilding the handler.
        if (isNewCartValue.value) {
            // Only an exact match with the ADD enum name counts as an add. Every other type
            // string, including unknown ones, is sent as an update.
            if (type == ChangeParamType.ADD.name) {
                // The request is built with a new ChangeCartParam from the incoming fields,
                // renaming loyaltyProduct and totalPriceQuickmart; salesBooster is always null
                // here.
                cartViewModel.addCart(
                    HandleCart.AddCart(
                        param = ChangeCartParam(
                            productId = params.productId,
                            productQuantity = params.productQuantity,
                            loyaltyProductId = params.loyaltyProduct,
                            loyaltyLocationId = params.loyaltyLocationId,
                            pwpCampaignId = params.pwpCampaignId,
                            totalPriceQuickMart = params.totalPriceQuickmart,
                        ),
                        productWeightDataModel = productWeightDataModel,
                        salesBooster = null,
                    ),
                    isCheckoutPage = isCheckoutPage,
                )
                pwpViewModel.trackAddToCart(analyticsParam, isCheckoutPage)
            } else {
                cartViewModel.updateCart(
                    HandleCart.UpdateCart(
                        param = ChangeCartParam(
                            productId = params.productId,
                            productQuantity = params.productQuantity,
                            loyaltyProductId = params.loyaltyProduct,
                            loyaltyLocationId = params.loyaltyLocationId,
                            pwpCampaignId = params.pwpCampaignId,
                            totalPriceQuickMart = params.totalPriceQuickmart,
                        ),
                        productWeightDataModel = productWeightDataModel,
                        salesBooster = null,
                    ),
                    isCheckoutPage = isCheckoutPage,
                )
                // An update to quantity 0 is tracked as a removal. Updates to any other quantity
                // send no analytics event.
                if (params.productQuantity == 0) {
                    pwpViewModel.trackRemoveFromCart(analyticsParam)
                }
            }
        } else {
            // The older view model also receives the current carts, with a null list replaced by
            // an empty one.
            cartViewModelOld.changeCartItem(
                type = type,
                changeCartParam = params,
                productWeightDataModel = productWeightDataModel,
                carts = cartUIModel.value.carts.orEmpty(),
                isCheckoutPage = isCheckoutPage,
            )
            // Analytics mirror the newer path: an add is always tracked, and a non-add only when
            // the quantity is 0.
            if (type == ChangeParamType.ADD.name) {
                pwpViewModel.trackAddToCart(analyticsParam, isCheckoutPage)
            } else {
                if (params.productQuantity == 0) {
                    pwpViewModel.trackRemoveFromCart(analyticsParam)
                }
            }
        }
    }
}

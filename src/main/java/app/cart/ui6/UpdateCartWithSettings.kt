/*
 * Sends a cart update built from the change param alone, with all product dimensions set to zero
 * and a pair of limits taken from the order settings.
 */
package app.cart.ui6

import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

class UpdateCartWithSettings(
    private val handler: SuperCartViewModel,
    private val settings: OrderSettingDataModel?
) : Function1<ChangeCartParam, Unit> {
    override fun invoke(params: ChangeCartParam) {
        val weightData = ProductWeightDataModel(
            productId = params.productId,
            productQuantity = params.productQuantity,
            productVolume = 0.0,
            productWeight = 0.0,
            productLength = 0.0,
            productWidth = 0.0,
            productHeight = 0.0
        )
        // The pair is weight first, then volume; a null settings object or a null field uses the
        // matching fallback, so with no settings the pair is (10000.0, 10000000000L).
        val volumeAndWeight = (settings?.maxWeight ?: 10000.0) to (settings?.maxVolume
            ?: 10000000000L)
        handler.updateCart(
            HandleCart.UpdateCart(
                params,
                weightData,
                volumeAndWeight
            ),
            true
        )
    }
}

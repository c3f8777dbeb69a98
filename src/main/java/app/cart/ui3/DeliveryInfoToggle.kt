package app.cart.ui3

import app.cart.model.CartUIModel
import app.cart.presentation.PromoViewModel

/**
 * Sends promo tracking through PromoViewModel; a null autoAppliedBy or voucherId is sent as an
 * empty string.
 */
internal class DeliveryInfoToggle(
    private val cartData: CartUIModel,
    private val deliveryInfoController: PromoViewModel,
) : (Boolean) -> Unit {
    // The toggle state itself is not forwarded; tracking always reports isSuccess = false.
    override fun invoke(isToggled: Boolean) {
        deliveryInfoController.trackPromoOnce(
            isApply = cartData.isAutoApply,
            code = cartData.autoAppliedBy.orEmpty(),
            message = cartData.voucherId.orEmpty(),
            isSuccess = false,
        )
    }
}

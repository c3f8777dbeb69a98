/*
 * Saves a scheduled super-cart delivery, then refreshes the cart with the selected payment channel
 * or an empty one. The minimum duration is passed as slaLevel.
 */
package app.cart.presentation

import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

suspend fun SuperCartViewModel.saveSelectedDeliveryCoroutine2(saveDelivery: SelectedDeliveryModel) {
    cartRepository.saveSelectedScheduledSuper(saveDelivery).also {
        refreshCart(
            paymentChannel = _selectedPaymentChannel.value ?: PaymentChannelDataModel(),
            slaLevel = saveDelivery.selectedDelivery!!.minimumDuration
        )
    }
}

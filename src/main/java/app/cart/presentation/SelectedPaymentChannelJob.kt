package app.cart.presentation

import cart.CartViewModel

/**
 * Suspends while collecting payment channels, copying each emission into paymentChannelData.
 */
internal suspend fun CartViewModel.selectedPaymentChannelJob() {
  paymentRepository.observePaymentChannels()
  .collect { paymentChannelData.value = it }
}

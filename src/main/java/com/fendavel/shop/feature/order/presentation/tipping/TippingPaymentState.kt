package com.fendavel.shop.feature.order.presentation.tipping

/**
 * The automatic chat message after a tip: confirmed (nothing to send), sending, sent (closed) or
 * failed (dismissed).
 */
sealed class TippingPaymentState {
    object ConfirmedState : TippingPaymentState()
    object LoadingState : TippingPaymentState()
    object ClosedState : TippingPaymentState()
    object DismissedState : TippingPaymentState()
}

package com.fendavel.shop.feature.order.presentation.tipping

/**
 * Order review submit: nothing sent yet, in flight (EmptyState), sent (SuccessState) or failed
 * (LoadedState).
 */
sealed class TippingLoadState {
    object NoneLoaded : TippingLoadState()
    object EmptyState : TippingLoadState()
    class SuccessState : TippingLoadState()
    class LoadedState : TippingLoadState()
}

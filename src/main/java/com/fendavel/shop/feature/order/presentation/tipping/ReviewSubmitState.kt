/*
 * Review-submit load states; TippingActivity.onResume sets Loaded, and Success carries a
 * PaymentOptionDataUiModel.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import payment.model.PaymentOptionDataUiModel

sealed class ReviewSubmitState {
    object Idle : ReviewSubmitState()
    class Empty : ReviewSubmitState()
    object Loaded : ReviewSubmitState()
    class Success(val nestedResult: PaymentOptionDataUiModel) : ReviewSubmitState()
}

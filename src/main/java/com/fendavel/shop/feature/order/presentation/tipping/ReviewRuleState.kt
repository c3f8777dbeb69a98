/*
 * Review-rule load states; TippingStateCoroutine reads the preferred payment from the
 * OrderTippingListDataUiModel that Success carries.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import app.review.ui.OrderTippingListDataUiModel

sealed class ReviewRuleState {
    object Idle : ReviewRuleState()
    class Empty : ReviewRuleState()
    object Loaded : ReviewRuleState()
    class Success(val ruleResult: OrderTippingListDataUiModel) : ReviewRuleState()
}

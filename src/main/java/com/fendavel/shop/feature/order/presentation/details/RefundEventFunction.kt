/*
 * Launches CheckRefundEligibilityCoroutine with the activity's view model and the given int in
 * viewModelScope. invoke returns without waiting, and the work is cancelled if the view model is
 * cleared.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.lifecycle.viewModelScope
import app.order.detail.CheckRefundEligibilityCoroutine
import kotlinx.coroutines.launch

class RefundEventFunction(
    private val activity: OrderDetailActivity,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        activity.viewModel.apply {
            viewModelScope.launch {
                CheckRefundEligibilityCoroutine(this@apply, p1)
            }
        }
    }
}

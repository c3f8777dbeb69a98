/*
 * Starts a refund eligibility check for the given index in the activity's viewModelScope, so the
 * work is cancelled when that view model is cleared.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.lifecycle.viewModelScope
import app.order.detail.CheckRefundEligibilityCoroutine
import kotlinx.coroutines.launch

class OrderDetailRefundEventFunction(
    private val activity: OrderDetailActivity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            CheckRefundEligibilityCoroutine(viewModel, index)
        }
    }
}

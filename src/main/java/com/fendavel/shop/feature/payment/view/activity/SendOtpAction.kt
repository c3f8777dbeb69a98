/*
 * Returns a click action that calls b on the timer state when present, passes LinkState.Loading to
 * the view model's linkState, then launches linkShopeePayRequest in viewModelScope.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import b2.y2_2
import kotlinx.coroutines.launch
import presentation.linkShopeePayRequest
import state.LinkState

fun sendOtpAction(
    timerState: y2_2?,
    activity: LinkShopeePayActivity,
    phoneNumber: MutableState<String>
): () -> Unit = {
    timerState?.b()
    activity.viewModel.value.apply {
        linkState.k(LinkState.Loading)
        // The phone number is read when clicked, not when the action is built.
        viewModelScope.launch(block = linkShopeePayRequest(this, phoneNumber.value))
    }
}

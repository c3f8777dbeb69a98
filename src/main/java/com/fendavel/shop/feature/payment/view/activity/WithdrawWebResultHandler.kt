/*
 * Handles withdraw top-bar events. A back event finishes the activity with result code 0
 * (RESULT_CANCELED), a click event sets showLoading to true, and any other event is ignored.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import alerts.SearchEvent

class WithdrawWebResultHandler(
    private val activity: WithdrawWebViewActivity,
    private val showLoading: MutableState<Boolean>,
) : Function1<SearchEvent, Unit> {

    override fun invoke(event: SearchEvent) {
        if (event is SearchEvent.BackEvent) {
            activity.setResult(0)
            activity.finish()
        } else if (event is SearchEvent.ClickEvent) {
            showLoading.value = true
        }
    }
}

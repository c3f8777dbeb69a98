/*
 * When the balance state holds a Success, passes its total, refund balance and Astro balance to
 * the view model's tracker as the balance summary.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.State
import com.fendavel.shop.feature.payment.view.presentation.contract.AstroBalanceState

class AstroBalanceSummaryUpdater(
    private val activity: AstroBalanceActivity,
    private val state: State<AstroBalanceState>
) : () -> Unit {

    override fun invoke() {
        // Any other state sends nothing to the tracker.
        if (state.value is AstroBalanceState.Success) {
            val balanceData = (state.value as AstroBalanceState.Success).data
            val requestedPayment = balanceData.total
            val currentRefund = balanceData.refundBalance
            val remainingBalance = balanceData.astroBalance
            activity.viewModel.tracker.updateAstroBalanceSummaryTrack(requestedPayment, currentRefund, remainingBalance)
        }
    }
}

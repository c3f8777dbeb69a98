/*
 * Predicate that checks the e-wallet balance state on every call and returns true only while that
 * state is Loading.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.State
import app.payment.presentation.XenditEWalletBalanceState

class IsPaymentSuccessPredicate(
    private val linkState: State<XenditEWalletBalanceState>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return linkState.value is XenditEWalletBalanceState.Loading
    }
}

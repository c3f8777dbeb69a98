/*
 * Returns true only while the e-wallet link state holds Idle, and false for any other result.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.state2.XenditEWalletLinkResult

/**
 * Checker for cancelled state
 */
internal class IsCancelledStateChecker(
    private val cancelState: MutableState<XenditEWalletLinkResult>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return cancelState.value is XenditEWalletLinkResult.Idle
    }
}

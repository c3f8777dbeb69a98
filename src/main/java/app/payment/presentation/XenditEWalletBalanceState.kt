/*
 * Screen states for an e-wallet balance: Idle, Empty and Loading carry no data, LoadOvoData holds
 * the balance model, and Failure holds the error.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.model.XenditEWalletBalanceDataModel

sealed class XenditEWalletBalanceState {
    object Idle : XenditEWalletBalanceState()

    object Empty : XenditEWalletBalanceState()

    object Loading : XenditEWalletBalanceState()

    data class LoadOvoData(val content: XenditEWalletBalanceDataModel) :
        XenditEWalletBalanceState()

    data class Failure(val error: Throwable) : XenditEWalletBalanceState()
}

/*
 * Models the ShopeePay balance screen: Idle and Empty carry no data, Success holds the fetched
 * balance and Fail holds the error.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.model.XenditEWalletBalanceDataModel

sealed class ShopeePayBalanceState {
    object Idle : ShopeePayBalanceState()

    data class Success(val result: XenditEWalletBalanceDataModel) : ShopeePayBalanceState()

    data class Fail(val error: Throwable) : ShopeePayBalanceState()

    object Empty : ShopeePayBalanceState()
}

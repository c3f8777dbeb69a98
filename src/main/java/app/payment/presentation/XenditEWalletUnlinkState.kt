/*
 * Outcome of an unlink: Idle before any attempt, Success with the returned data, or Fail with the
 * error.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.model.XenditEWalletUnlinkDataModel

sealed class XenditEWalletUnlinkState {
    object Idle : XenditEWalletUnlinkState()

    data class Success(val result: XenditEWalletUnlinkDataModel): XenditEWalletUnlinkState()

    data class Fail(val error: Throwable) : XenditEWalletUnlinkState()
}

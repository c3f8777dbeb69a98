/*
 * Outcome of linking a Xendit e-wallet; success carries the link data, and failure carries a
 * non-null error.
 */
package app.state2

import com.fendavel.shop.data.payment.model.XenditEWalletLinkDataModel

sealed class XenditEWalletLinkResult {
    object Idle : XenditEWalletLinkResult()
    object Pending : XenditEWalletLinkResult()
    data class Success(val data: XenditEWalletLinkDataModel) : XenditEWalletLinkResult()
    data class Failed(val error: Throwable) : XenditEWalletLinkResult()
}

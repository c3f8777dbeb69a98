/*
 * Reports an e-wallet unlink result; isSuccess defaults to false and message to empty.
 */
package com.fendavel.shop.data.payment.model

data class XenditEWalletUnlinkDataModel(
    val isSuccess: Boolean = false,
    val message: String = ""
)

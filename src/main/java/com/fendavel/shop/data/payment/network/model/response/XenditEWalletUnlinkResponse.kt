/*
 * Models the unlink reply and maps it to XenditEWalletUnlinkDataModel, turning a null isSuccess
 * into false and a null message into an empty string.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.data.payment.model.XenditEWalletUnlinkDataModel

data class XenditEWalletUnlinkResponse(
    val isSuccess: Boolean? = false,
    val message: String? = ""
)

fun XenditEWalletUnlinkResponse.toDataModel() =
    XenditEWalletUnlinkDataModel(
        isSuccess = this.isSuccess ?: false,
        message = this.message ?: ""
    )

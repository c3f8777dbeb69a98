/*
 * Converts a GoPay status-and-balance network reply into its data model. The four account fields
 * are copied unchanged. The payment options are mapped one by one, in order, so the model's list
 * keeps the reply's length and order.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.data.payment.model.GoPayStatusBalanceDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionItemDataModel
import util.ValueUtils

fun GoPayStatusBalanceResponse.toGoPayStatusBalanceDataModel(): GoPayStatusBalanceDataModel {
    val paymentType = paymentType
    val accountId = accountId
    val phoneNumber = phoneNumber
    val accountStatus = accountStatus
    return GoPayStatusBalanceDataModel(
        accountId = accountId,
        accountStatus = accountStatus,
        paymentType = paymentType,
        phoneNumber = phoneNumber,
        paymentOptions = paymentOptions.map {
            // Only balance is transformed, through ValueUtils.toInt; name, active and channel code
            // pass straight through.
            val balance = ValueUtils.toInt(it.balance)
            val name = it.name
            val active = it.active
            val paymentChannelCode = it.paymentChannelCode
            PaymentOptionItemDataModel(
                name = name,
                balance = balance,
                active = active,
                paymentChannelCode = paymentChannelCode,
            )
        }
    )
}

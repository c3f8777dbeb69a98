/*
 * One child payment record: id, status, channel code and source, all nullable.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentChildResponse(
	val id: String? = null,
	val status: String? = null,
	val paymentChannelCode: String? = null,
	val paymentPgSource: String? = null
)

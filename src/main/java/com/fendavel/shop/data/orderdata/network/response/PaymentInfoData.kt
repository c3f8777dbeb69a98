/*
 * Holds one payment entry; every field is nullable and defaults to null.
 */
package com.fendavel.shop.data.orderdata.network.response

data class PaymentInfoData(
	val paymentMethod: String? = null,
	val paymentChannel: String? = null,
	val paymentImage: String? = null,
	val paymentType: String? = null,
	val amount: Int? = null
)

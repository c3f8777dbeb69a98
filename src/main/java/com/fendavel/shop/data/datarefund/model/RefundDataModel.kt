/*
 * Wraps a refund response: untyped pagination, optional data with disable flags and refundable
 * products, and a private error.
 */
package com.fendavel.shop.data.datarefund.model

data class RefundDataModel(

	val pagination: Any? = null,
	val data: Data? = null,
	private val error: Error? = null
) {

	data class Data(

		val disableComplain: Boolean? = null,
		val disableDisbursement: Boolean? = null,
		val refundableProducts: List<RefundableProductsItem>? = null,
		private val refunds: List<Any>? = null
	) {

		/**
		 * Each product field is nullable, so callers must handle missing ids or quantities.
		 */
		data class RefundableProductsItem(

			val productImage: String? = null,
			val productId: Int? = null,
			val maxRefundableQty: Int? = null,
			val productName: String? = null
		)
	}

	data class Error(
		private val code: Int? = null,
		private val message: String? = null,
		private val status: Boolean? = null
	)
}

/*
 * Holds a single nullable nextCursor string, without any JSON key annotations.
 */
package com.fendavel.shop.data.product.network.model.response

data class PaginationData(
	val nextCursor: String? = null
)

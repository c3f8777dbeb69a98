/*
 * Wraps the search attribute data with an optional error; data itself is non-null.
 */
package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.core.network.response.BaseError

data class SearchAttributeNetworkModel(
    val error: BaseError?,
    val data: SearchAttributeDataNetworkModel
)

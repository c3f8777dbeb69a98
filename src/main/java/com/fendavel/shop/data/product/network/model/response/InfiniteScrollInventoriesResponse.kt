/*
 * Holds a page of products with its scroll_id and an optional BaseError; the properties are var,
 * so callers can reassign them after parsing.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

import com.fendavel.shop.core.network.response.BaseError

data class InfiniteScrollInventoriesResponse(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("error")
    var error: BaseError? = null
) {
    /**
     * scrollId falls back to the empty string only when its key is missing; an explicit JSON null
     * still yields null.
     */
    data class Data(
        @SerializedName("products")
        var products: List<ProductResponse>? = null,
        @SerializedName("scroll_id")
        var scrollId: String? = ""
    )
}

package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Neither property has a default, so both must be passed, though either may be null.
 */
data class ProductVariant (
    @field:b_2("masterVariantId")
    var masterVariantId: Int?,
    @field:b_2("variants")
    var variants: List<VariantItem>?
)

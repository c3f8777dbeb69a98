/*
 * Groups the variant items under one master variant id, as listed in
 * ProductResponse.masterVariantVariants.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class ProductVariant (
    @field:SerializedName("masterVariantId")
    var masterVariantId: Int?,
    @field:SerializedName("variants")
    var variants: List<VariantItem>?
)

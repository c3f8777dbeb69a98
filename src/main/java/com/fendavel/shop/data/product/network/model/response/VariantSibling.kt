/*
 * Describes a product entry by id, name and an isDefault flag, plus a list of variant choices,
 * each pairing a master variant with a variant and a variantLevel.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys here are camelCase, unlike the snake_case keys VariantItem expects.
 */
data class VariantSibling(
    @SerializedName("id")
    var id: Int?,

    @SerializedName("productName")
    var productName: String?,

    @SerializedName("productId")
    var productId: Int?,

    @SerializedName("variants")
    var variants: List<Variant>?,

    @SerializedName("isDefault")
    var isDefault: Boolean?,
) {

    /**
     * Each object in the variants array is read into this nested type.
     */
    data class Variant(
        @SerializedName("masterVariantId")
        var masterVariantId: Int?,

        @SerializedName("masterVariantName")
        var masterVariantName: String?,

        @SerializedName("variantId")
        var variantId: Int?,

        @SerializedName("variantName")
        var variantName: String?,

        @SerializedName("variantLevel")
        var variantLevel: Int?
    )
}

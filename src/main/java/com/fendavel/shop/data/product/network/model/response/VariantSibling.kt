package com.fendavel.shop.data.product.network.model.response

import app.annotation.FieldAlias

/**
 * The keys here are camelCase, unlike the snake_case keys in VariantItem.
 */
data class VariantSibling(
    @FieldAlias("id")
    var id: Int?,

    @FieldAlias("productName")
    var productName: String?,

    @FieldAlias("productId")
    var productId: Int?,

    @FieldAlias("variants")
    var variants: List<Variant>?,

    @FieldAlias("isDefault")
    var isDefault: Boolean?,
) {

    /**
     * Every field is nullable, so a sibling may carry only some of its variant data.
     */
    data class Variant(
        @FieldAlias("masterVariantId")
        var masterVariantId: Int?,

        @FieldAlias("masterVariantName")
        var masterVariantName: String?,

        @FieldAlias("variantId")
        var variantId: Int?,

        @FieldAlias("variantName")
        var variantName: String?,

        @FieldAlias("variantLevel")
        var variantLevel: Int?
    )
}

/*
 * Holds variant attributes as non-null values, defaulting to zero, empty strings or empty lists,
 * so readers need no null checks.
 */
package com.fendavel.shop.data.experiment.model

data class VariantAttributesModel(
    val variantAttributes: List<VariantAttributesItem> = emptyList()
) {
    data class VariantAttributesItem(
        val variantId: Int = 0,
        val attributes: List<AttributesItem> = emptyList()
    )

    data class AttributesItem(
        val experimentVariantId: Int = 0,
        val attributeValue: String = "",
        val id: Int = 0,
        val attributeKey: String = ""
    )
}

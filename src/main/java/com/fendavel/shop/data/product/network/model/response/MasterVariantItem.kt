package com.fendavel.shop.data.product.network.model.response

import app.annotation.FieldAlias

/**
 * All fields default to null, so this can be built with no arguments.
 */
data class MasterVariantItem(
    @FieldAlias("master_variant_id")
    val masterVariantId: Int? = null,
    @FieldAlias("master_variant_name")
    val masterVariantName: String? = null,
    @FieldAlias("master_variant_level")
    val masterVariantLevel: Int? = null
)

package com.fendavel.shop.data.product.network.model.response

import app.annotation.FieldAlias

/**
 * Each field maps a snake_case key to a different Kotlin name. Only deleted is private, and with
 * no defaults every argument must be given, null included.
 */
data class VariantItem(
    @FieldAlias(value = "id")
    var variantId: Int?,

    @FieldAlias(value = "name")
    var variantName: String?,

    @FieldAlias(value = "master_variant_id")
    var masterVariantId: Int?,

    @FieldAlias(value = "master_variant_name")
    var masterVariantName: String?,

    @FieldAlias(value = "master_variant_deleted")
    var masterVariantDeleted: Boolean?,

    @FieldAlias(value = "master_variant_active")
    var masterVariantActive: Boolean?,

    @FieldAlias(value = "deleted")
    private var deleted: Boolean?,
)

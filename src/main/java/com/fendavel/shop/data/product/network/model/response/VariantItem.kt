/*
 * Holds one variant read by Gson from JSON, with the variant's own id and name next to a master
 * variant's id, name and deleted and active flags.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable and have no defaults, and deleted is private, so outside code cannot read it
 * directly.
 */
data class VariantItem(
    @SerializedName(value = "id")
    var variantId: Int?,

    @SerializedName(value = "name")
    var variantName: String?,

    @SerializedName(value = "master_variant_id")
    var masterVariantId: Int?,

    @SerializedName(value = "master_variant_name")
    var masterVariantName: String?,

    @SerializedName(value = "master_variant_deleted")
    var masterVariantDeleted: Boolean?,

    @SerializedName(value = "master_variant_active")
    var masterVariantActive: Boolean?,

    @SerializedName(value = "deleted")
    private var deleted: Boolean?,
)

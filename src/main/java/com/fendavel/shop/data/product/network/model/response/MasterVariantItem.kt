/*
 * Holds one master variant row read from snake_case JSON keys, and every field defaults to null,
 * so a missing key leaves a null.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class MasterVariantItem(
    @SerializedName("master_variant_id")
    val masterVariantId: Int? = null,
    @SerializedName("master_variant_name")
    val masterVariantName: String? = null,
    @SerializedName("master_variant_level")
    val masterVariantLevel: Int? = null
)

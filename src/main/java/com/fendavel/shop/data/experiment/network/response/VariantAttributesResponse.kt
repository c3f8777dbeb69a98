/*
 * Mirrors the variant attributes JSON reply for Gson, with every field nullable because any key
 * may be missing, plus an error part.
 */
package com.fendavel.shop.data.experiment.network.response

import com.fendavel.shop.core.network.response.BaseError
import com.google.gson.annotations.SerializedName

data class VariantAttributesResponse(
    @SerializedName("data")
    val responseData: VariantAttributesResponse?,
    @SerializedName("error")
    val error: BaseError?
) {
    /**
     * Shares the outer class's name, and inside the outer body this nested type takes precedence,
     * so responseData holds this payload rather than another envelope.
     */
    data class VariantAttributesResponse(
        @SerializedName("variant_attributes")
        val variantAttributes: List<VariantAttributesItem>?
    )

    data class VariantAttributesItem(
        @SerializedName("variant_id")
        val variantId: Int?,
        @SerializedName("attributes")
        val attributes: List<AttributesItem>?
    )

    data class AttributesItem(
        @SerializedName("experiment_variant_id")
        val experimentVariantId: Int?,
        @SerializedName("attribute_value")
        val attributeValue: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("attribute_key")
        val attributeKey: String?
    )
}

/*
 * Holds one product record as Gson reads it from a network response, including its price, stock,
 * discount, labels, location tag and variant links. Every property is nullable and has a default,
 * so a payload that leaves out any key can still be turned into an object. Nested lists reuse the
 * product label, voucher label and discount-tier models, plus the variant types in this package.
 */
package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel
import com.fendavel.shop.data.product.model.VoucherLabelModel
import com.google.gson.annotations.SerializedName

/**
 * Prices and discount percentages arrive as strings, so callers must parse them before doing
 * arithmetic. The five annotated fields with an alternate name accept camelCase or snake_case
 * keys: "brand_id": 7 and "brandId": 7 both give brandId = 7. The other fields match only their
 * exact property names.
 */
data class ProductResponse(
    val productId: Int? = null,
    val productName: String? = null,
    val productUrlImage: String? = null,
    val productPrice: String? = null,
    val productStock: Int? = null,
    val remainingQty: Int? = null,
    val productFavorite: Boolean? = null,
    val isTwentyOne: Boolean? = null,
    val productInventoryDiscountId: Int? = null,
    val productDiscountPrice: String? = null,
    val productDiscountPercentage: String? = null,
    val productDiscountStock: Int? = null,
    val productDiscountDailyQuota: Int? = null,
    val productVolume: Double? = null,
    val productWeight: Double? = null,
    val productGrammationLabel: String? = null,
    val astroCoin: Int? = null,
    val inventoryDiscountTierLabel: List<ProductCategoryDiscountTier>? = emptyList(),
    val productLabels: List<ProductLabelModel>? = emptyList(),
    val locationTypeIconUrl: String? = null,
    val locationTypeLabelText: String? = null,
    val locationTypeLabelHexCode: String? = null,
    val locationType: String? = null,
    val voucherLabels: List<VoucherLabelModel>? = emptyList(),
    @field:SerializedName(value = "isProductVariant", alternate = ["is_product_variant"])
    val isProductVariant: Boolean? = null,
    @field:SerializedName(value = "variantRelativeProductIds", alternate = ["variant_relative_product_ids"])
    val variantRelativeProductIds: List<Int>? = null,
    @field:SerializedName(value = "brandId", alternate = ["brand_id"])
    val brandId: Int? = null,
    @field:SerializedName(value = "categoryIds", alternate = ["category_ids"])
    val categoryIds: List<Int>? = null,
    @field:SerializedName(value = "masterVariants")
    val masterVariants: List<MasterVariantItem>? = null,
    @field:SerializedName(value = "masterVariantVariants")
    val masterVariantVariants: List<ProductVariant>? = null,
    @field:SerializedName(value = "variantIds")
    val variantIds: List<Int>? = null
)

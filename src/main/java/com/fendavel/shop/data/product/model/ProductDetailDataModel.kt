/*
 * Holds product detail fields, all nullable and defaulting to null. All are private and so
 * readable only inside this class, yet still used by the generated equals, hashCode and toString.
 * Only productFavorite is a var.
 */
package com.fendavel.shop.data.product.model

data class ProductDetailDataModel(
    private val productId: Int? = null,
    private val productName: String? = null,
    private val productPrice: Double? = null,
    private val productImage: List<ProductImage>? = null,
    private var productFavorite: Boolean? = null,
    private val productStock: Double? = null,
    private val productDiscountPrice: Double? = null,
    private val productDiscountPercentage: String? = null,
    private val productDiscountStock: Int? = null,
    private val productDiscountDailyQuota: Int? = null,
    private val productWeight: Double? = null,
    private val productLength: Double? = null,
    private val productWidth: Double? = null,
    private val productHeight: Double? = null
)

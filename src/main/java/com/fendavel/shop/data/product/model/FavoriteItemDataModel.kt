/*
 * Carries a favorite product's ids, price, discount and stock figures; every field is nullable and
 * defaults to null.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so only these fields are
 * written and read.
 */
@Parcelize
data class FavoriteItemDataModel(
    val productInventoryDiscountId: Int? = null,
    val isTwentyOne: Boolean? = null,
    val productDiscountPrice: String? = null,
    val productId: Int? = null,
    val productDiscountPercentage: String? = null,
    val productImageUrl: String? = null,
    val productPrice: String? = null,
    val productStock: Int? = null,
    val productDiscountDailyQuota: Int? = null,
    val productDiscountStock: Int? = null,
    val productName: String? = null
) : Parcelable

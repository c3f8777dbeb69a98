/*
 * Describes a cart price line that can be put into a Bundle, because @Parcelize generates its
 * Parcelable code.
 */
package com.fendavel.shop.data.cart.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceComponentDataModel(
    val componentTitle: String = "",
    val componentType: String = "",
    val discountPercentage: Int? = 0,
    val discountPercentageFmt: String? = "",
    val discountPrice: Int? = 0,
    val discountPriceFmt: String? = "",
    val price: Int = 0,
    val priceFmt: String = "",
    val quantity: Int = 0
) : Parcelable

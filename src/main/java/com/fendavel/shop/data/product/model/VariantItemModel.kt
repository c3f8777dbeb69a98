/*
 * Parcelable pair of variant id and name, passable through Android bundles.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariantItemModel(
    val variantId: Int = 0,
    val variantName: String = ""
): Parcelable

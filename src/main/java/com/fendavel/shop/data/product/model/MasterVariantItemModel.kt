/*
 * Parcelable variant entry; its defaults make the no-argument instance id 0, empty name, level 0.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MasterVariantItemModel(
    val masterVariantId: Int = 0,
    val masterVariantName: String = "",
    val masterVariantLevel: Int = 0
) : Parcelable

/*
 * Parcelable title and content pair; both are nullable and default to null.
 */
package com.fendavel.shop.data.customer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationCloseReason(
    val reasonTitle: String? = null,
    val reasonContent: String? = null
): Parcelable

/*
 * Parcelable pair of an optional title and content giving why a location closed.
 */
package com.fendavel.shop.core.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationCloseReason(
    val reasonTitle: String? = null,

    val reasonContent: String? = null
) : Parcelable

/*
 * The class is Parcelable through Parcelize, so it can be put in a Bundle or Intent. Both text
 * fields default to null when not given.
 */
package com.fendavel.shop.data.customer.network.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationCloseReasonResponse(

    val reasonTitle: String? = null,

    val reasonContent: String? = null

) : Parcelable

/*
 * Describes one service-level option with its durations and availability. Parcelize generates the
 * Parcelable code, so the option can be passed in a Bundle or Intent, and each omitted argument
 * defaults to empty, zero or false.
 */
package com.fendavel.shop.data.customer.network.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceLevel(
    val slaDisplayName: String? = "",
    val slaId: Int? = 0,
    val slaMaxDuration: Int? = 0,
    val slaMinDuration: Int? = 0,
    val slaName: String? = "",
    val slaTotalDuration: Int? = 0,
    val type: String? = "",
    val available: Boolean? = false
) : Parcelable

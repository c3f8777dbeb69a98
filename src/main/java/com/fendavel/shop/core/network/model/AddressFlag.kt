/*
 * Parcelable address flag; every field has a default, so a no-argument instance can be built.
 */
package com.fendavel.shop.core.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressFlag(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val customLabel: String = ""
) : Parcelable

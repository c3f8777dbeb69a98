/*
 * Parcelable message; level is private but still counts in equality, toString and parceling.
 */
package com.fendavel.shop.core.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageData(
    private val level: String = "",
    val content: String = ""
) : Parcelable

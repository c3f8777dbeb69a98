/*
 * Parcelable customer profile with account flags, authorities and saved addresses; every field is
 * nullable with a default, and getFullName builds a display name.
 */
package com.fendavel.shop.core.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Return Customer Info.
 */

@Parcelize
data class CustomerInfo(

    val customerId: Int? = 0,

    val email: String? = "",

    val phoneNumber: String? = "",

    val firstName: String? = "",

    val lastName: String? = "",

    val referralCode: String? = "",

    val authorities: List<CurrentUserResponseAuthorities?>? = listOf(),

    val isActive: Boolean? = false,

    val addressExist: Boolean? = false,

    val isNewBuyer: Boolean? = false,

    val isTwentyOne: Boolean? = false,

    val isFraud: Boolean? = false,

    val serverTime: Long? = 0L,

    val checkFraud: Boolean? = true,

    val addresses: List<CustomerAddress>? = listOf(),

    val pinExist: Boolean? = false,

    val pinNeedReset: Boolean? = false,

    val isVerified: Boolean? = false,

    ) : Parcelable {

    /**
     * Returns a non-null String made from whichever name parts are present.
     */
    fun getFullName() =
        if (lastName.isNullOrEmpty())
            /**
             * No usable last name: firstName "Ana" with lastName "" gives "Ana"; both null gives
             * "".
             */
            firstName ?: ""
        else if (firstName == null)
            /**
             * firstName null with lastName "Lee" gives "Lee"; otherwise the two join with one
             * space.
             */
            lastName
        else
            "$firstName $lastName"
}

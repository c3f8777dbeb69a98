/*
 * Customer profile carried between Android components as a Parcelable. Only id, email,
 * phoneNumber, firstName and lastName are public; the rest stay private to the class.
 */
package com.fendavel.shop.data.customer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, private ones included. It nests the authorities and
 * addresses lists through their element types' own Parcelable code.
 */
@Parcelize
data class CustomerDataModel(
    val id: Int = 0,
    val email: String = "",
    val phoneNumber: String = "",
    val firstName: String = "",
    val lastName: String = "",
    private val referralCode: String = "",
    private val authorities: List<CurrentUserAuthoritiesDataModel> = listOf(),
    private val isActive: Boolean = true,
    private val addressExist: Boolean = false,
    private val isNewBuyer: Boolean = false,
    private val isTwentyOne: Boolean = false,
    private val isFraud: Boolean = false,
    private val serverTime: Long? = 0,
    private val checkFraud: Boolean? = true,
    private val addresses: List<CustomerAddressDataModel> = listOf()
) : Parcelable

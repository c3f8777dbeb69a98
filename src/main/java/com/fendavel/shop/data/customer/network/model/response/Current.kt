package com.fendavel.shop.data.customer.network.model.response

import app.annotation.FieldAlias

/**
 * Every field has a default, so a no-argument instance has id -1, empty strings, no authorities
 * and all flags false.
 */
data class Current(
    val id: Int = -1,
    val email: String = "",
    @FieldAlias("phone_number")
    val phoneNumber: String = "",
    @FieldAlias("first_name")
    val firstName: String = "",
    @FieldAlias("last_name")
    val lastName: String = "",
    @FieldAlias("referral_code")
    val referralCode: String = "",
    val authorities: List<Authority> = emptyList(),
    @FieldAlias("is_active")
    val isActive: Boolean = false,
    @FieldAlias("address_exist")
    val addressExist: Boolean = false,
    @FieldAlias("is_new_buyer")
    val isNewBuyer: Boolean = false,
    @FieldAlias("is_twenty_one")
    val isTwentyOne: Boolean = false,
    @FieldAlias("is_fraud")
    val isFraud: Boolean = false,
)

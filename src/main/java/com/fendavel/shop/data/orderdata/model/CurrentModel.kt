/*
 * Holds a user profile record in which every field is nullable and defaults to null, so an omitted
 * value stays null.
 */
package com.fendavel.shop.data.orderdata.model

data class CurrentModel(

    val isTwentyOne: Boolean? = null,

    val isActive: Boolean? = null,

    val referralCode: String? = null,

    val addressExist: Boolean? = null,

    val isFraud: Boolean? = null,

    val lastName: Any? = null,

    val isNewBuyer: Boolean? = null,

    val phoneNumber: String? = null,

    val id: Int? = null,

    val firstName: String? = null,

    val email: Any? = null,

    val authorities: List<AuthoritiesItem>? = null
) {
    /**
     * Each authority has only a nullable name, and the authorities list itself may be null.
     */
    data class AuthoritiesItem(

        val name: String? = null
    )
}

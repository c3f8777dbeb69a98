/*
 * Holds a user's profile and account flags; every field is nullable and defaults to null, so a
 * missing value stays null instead of failing construction.
 */
package com.fendavel.shop.data.orderdata.network.response

data class CurrentDataModel(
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
){
    /**
     * Each authority entry carries only an optional name.
     */
    data class AuthoritiesItem(
        val name: String? = null
    )
}

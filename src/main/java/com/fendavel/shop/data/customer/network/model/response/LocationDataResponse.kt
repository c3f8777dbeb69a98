/*
 * Every field is nullable, but each has a non-null default: false for the flags, an empty string
 * for text and zero for the id.
 */
package com.fendavel.shop.data.customer.network.model.response

data class LocationDataResponse(

    val isTypeVm: Boolean? = false,

    val quadrantId: String? = "",

    val status: Boolean? = false,

    val detailName: String? = "",

    val id: Int? = 0,

    val type: String? = "",

    val openTime: String? = ""

)

/*
 * Error details as non-null fields that default to zero, an empty message and false.
 */
package com.fendavel.shop.data.delivery.network.model

data class Error(

    val code: Int = 0,

    val message: String = "",

    val status: Boolean = false
)

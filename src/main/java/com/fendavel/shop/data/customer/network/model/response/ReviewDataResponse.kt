/*
 * Holds one private success flag that defaults to false when it is not given.
 */
package com.fendavel.shop.data.customer.network.model.response

data class ReviewDataResponse(

    private val isSuccess: Boolean = false

)

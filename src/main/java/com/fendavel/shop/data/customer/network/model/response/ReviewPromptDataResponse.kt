/*
 * Holds one nullable result flag that defaults to null when it is not given.
 */
package com.fendavel.shop.data.customer.network.model.response

data class ReviewPromptDataResponse(

    val result: Boolean? = null

)

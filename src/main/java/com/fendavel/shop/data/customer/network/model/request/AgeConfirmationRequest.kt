/*
 * Holds one private boolean flag, which is false when no value is passed.
 */
package com.fendavel.shop.data.customer.network.model.request

data class AgeConfirmationRequest(
    private val isTwentyOne: Boolean = false
)

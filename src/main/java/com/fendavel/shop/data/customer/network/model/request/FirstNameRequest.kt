package com.fendavel.shop.data.customer.network.model.request

import app.annotation.FieldAlias

/**
 * Field alias first_name applies to firstName, which stays null unless given.
 */
data class FirstNameRequest(
    @FieldAlias("first_name")
    val firstName: String? = null,
)

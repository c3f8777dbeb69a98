/*
 * Holds a first name, phone and email; the no-arg constructor fills all three with empty strings.
 */
package com.fendavel.shop.data.customer.network.model.request

data class CustomerDataRequest(
    val firstName: String,
    val phoneNumber: String,
    val email: String
) {
    constructor() : this("", "", "")
}

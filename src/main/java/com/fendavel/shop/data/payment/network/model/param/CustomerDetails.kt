/*
 * Holds a customer's email, names and phone, all required, for MidtransPurchaseParam.
 */
package com.fendavel.shop.data.payment.network.model.param

data class CustomerDetails(

    private var email: String,
    private var firstName: String,
    private var lastName: String,
    private var phone: String
)

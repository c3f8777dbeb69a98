/*
 * Groups card, customer and transaction parts with a payment type; all four are required.
 */
package com.fendavel.shop.data.payment.network.model.param

data class MidtransPurchaseParam (

    private var creditCard : CreditCard,
    private var customerDetails : CustomerDetails,
    private var paymentType : String,
    private var transactionDetails : TransactionDetails
)

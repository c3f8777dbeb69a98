/*
 * Holds an authentication flag and token id for MidtransPurchaseParam's creditCard field.
 */
package com.fendavel.shop.data.payment.network.model.param

data class CreditCard (

	private var authentication : Boolean,
	private var tokenId : String
)

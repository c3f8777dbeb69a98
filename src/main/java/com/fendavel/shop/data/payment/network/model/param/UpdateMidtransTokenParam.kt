/*
 * Ties an integer id and card number to a token string; only the last field may be null.
 */
package com.fendavel.shop.data.payment.network.model.param

data class UpdateMidtransTokenParam(
    val id : Int,
    val cardNumber : String,
    val midtransToken : String,
    val midtransSkipThreeDsAuthentication : String?
)

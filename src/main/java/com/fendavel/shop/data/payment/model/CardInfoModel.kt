/*
 * Holds saved-card details in private mutable fields, each defaulting to an empty string or false.
 */
package com.fendavel.shop.data.payment.model

data class CardInfoModel(
    private var bank: String = "",
    private var maskedCardNumber: String = "",
    private var defaultCard: Boolean = false,
    private var type: String = "",
    private var expirationMonth: String = "",
    private var expirationYear: String = "",
    private var validityPeriod: String = "",
    private var cvv: String = "",
)

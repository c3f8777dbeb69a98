/*
 * Holds a card's bank, brand, masked number, expiry, CVV and token, all required; clearCvv returns
 * a copy with only the CVV emptied.
 */
package com.fendavel.shop.data.payment.model

data class XenditAddCard(
    val bank: String,
    val brand: String,
    val maskedCardNumber: String,
    val defaultCard: Boolean,
    val type: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvv: String,
    val xenditToken: String,
) {
    companion object {
        /**
         * Leaves the given card untouched and returns a new one whose cvv is the empty string,
         * with every other field carried over.
         */
        fun clearCvv(card: XenditAddCard): XenditAddCard {
            return XenditAddCard(
                bank = card.bank,
                brand = card.brand,
                maskedCardNumber = card.maskedCardNumber,
                defaultCard = card.defaultCard,
                type = card.type,
                expirationMonth = card.expirationMonth,
                expirationYear = card.expirationYear,
                cvv = "",
                xenditToken = card.xenditToken
            )
        }
    }
}

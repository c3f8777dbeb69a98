package com.fendavel.shop.data.payment.model

/**
 * Every field is nullable and defaults to null; the extra constructor takes defaultCard and id
 * first.
 */
data class CardItemDataModel(
    val cardNumber: String? = null, // nomor kartu
    val cardImageUrl: String? = null, // URL gambar icon kartu
    val defaultCard: Boolean? = null, // tandai kartu default
    val id: Int? = null, // ID kartu
) {
    // urutan parameter: defaultCard, id, cardNumber, cardImageUrl
    constructor(
        defaultCard: Boolean?,
        id: Int?,
        cardNumber: String?,
        cardImageUrl: String?,
    ) : this(cardNumber, cardImageUrl, defaultCard, id)
}

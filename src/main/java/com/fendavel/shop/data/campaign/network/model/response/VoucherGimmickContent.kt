/*
 * Holds display data for a voucher: preformatted discount and subtotal strings, current and next
 * voucher ids, background colors, an icon, and two Lottie URLs.
 */
package com.fendavel.shop.data.campaign.network.model.response

/**
 * Every field is nullable, so readers must handle null even where the default is an empty string,
 * zero or an empty list.
 */
data class VoucherGimmickContent(
    val totalDiscount : String? = null,
    val bgColor : List<String>? = listOf(),
    val voucherError : String? = "",
    val currentVoucherId : Int? = 0,
    val nextVoucherId : Int? = 0,
    val iconUrl : String? = "",
    val subtotal : String? = "",
    val lottieUrlHalf : String? = "",
    val lottieUrlFull : String? = "",
    val description : String? = null,
    val voucherMessage : String? = null,
)

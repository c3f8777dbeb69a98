/*
 * Immutable display data for a voucher banner; every field has a default, so a bare instance stays
 * hidden with empty text.
 */
package app.cart.model

data class VoucherGimmickUiModel(
    // indicate view visibility
    val shouldShow: Boolean = false,

    // color
    val bgColor: List<String> = emptyList(),

    val subtotal: String = "",
    val voucherError: String = "",
    val title: String = "",
    val totalDiscount: String = "",

    // url
    val iconURL: String = "",
    val lottieUrl: String = "",

    val currentVoucherId: Int? = 0,
    val nextVoucherId: Int? = 0
)

/*
 * Carries display state for a voucher promotion: show flag, background colors, texts, media links,
 * a badge, and current and next voucher ids.
 */
package app.product.ui

data class VoucherGimmickUiModel(
    val shouldShow: Boolean = false,
    val bgColor: List<String> = emptyList(),
    val subtotal: String = "",
    val voucherError: String = "",
    val title: String = "",
    val totalDiscount: String = "",
    val iconURL: String = "",
    val lottieUrl: String = "",
    val badge: Int = 0,
    val currentVoucherId: Int = 0,
    val nextVoucherId: Int = 0,
)

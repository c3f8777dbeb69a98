/*
 * Holds voucher display state where every field has a default, so a bare instance is hidden, has
 * blank texts and no colors, and keeps badge and both ids at zero, not null.
 */
package app.customer.address

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class VoucherGimmickUiModel(
    val shouldShow: Boolean = false,
    val bgColor: ImmutableList<String> = persistentListOf(),
    val subtotal: String = "",
    val voucherError: String = "",

    val title: String = "",
    val totalDiscount: String = "",
    val iconURL: String = "",
    val lottieUrl: String = "",
    val badge: Int = 0,

    val currentVoucherId: Int? = 0,
    val nextVoucherId: Int? = 0
)

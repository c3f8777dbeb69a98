/*
 * Adds the payment section to a lazy list. Each payment option contributes a header item, one row
 * per payment channel, an extra credit-card entry when its code is "CC", and a closing divider. A
 * channel row is enabled only when the channel is active and selectedIndex is at least the
 * channel's minimum amount. Channels whose code maps to a supplied balance state get a balance
 * tile, or an activation tile for the ShopeePay code. All other channels get a plain tile. Every
 * row reports choices through the shared onSelect callback.
 */
package app.payment.channels

import androidx.compose.foundation.lazy.LazyListScope
import app.cart.presentation.BalanceState
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel

private fun LazyListScope.PaymentOptionListContent(
    selectedIndex: Int,
    options: List<PaymentOptionV2ItemDataModel>,
    ovoItem: BalanceState?,
    gopayItem: BalanceState?,
    shopeePayItem: BalanceState?,
    astroBalanceItem: BalanceState?,
    onSelect: (PaymentChannelSelection) -> Unit,
) {
    options.forEach { option ->
        item(
            content = PaymentOptionItemRenderer(
                paymentOption = option,
            ),
        )

        // One lazy item is created per channel, and each item reads its channel from the option's
        // list by position.
        items(option.paymentChannel.size) { index ->
            val paymentChannel = option.paymentChannel[index]
            // A missing or non-numeric minimum becomes 0, so only the active flag gates such a
            // channel. For example, minimum "50000" with selectedIndex 30000 disables the row, and
            // a null active status also disables it.
            val minimum = paymentChannel.paymentChannelMinimumAmount?.toIntOrNull() ?: 0
            val enabledBySelection =
                paymentChannel.paymentChannelActiveStatus == true &&
                    selectedIndex >= minimum

            // A balance exists only for these codes, and only when the matching argument is
            // non-null. Both GoPay codes share gopayItem.
            val balance = when (paymentChannel.paymentChannelCode) {
                "ID_OVO" -> ovoItem
                "ID_SHOPEEPAY" -> shopeePayItem
                "SALDO_ASTRO" -> astroBalanceItem
                "GOPAY", "GOPAY_LATER" -> gopayItem
                else -> null
            }
            val isAstroBalance = paymentChannel.paymentChannelCode == "SALDO_ASTRO"

            // A listed code whose balance argument is null still gets the plain tile from the else
            // branch.
            if (balance != null) {
                when (paymentChannel.paymentChannelCode) {
                    "ID_SHOPEEPAY" -> PaymentOptionActivateTile(
                        balance = balance,
                        selectedIndex = selectedIndex,
                        isEnabled = enabledBySelection,
                        paymentChannel = paymentChannel,
                        onClick = PaymentChannelClickAction(
                            isEnabled = enabledBySelection,
                            balance = balance,
                            selectedIndex = selectedIndex,
                            paymentChannel = paymentChannel,
                            onSelect = onSelect,
                        ),
                    )

                    else -> PaymentOptionBalanceTile(
                        balance = balance,
                        selectedIndex = selectedIndex,
                        isEnabled = enabledBySelection,
                        isAstroBalance = isAstroBalance,
                        paymentChannel = paymentChannel,
                        onClick = PaymentBalanceClickAction(
                            isEnabled = enabledBySelection,
                            balance = balance,
                            selectedIndex = selectedIndex,
                            paymentChannel = paymentChannel,
                            onSelect = onSelect,
                        ),
                    )
                }
            } else {
                // The plain tile receives onSelect directly, while the two balance tiles receive
                // click actions built from it.
                PaymentOptionTile(
                    selectedIndex = selectedIndex,
                    isEnabled = enabledBySelection,
                    paymentChannel = paymentChannel,
                    onSelect = onSelect,
                )
            }

        }

        // Credit card options get an extra entry below their channels
        if (option.paymentOptionCode == "CC") {
            item {
                CreditCardOptionItem(
                    onSelect = onSelect,
                )
            }
        }

        // Every option, including the last one, is followed by a divider.
        item {
            PaymentOptionSectionDivider()
        }
    }
}

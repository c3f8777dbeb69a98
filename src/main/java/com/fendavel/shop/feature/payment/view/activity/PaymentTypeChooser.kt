/*
 * Shows the list of payment types with the final price passed as the balance. A selection goes to
 * PaymentCodeSelected, which creates the order and then calls quit.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import app.payment.model.PaymentTypeUiItem

@Composable
internal fun PaymentTypeChooser(
    paymentItems: List<PaymentTypeUiItem>,
    finalPrice: Double,
    activity: ContinuePaymentActivity,
    quit: () -> Unit,
) {
    PaymentList(
        paymentList = paymentItems.toImmutableList(),
        balance = finalPrice,
        onSelectedPayment = PaymentCodeSelected(activity, quit),
    )
}

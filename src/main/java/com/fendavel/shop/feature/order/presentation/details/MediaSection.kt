/*
 * Shows the invoice-copy card for an order inside a lazy list item, passing the order's invoice
 * and payment data along with a copy callback.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import orderdetailui.invoiceCopyCard
import order.detail.OrderDetailDataUiModel

@Composable
internal fun LazyItemScope.MediaSection(
    mediaInfo: OrderDetailDataUiModel,
    onTextChanged: (String) -> Unit,
) {
    val invoiceCopyUrl = mediaInfo.orderInvoice
    val paymentInfo = mediaInfo.orderPayment
    // Keyed on onTextChanged, so the adapter is rebuilt only when a different callback arrives and
    // invoiceCopyCard receives the same instance on other recompositions.
    val onCopy = remember(onTextChanged) { StringCallbackAdapter(onTextChanged) }

    invoiceCopyCard(invoiceCopyUrl, paymentInfo, onCopy)
}

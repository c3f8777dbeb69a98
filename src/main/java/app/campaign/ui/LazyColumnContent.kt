/*
 * Adds voucher terms to a lazy list: a header, a bullet row per summary entry, then a description
 * and a button only when tnc is not blank.
 */
package app.campaign.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.product.ui.VoucherTermsConditionUiModel

fun LazyListScope.LazyColumnContent(
    details: VoucherTermsConditionUiModel,
    onDismiss: () -> Unit,
    onExpand: Int,
) {
    item { VoucherTermsHeader(details = details) }
    val summary = details.summary
    // Keying by position lets duplicate summary strings coexist.
    itemsIndexed(summary, key = { index, _ -> index }) { index, _ ->
        BulletItemContent(
            items = summary,
            details = details,
            index = index
        )
    }
    if (details.tnc.isNotBlank()) {
        item { VoucherTermsDescription(details = details) }
        item { VoucherTermsButton(onExpand, onDismiss) }
    }
}

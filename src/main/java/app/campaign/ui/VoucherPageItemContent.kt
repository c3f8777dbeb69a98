/*
 * A lazy-list item that renders a product detail model by passing it, along with its page-index
 * callback, straight to PdpContent.
 */
package app.campaign.ui

import product.pdp.PdpUiModel
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun LazyItemScope.VoucherPageItemContent(pdp: PdpUiModel, onPageSelected: (Int) -> Unit) {
  PdpContent(model = pdp, onPageSelected = onPageSelected)
}

/*
 * Renders a blocker banner for the cart when any of its promo, flash deal or loyalty
 * cannot-process lists holds entries.
 */
package app.cart.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import model.CartData
import notice.CannotProcessBanner

/**
 * CannotProcessMessage — shows blocker text for products that cannot be processed.
 */
@Composable
fun CannotProcessMessage(currentItem: CartData) {
    // Returns before the string resource is read when all three lists are null or empty, so no
    // banner is composed at all.
    if (currentItem.cantProcessedPromoProducts?.isNotEmpty() != true && currentItem.cantProcessedFlashdeals?.isNotEmpty() != true && currentItem.cantProcessedLoyalty?.isNotEmpty() != true) {
        return
    }
    val str = stringResource(R.string.text_cannot_process)
    // Null lists count as zero, so 2 promo entries and null flash deals give a count of 2; loyalty
    // entries are not added in.
    val productsSize = (currentItem.cantProcessedPromoProducts?.size ?: 0) + (currentItem.cantProcessedFlashdeals?.size ?: 0)
    CannotProcessBanner(count = productsSize, message = str)
}

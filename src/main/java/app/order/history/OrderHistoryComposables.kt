/*
 * Supplies the order-history screen title: a composable drawing a back-button top bar whose title
 * is the order history text.
 */
package app.order.history

import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import androidx.compose.ui.res.stringResource
import alerts.ScreenContent
import alerts.TopBarVariant

object OrderHistoryComposables {
    val titleContent: @Composable () -> Unit = {
        ScreenContent(TopBarVariant.BackButtonTopBar.TitleOnly(stringResource(R.string.text_order_history)))
    }
}

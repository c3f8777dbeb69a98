/*
 * Fills a lazy column with the channels of the first payment option. Each channel gets one
 * clickable row that hands that channel to onChannelSelected, with dividers between the rows.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import theme.AppColors
import util.orZero
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel

class PaymentChannelList(
    private val paymentOptions: PersistentList<PaymentOptionV2ItemDataModel>,
    private val onChannelSelected: (PaymentChannelDataModel) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        // Later options are ignored, and a missing option or a null channel list gives zero rows.
        val list = paymentOptions.firstOrNull()?.paymentChannel ?: emptyList()
        // Null names or image URLs show as empty strings. With three channels, indices 0 to 2 are
        // drawn and dividers follow only rows 0 and 1.
        LazyColumn.items(list.size.orZero()) { index ->
            PaymentChannelItem(
                Modifier.clickable { onChannelSelected(list[index]) },
                list[index].paymentChannelName ?: "",
                list[index].paymentChannelImageUrl ?: ""
            )
            // No divider below the last channel
            if (index < list.size.orZero() - 1) {
                // Draws a full-width 1dp line on a white background.
                Divider(
                    Modifier.background(Color.White, RectangleShape).fillMaxWidth(),
                    color = AppColors.divider,
                    thickness = 1.dp
                )
            }
        }
    }
}

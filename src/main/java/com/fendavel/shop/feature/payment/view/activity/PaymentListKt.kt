/*
 * Draws a column of payment options, each a tappable row with icon, name and formatted balance,
 * separated by dividers. A row counts as usable when its item balance is at least the balance
 * argument; unusable rows are dimmed, prefixed with a not-enough-balance text and ignore taps.
 * Taps on usable rows report the item's orderPaymentCode and orderPaymentChannelId through
 * onSelectedPayment.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import image.RemoteImage
import kotlinx.collections.immutable.ImmutableList
import theme.Typography2
import app.payment.model.PaymentTypeUiItem

@Composable
fun PaymentList(
    paymentList: ImmutableList<PaymentTypeUiItem>,
    balance: Double,
    modifier: Modifier = Modifier,
    onSelectedPayment: (String, Int) -> Unit
) {
    Column(
        modifier = modifier.padding(vertical = 8.dp),
    ) {
        paymentList.forEachIndexed { index, item ->
            val isEnoughBalance = item.balance >= balance
            // Each row is fixed at 63dp high; clickable uses no indication, so taps show no
            // ripple, and each row remembers its own interaction source.
            Row(
                modifier = Modifier
                    .height(63.dp)
                    .fillMaxWidth()
                    .alpha(
                        if (isEnoughBalance) {
                            1f
                        } else {
                            0.4f
                        }
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            if (isEnoughBalance) {
                                // The check sits inside the click, so dimmed rows stay tappable
                                // but do nothing.
                                onSelectedPayment(item.orderPaymentCode, item.orderPaymentChannelId)
                            }
                        },
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RemoteImage(
                    item.iconUrl,
                    null,
                    Modifier
                        .size(48.dp)
                        .padding(end = 8.dp)
                )
                Column {
                    Text(
                        item.name,
                        style = Typography2.boldBody3,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = if (isEnoughBalance) {
                            item.balanceFmt
                        } else {
                            "${stringResource(R.string.text_balance_not_enought)} ${item.balanceFmt}"
                        },
                        style = Typography2.italicCaption,
                    )
                }
            }
            // Dividers go only between rows: with three items, after index 0 and 1 but not after
            // the last.
            if (index < paymentList.size - 1) {
                Divider(
                    color = colorResource(id = R.color.Unify_N50),
                    thickness = 1.dp,
                )
            }
        }
    }
}

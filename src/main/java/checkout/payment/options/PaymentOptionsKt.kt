/*
 * Renders a scrollable list of payment channels, each row showing the channel image, its name and,
 * when the channel carries a balance, that balance with a label. PaymentOptionList reads the
 * channel list and hands each entry, with the same balance argument, to PaymentItem. PaymentItem
 * decides whether its row can be picked. A tap on an enabled row passes the channel back through
 * itemPaymentSelectedEvent to the list's caller.
 */
package checkout.payment.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.R
import util.formatPrice as toFormattedAmount
import payment.model.PaymentOptionDataUiModel
import theme.AppTheme

@Composable
fun PaymentItem(
    payment: PaymentOptionDataUiModel.PaymentChannelItem,
    balance: Int,
    modifier: Modifier = Modifier,
    itemPaymentSelectedEvent: (PaymentOptionDataUiModel.PaymentChannelItem) -> Unit
) {
    val paymentBalance = payment.balance
    // Items without a balance of their own are always selectable
    val balanceEnough = paymentBalance == null || paymentBalance >= balance
    // The label is built on every composition, even with no channel balance, but it is only
    // displayed under the same null check further down.
    val balanceText = "${stringResource(
        if (balanceEnough) R.string.text_balance else R.string.text_balance_not_enought
    )} ${payment.balance?.toFormattedAmount()}"
    // With a channel balance of 3000 and a balance argument of 5000, balanceEnough is false, so
    // the click is disabled and the whole column, divider included, is drawn at half opacity.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = balanceEnough
            ) {
                // Reached only when balanceEnough is true; indication is null, so a tap shows no
                // ripple.
                itemPaymentSelectedEvent(payment)
            }
            .alpha(if (balanceEnough) 1f else 0.5f)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            AsyncImage(
                model = payment.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(bottom = 8.dp),
                contentScale = ContentScale.Fit
            )

            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = payment.name.orEmpty())

                // Channels without a balance show only their name, with no balance line.
                if (paymentBalance != null) {
                    Text(
                        text = balanceText,
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = AppTheme.typography.balanceStyle
                    )
                }
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = AppTheme.colors.dividerColor,
            thickness = 1.dp
        )
    }
}


@Composable
fun PaymentOptionList(
    paymentOptionDataUiModel: PaymentOptionDataUiModel,
    balance: Int,
    modifier: Modifier = Modifier,
    itemPaymentSelectedEvent: (PaymentOptionDataUiModel.PaymentChannelItem) -> Unit
) {
    // A null channel list becomes empty, so the LazyColumn composes no rows instead of failing.
    val payments = paymentOptionDataUiModel.paymentChannels.orEmpty()
    LazyColumn(
        modifier = modifier.padding(top = 16.dp)
    ) {
        // No key is given, so rows are tracked by position, and every row is checked against the
        // same balance argument.
        items(payments) { payment ->
            PaymentItem(payment = payment, balance = balance) {
                itemPaymentSelectedEvent(it)
            }
        }
    }
}

/*
 * Compose layouts for payment bottom sheets, plus the small pieces they share. Each of the three
 * sheets stacks the same parts from top to bottom: a round close button floating above the sheet,
 * a white panel with rounded top corners that starts with a drag handle, and, for the first two
 * sheets, a white footer with a dismiss button. All sheets keep no state of their own. They draw
 * the strings and lists passed in, and report taps only through the callbacks they are given,
 * which do nothing by default.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel
import button.AppButton
import button.ButtonType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppColors
import theme.ThemeAccess

/**
 * Shows a caller-supplied title and subtitle in the rounded panel. Close and dismiss are separate
 * callbacks, so a caller can treat the close icon and the footer button differently.
 */
@Composable
fun BalanceBottomSheet(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    onClose: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Only this outer column takes the caller's modifier, so the caller's sizing and placement
    // apply to the whole sheet, including the close button and the footer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CloseButton(onClose = { onClose() })
        // When the parent bounds the height, weight with fill = false lets the panel shrink to its
        // content but never push the footer below the bounds. Without a bound the weight has no
        // effect.
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .weight(1f, fill = false)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The handle comes before the padding-free title, so its 24dp bottom padding is the
            // gap above the title.
            SheetDragHandle()
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    textAlign = TextAlign.Start,
                    style = ThemeAccess.typography.body1Bold
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.secondaryText,
                    textAlign = TextAlign.Start,
                    style = ThemeAccess.typography.semiboldLabel
                )
            }
        }
        // The footer sits outside the rounded panel on a square white background. It continues the
        // panel's white colour down to the bottom edge without rounded corners.
        Box(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(16.dp)
        ) {
            AppButton(
                onClick = onDismiss,
                type = ButtonType.Secondary.Default,
                text = stringResource(R.string.text_astro_balance_bottomsheet_dismiss),
            )
        }
    }
}

/**
 * Lays out a fixed breakdown of balance, optional discount, fee and total. All amounts arrive as
 * already formatted strings, and this sheet does no arithmetic on them.
 */
@Composable
fun PaymentSummarySheet(
    modifier: Modifier = Modifier,
    balance: String = "",
    discount: String = "",
    fee: String = "",
    total: String = "",
    onClose: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CloseButton(onClose = { onClose() })
        // Unlike BalanceBottomSheet, the panel is a Surface with zero elevation. The rounded
        // background and clip are applied to the Surface's modifier, so the padded column inside
        // sits within the rounded shape.
        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .weight(1f, fill = false),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SheetDragHandle()
                Text(
                    text = stringResource(R.string.title_payment_total),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    textAlign = TextAlign.Start,
                    style = ThemeAccess.typography.body1Bold
                )
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(R.string.text_detail_voucher_balance),
                            style = ThemeAccess.typography.regularSubhead
                        )
                        Text(
                            text = balance,
                            style = ThemeAccess.typography.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                    // A blank discount hides the whole row, including whitespace-only text such as
                    // "  ". Any other text is shown with a minus sign in front, so "5.000" becomes
                    // "-5.000".
                    if (!discount.isBlank()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = stringResource(R.string.text_detail_discount),
                                color = AppColors.discountText,
                                style = ThemeAccess.typography.regularSubhead
                            )
                            Text(
                                text = "-$discount",
                                color = AppColors.discountText,
                                style = ThemeAccess.typography.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(R.string.text_detail_payment_fee),
                            style = ThemeAccess.typography.regularSubhead
                        )
                        Text(
                            text = fee,
                            style = ThemeAccess.typography.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                    // The divider's 16dp bottom padding is the gap above the total row. The rows
                    // above it supply their own 8dp bottom spacing.
                    Divider(
                        modifier = Modifier
                            .padding(bottom = 16.dp),
                        color = AppColors.divider,
                        thickness = 1.dp
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(R.string.text_total_payment),
                            style = ThemeAccess.typography.regularSubhead
                        )
                        Text(
                            text = total,
                            style = ThemeAccess.typography.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                }
            }
        }
        Box(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(16.dp)
        ) {
            AppButton(
                onClick = onDismiss,
                type = ButtonType.Secondary.Default,
                text = stringResource(R.string.text_astro_balance_bottomsheet_dismiss),
            )
        }
    }
}

/**
 * Flattens a list of payment options into one tappable row per channel. Tapping a row passes that
 * exact channel object back through onChannelSelected. This sheet has no footer button, so the
 * close button is the only way out.
 */
@Composable
fun PaymentOptionList(
    modifier: Modifier = Modifier,
    paymentOptions: ImmutableList<PaymentOptionV2ItemDataModel> = persistentListOf(),
    onClose: () -> Unit = {},
    onChannelSelected: (PaymentChannelDataModel) -> Unit = { _ -> }
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CloseButton(onClose = { onClose() })
        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .weight(1f, fill = false),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SheetDragHandle()
                Text(
                    text = stringResource(R.string.title_payment_option),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    textAlign = TextAlign.Start,
                    style = ThemeAccess.typography.body1Bold.copy(textAlign = TextAlign.Center)
                )
                // Each option makes one lazy item that holds all of its channels. Laziness
                // therefore works per option, not per channel, and an option with no channels adds
                // an empty item with no height.
                LazyColumn {
                    // A null channel image URL or name is turned into an empty string before it
                    // reaches PaymentChannelItem.
                    items(paymentOptions) { paymentOption ->
                        paymentOption.paymentChannel.forEach { paymentChannel ->
                            PaymentChannelItem(
                                modifier = Modifier.clickable { onChannelSelected(paymentChannel) },
                                imageUrl = paymentChannel.paymentChannelImageUrl.orEmpty(),
                                label = paymentChannel.paymentChannelName.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Puts a round 40dp white button at the end of a full-width row, so it floats at the top right
 * above the sheet panel. Its padding also sets the 12dp gap between the button and the panel
 * below.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // The tap is wrapped in a lambda, so the latest onClose passed on recomposition is the one
        // that gets called.
        FloatingActionButton(
            onClick = { onClose() },
            modifier = Modifier
                .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                .size(40.dp),
            backgroundColor = Color.White
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * A single channel row: a 32dp image box, followed by the label on a rounded card background that
 * fills the available width.
 */
@Composable
fun PaymentChannelItem(
    modifier: Modifier = Modifier,
    imageUrl: String = "",
    label: String = ""
) {
    // The caller's modifier comes first in the chain. A clickable passed in, as PaymentOptionList
    // does, therefore covers the 4dp outer padding as well as the card.
    Box(
        modifier = modifier
            .padding(4.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads the image from the URL and shows the placeholder drawable while loading.
            // The 8dp end padding sits inside the 32dp size, so the picture is drawn in the
            // remaining 24dp width, and that padding is the gap before the label.
            AsyncImage(
                model = imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .padding(start = 0.dp, end = 8.dp),
                placeholder = painterResource(R.drawable.ic_image_placeholder)
            )
            Text(
                text = label,
                style = ThemeAccess.typography.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

/**
 * The drag-handle graphic used at the top of every sheet panel.
 */
@Composable
fun SheetDragHandle(modifier: Modifier = Modifier) {
    // Tint Unspecified keeps the drawable's own colours instead of applying the default content
    // colour. The 8dp top and 24dp bottom padding set the spacing around the handle, which in
    // every sheet comes before the first text.
    Icon(
        painter = painterResource(R.drawable.sheet_swipe_indicator),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 24.dp),
        tint = Color.Unspecified
    )
}

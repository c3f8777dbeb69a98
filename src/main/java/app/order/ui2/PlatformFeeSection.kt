/*
 * Shows a sheet-style breakdown of an order's platform fee: a floating close button sits above a
 * white card that lists the packaging fee, the payment fee and a total. Every value comes from the
 * passed PlatformFee model, and the composable keeps no state of its own. Both the floating button
 * and the confirm button call the same onClickClose callback, so the caller decides how the sheet
 * is dismissed. Each fee row shows its preformatted amount only when the raw amount is positive
 * and its enable flag is set; otherwise it shows the fixed text "Gratis".
 */
package app.order.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import order.detail.OrderDetailDataUiModel
import button.AppButton
import button.ButtonVariant
import com.fendavel.shop.R
import theme.ChipDimens
import theme.ThemeTokens
import theme.Typography2

/**
 * It recomposes from platformFee alone. Because onClickClose defaults to an empty lambda, both
 * buttons do nothing unless the caller supplies a handler.
 */
@Composable
fun PlatformFeeSection(
    platformFee: OrderDetailDataUiModel.PlatformFee,
    modifier: Modifier = Modifier,
    onClickClose: () -> Unit = {}
) {
    // The transparent background lets the content behind show around the close-button row, so only
    // the Box below reads as the sheet surface.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .background(Color.Transparent)
    ) {
        // Close button floating above the sheet, aligned to the end
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Padding is applied before size, so the button's footprint is 56dp wide (40 plus 16
            // end padding) and 60dp tall (8 + 40 + 12), while the visible circle stays 40dp.
            FloatingActionButton(
                onClick = { onClickClose() },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp, 40.dp),
                backgroundColor = Color.White
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        // The clip comes before the background, so the white fill follows the rounded top corners
        // while the bottom corners stay square. In the reverse order the white would paint a plain
        // rectangle.
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        topStart = ChipDimens.sheetCornerRadius,
                        topEnd = ChipDimens.sheetCornerRadius
                    )
                )
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.platform_fee_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography2.boldBody1
                )
                Text(
                    text = stringResource(R.string.platform_fee_description),
                    modifier = Modifier.padding(top = ChipDimens.contentSpacing),
                    color = ThemeTokens.bodyText,
                    style = Typography2.italicCaption
                )
                // The 4dp spacedBy gap adds to each row's own 4dp vertical padding, so the two fee
                // labels end up 12dp apart (4 bottom + 4 gap + 4 top).
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Row(
                        modifier = Modifier.padding(vertical = 4.dp)
                    ) {
                        // weight(1f) lets the label take all the leftover width, which pushes the
                        // amount text to the end edge of the row.
                        Text(
                            text = stringResource(R.string.package_fee),
                            modifier = Modifier.weight(1f),
                            color = ThemeTokens.bodyText,
                            style = Typography2.italicCaption
                        )
                        // Both checks must pass. For example, a packagingFee of 2000 with
                        // isEnablePackagingFee false shows "Gratis", and so does an amount of 0
                        // (or a negative amount) with the flag true.
                        Text(
                            text = if (platformFee.packagingFee > 0 && platformFee.isEnablePackagingFee) {
                                platformFee.fmtPackagingFee
                            } else {
                                "Gratis"
                            },
                            color = ThemeTokens.bodyText,
                            style = Typography2.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                    Row(
                        modifier = Modifier.padding(vertical = 4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.payment_fee),
                            modifier = Modifier.weight(1f),
                            color = ThemeTokens.bodyText,
                            style = Typography2.italicCaption
                        )
                        // This uses the same rule as the packaging row but with the payment fee's
                        // own flag, so each row can switch to "Gratis" on its own.
                        Text(
                            text = if (platformFee.paymentFee > 0 && platformFee.isEnablePaymentFee) {
                                platformFee.fmtPaymentFee
                            } else {
                                "Gratis"
                            },
                            color = ThemeTokens.bodyText,
                            style = Typography2.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
                        )
                    }
                }
                // Divider line
                Spacer(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(ThemeTokens.divider)
                )
                Row(
                    modifier = Modifier.padding(top = 18.dp)
                ) {
                    Text(
                        text = stringResource(R.string.total_platform_fee),
                        modifier = Modifier.weight(1f),
                        color = ThemeTokens.bodyText,
                        style = Typography2.italicCaption
                    )
                    // The total is shown exactly as the model formats it. It is not recomputed
                    // from the two rows above, and the enable flags do not affect it.
                    Text(
                        text = platformFee.fmtPlatformFeeTotal,
                        color = ThemeTokens.bodyText,
                        style = Typography2.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
                    )
                }
                Box(
                    modifier = Modifier.padding(top = 21.dp)
                ) {
                    // This button uses the same onClickClose handler as the floating close button,
                    // so the two ways of leaving the sheet behave the same.
                    AppButton(
                        onClick = { onClickClose() },
                        style = ButtonVariant.Primary.Regular,
                        text = stringResource(R.string.btn_platform_okay)
                    )
                }
            }
        }
    }
}

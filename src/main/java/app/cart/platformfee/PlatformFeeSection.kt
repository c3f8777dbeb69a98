/*
 * Draws a platform fee breakdown: a close button above a white panel that holds a title, a
 * description, one row per enabled fee, a divider, a total row and an okay button. The composable
 * keeps no state. Every visible amount and row is read from PlatformFeeDataModel on each
 * composition, and the two enable flags decide which rows and which total text appear. The close
 * button and the okay button both call the same onDismiss, so the caller owns closing the sheet.
 */
package app.cart.platformfee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import button.AppButton as AstroButton
import button.ButtonType
import theme.AstroColors
import theme.AstroDimens
import theme.AstroTheme

/**
 * onDismiss defaults to an empty lambda, so both the close button and the okay button do nothing
 * unless the caller passes a handler; modifier applies only to the outer column.
 */
@Composable
fun PlatformFeeContent(
    platformFeeDataModel: PlatformFeeDataModel,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    Column(modifier = modifier) {
        // Arrangement.End in a full-width row pins the close button to the right edge, outside the
        // white panel.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The floating button sits in its own row above the panel, with a 12dp gap below it,
            // rather than overlapping the panel.
            FloatingActionButton(
                onClick = onDismiss,
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp),
                backgroundColor = Color.White
            ) {
                // With a null contentDescription, screen readers get no label for this icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_ticker_close_dark),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }

        // clip comes before background so the white fill is cut to the rounded top corners; in the
        // reverse order the fill would be drawn square under the clip.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = AstroDimens.cornerRadius,
                        topEnd = AstroDimens.cornerRadius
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
                    style = AstroTheme.typography.title
                )
                Text(
                    text = stringResource(R.string.platform_fee_description),
                    modifier = Modifier.padding(top = AstroDimens.spacingSmall),
                    color = AstroColors.textSecondary,
                    style = AstroTheme.typography.body
                )
                // Each fee row adds 4dp of vertical padding on top of the 4dp spacedBy gap, so the
                // gap between two rows is 12dp.
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // When packageFee.isEnable is false the package row is skipped entirely, and
                    // spacedBy leaves no empty slot for it.
                    if (platformFeeDataModel.packageFee.isEnable) {
                        Row(
                            modifier = Modifier.padding(vertical = 4.dp)
                        ) {
                            // weight(1f) gives the label all the width the amount text does not
                            // use, which pushes the amount to the right edge.
                            Text(
                                text = stringResource(R.string.package_fee),
                                modifier = Modifier.weight(1f, fill = true),
                                color = AstroColors.textSecondary,
                                style = AstroTheme.typography.body
                            )
                            // The amount is shown exactly as fmtFee returns it; this composable
                            // does no formatting of its own.
                            Text(
                                text = platformFeeDataModel.packageFee.fmtFee,
                                color = AstroColors.textSecondary,
                                style = AstroTheme.typography.label.copy(fontWeight = FontWeight.SemiBold)
                            )
                        }
                    }
                    // The payment fee row follows the same enable rule as the package row, so
                    // zero, one or two rows may appear.
                    if (platformFeeDataModel.paymentFee.isEnable) {
                        Row(
                            modifier = Modifier.padding(vertical = 4.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.payment_fee),
                                modifier = Modifier.weight(1f, fill = true),
                                color = AstroColors.textSecondary,
                                style = AstroTheme.typography.body
                            )
                            Text(
                                text = platformFeeDataModel.paymentFee.fmtFee,
                                color = AstroColors.textSecondary,
                                style = AstroTheme.typography.label.copy(fontWeight = FontWeight.SemiBold)
                            )
                        }
                    }
                }
                // A 1dp full-width box filled with the divider colour serves as the separator
                // line.
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AstroColors.divider)
                )
                Row(
                    modifier = Modifier.padding(top = 18.dp)
                ) {
                    // The total label always shows. If both fees are disabled, the amount text
                    // becomes an empty string, so the row shows only the label. If just one fee is
                    // enabled, that fee's own fmtFee is repeated as the total instead of
                    // fmtTotalFee.
                    Text(
                        text = stringResource(R.string.total_platform_fee),
                        modifier = Modifier.weight(1f, fill = true),
                        color = AstroColors.textSecondary,
                        style = AstroTheme.typography.body
                    )
                    // The combined total only applies when both fees are charged; otherwise the single active fee is shown.
                    Text(
                        text = if (platformFeeDataModel.paymentFee.isEnable && platformFeeDataModel.packageFee.isEnable) platformFeeDataModel.fmtTotalFee
                        else if (platformFeeDataModel.paymentFee.isEnable && !platformFeeDataModel.packageFee.isEnable) platformFeeDataModel.paymentFee
                            .fmtFee
                        else if (!platformFeeDataModel.paymentFee.isEnable && platformFeeDataModel.packageFee.isEnable) platformFeeDataModel.packageFee
                            .fmtFee
                        else "",
                        color = AstroColors.textSecondary,
                        style = AstroTheme.typography.label.copy(fontWeight = FontWeight.SemiBold)
                    )
                }
                // 21dp of top padding separates the button from the total row.
                Box(
                    modifier = Modifier.padding(top = 21.dp)
                ) {
                    // The okay button calls the same onDismiss as the close button, so either one
                    // takes the same path.
                    AstroButton(
                        onClick = onDismiss,
                        type = ButtonType.Filled.Primary,
                        text = stringResource(R.string.btn_platform_okay)
                    )
                }
            }
        }
    }
}

/*
 * Lays out the redeem confirmation as an icon, a title, a description that names the voucher's
 * coin amount, and a row with cancel and confirm buttons. Both buttons call onDismiss first and
 * then their own callback with the same voucher, so the host handles closing before it reacts to
 * the choice.
 */
package app.loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.model.VoucherUiModel
import theme.AppColors
import theme.AppTypography
import app.activitysheet.PrimaryButton
import app.activitysheet.SecondaryButton
import util.ValueUtils
import com.fendavel.shop.R

@Composable
internal fun RedeemDialogContent(
    voucherData: VoucherUiModel,
    onDismiss: () -> Unit,
    onCancel: (VoucherUiModel) -> Unit,
    onConfirm: (VoucherUiModel) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(18.dp)
    ) {
        // The icon is decorative, and its null content description keeps it out of accessibility
        // announcements.
        Image(
            painter = painterResource(id = R.drawable.ic_loyalty_redeem),
            contentDescription = null
        )

        // The title comes only from a string resource and does not depend on voucherData.
        Text(
            text = stringResource(id = R.string.loyalty_voucher_redeem_dialog_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = AppColors.titleTextColor,
            textAlign = TextAlign.Center,
            style = AppTypography.titleStyle
        )

        // The coin amount goes through ValueUtils.formatNumber and is inserted into the
        // description string resource as its format argument.
        Text(
            text = stringResource(
                id = R.string.loyalty_voucher_redeem_dialog_desc,
                ValueUtils.formatNumber(voucherData.coinAmount)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = LoyaltyColors.SecondaryColor,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyStyle
        )

        // Each button takes weight 1f with fill, so the two split the row width equally. Their 4dp
        // inner paddings add up to an 8dp gap between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // Cancel calls onDismiss, then onCancel with the same voucherData that the dialog
            // displayed.
            SecondaryButton(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(end = 4.dp),
                text = stringResource(id = R.string.loyalty_cancel),
                onClick = {
                    onDismiss()
                    onCancel(voucherData)
                }
            )

            // Confirm mirrors cancel: onDismiss runs first, then onConfirm receives the displayed
            // voucherData.
            PrimaryButton(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 4.dp),
                text = stringResource(id = R.string.loyalty_confirm),
                onClick = {
                    onDismiss()
                    onConfirm(voucherData)
                }
            )
        }
    }
}

/*
 * Shows a modal confirmation for exchanging a voucher's coins, driven by its own remembered
 * showDialog flag, which starts true. Dismissing the dialog or pressing cancel calls onCancel and
 * hides it. Confirm only calls onConfirm and leaves the flag set, so the dialog stays up until the
 * caller stops composing it. The prompt text includes the formatted coin amount.
 */
package voucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.fendavel.shop.R
import com.fendavel.shop.data.loyalty.model.VoucherDataModel

/**
 * Every parameter has a default, so callers may pass nothing. The showDialog flag is remembered,
 * so it survives recomposition but starts true again if the composable leaves and re-enters
 * composition.
 */
@Composable
 fun VoucherConfirmDialog(modifier: Modifier = Modifier.wrapContentSize(), voucher: VoucherDataModel = VoucherDataModel(), onCancel: (VoucherDataModel) -> Unit = EmptyVoucherHandler, onConfirm: (VoucherDataModel) -> Unit = EmptyVoucherHandlerB){val showDialog = remember { mutableStateOf(true) }
if (showDialog.value){
// Here onCancel runs before the flag is cleared, while the cancel button clears first and calls
// onCancel afterward. Either way, onCancel is called once and the dialog is hidden.
Dialog(onDismissRequest = { onCancel(voucher); showDialog.value = false }){Box(modifier = modifier.clip(RoundedCornerShape(8.dp)).background(AppColors.surface)){Column(modifier = Modifier
        .fillMaxWidth()
        .padding(all = 24.dp)) {Image(painter = painterResource(id = R.drawable.ic_exchange_coin),  contentDescription = "", modifier = Modifier.align(alignment = Alignment.CenterHorizontally))
Text(text = stringResource(id = R.string.text_redeem_koin), modifier = Modifier.padding(top = 16.dp).fillMaxWidth(), color = AppColors.textPrimary, textAlign = TextAlign.Center, style = ThemeAccess.typography.boldBody2)
Text(text = "Tukarkan " + ValueUtils.formatNumber(voucher.coinAmount) + " Koin?", modifier = Modifier.padding(top = 8.dp).fillMaxWidth(), color = AppColors.textSecondary, textAlign = TextAlign.Center, style = ThemeAccess.typography.regularHeadline)
// onCancel is passed into CancelRedeemAction's onConfirm parameter, so the cancel button routes to
// the cancel callback despite that parameter's name.
Row(modifier = Modifier.padding(top = 24.dp) , horizontalArrangement = Arrangement.SpaceBetween){AppButton(onClick = CancelRedeemAction(showDialog = showDialog, voucher = voucher, onConfirm = onCancel), style = ButtonStyle.Secondary.Default, modifier = Modifier.widthIn(max = 128.dp), text = stringResource(id = R.string.text_cancel))
// The start padding separates the two buttons, and both buttons are capped at 128dp wide.
Box(modifier = Modifier.padding(start = 8.dp)){AppButton(onClick = ConfirmRedeemAction(onConfirm = onConfirm, voucher = voucher), style = ButtonStyle.Primary.Default, modifier = Modifier.widthIn(max = 128.dp), text = stringResource(id = R.string.text_confirm))}}}}}}}

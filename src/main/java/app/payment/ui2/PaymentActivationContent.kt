/*
 * Builds the Compose pieces of a wallet-activation payment screen: a phone-number entry, a bill
 * summary, a numbered activation guide, a primary button and a balance display.
 * showPhoneNumberInput places showBillSummary above its text field when asked and
 * showActivationGuide below it. showBalanceList chooses one of three layouts by list size: a
 * shimmer placeholder when the list is empty, a single wallet card for one entry, and
 * showLogoAndTitle rows with dividers for more. Nothing here holds state: callers pass in values
 * and receive edits through callbacks, and amounts are formatted through the asRupiah import
 * alias.
 */
package app.payment.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import button.ButtonType
import app.session.IconButton
import palette.Palette
import shimmer.shimmerEffect
import app.payment.model.PaymentTypeUiItem
import app.textfield3.TextField
import theme.AppColors
import theme.AppTheme
import util.formatPrice as asRupiah
import app.util.pAdjust
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.api.modelextra.PaymentType
import com.fendavel.shop.feature.payment.model.ActivationResultContentModel
import com.fendavel.shop.feature.payment.model.ActivationWalletType
import kotlinx.collections.immutable.ImmutableList

/**
 * Shows a note header and an intro caption, then each string of the guide array as a numbered row.
 * Index 0 is shown as "1. ". The wallet name is used only in a row whose text equals
 * R.string.text_activate_guide_two.
 */
@Composable
fun showActivationGuide(paymentType: PaymentType, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.text_note),
            style = AppTheme.typography.bodyBold
        )
        Text(
            text = stringResource(R.string.text_activate_guide),
            modifier = Modifier
                .padding(top = 4.dp, bottom = 0.dp),
            color = colorResource(R.color.grey_6),
            style = AppTheme.typography.caption
        )
        Column {
            // Rows are numbered by their position in the array resource, so reordering the array
            // renumbers the steps.
            stringArrayResource(R.array.text_activate_guide_list).forEachIndexed { index, s ->
                var textContent = s
                Row {
                    Text(
                        text = "${index + 1}. ",
                        modifier = Modifier.wrapContentWidth(),
                        color = colorResource(R.color.grey_6),
                        style = AppTheme.typography.captionSmall
                    )
                    // The second guide step carries the wallet name as a format argument
                    if (textContent == stringResource(R.string.text_activate_guide_two)) {
                        // This when is an expression with no else branch, so it must cover every
                        // PaymentType value, and a new value needs a branch here. Undefined gives
                        // an empty name, so the placeholder is filled with nothing.
                        val walletName = when (paymentType) {
                            PaymentType.Ovo -> "OVO"
                            PaymentType.GoPay -> "GoPay"
                            PaymentType.Undefined -> ""
                            PaymentType.ShopeePay -> "ShopeePay"
                        }
                        // The array entry must match the unformatted resource exactly, placeholder
                        // included, or this row is shown raw. String.format uses the default
                        // locale.
                        textContent = String.format(
                            stringResource(R.string.text_activate_guide_two),
                            walletName
                        )
                    }
                    // weight(1f) keeps the number at its own width and lets long step text wrap in
                    // the space that remains.
                    Text(
                        text = textContent,
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.grey_6),
                        style = AppTheme.typography.captionSmall
                    )
                }
            }
        }
    }
}

/**
 * Holds no state: the field shows phoneNumber as given and reports normalized edits through
 * onPhoneChanged, so the caller must feed the new value back or the field never changes.
 * billAmount is read only when showBill is true.
 */
@Composable
fun showPhoneNumberInput(
    showBill: Boolean,
    phoneNumber: String,
    paymentType: PaymentType,
    modifier: Modifier = Modifier,
    onPhoneChanged: (String) -> Unit = {},
    hint: String = "",
    billAmount: Double = 0.0
) {
    // The 16dp padding comes after the caller's modifier, so it adds inside any padding the caller
    // sets.
    Column(modifier = modifier.padding(16.dp)) {
        if (showBill) {
            showBillSummary(
                modifier = Modifier.padding(bottom = 24.dp),
                billAmount = billAmount
            )
        }
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            value = phoneNumber,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            onValueChange = { text ->
                // Input is ignored once the normalized number gets too long
                if (text.pAdjust().length < 15 + 2) {
                    // The limit is 15 + 2, so normalized text of up to 16 characters passes. A
                    // 17-character result is dropped, nothing is reported, and the field keeps
                    // showing the previous phoneNumber. The value sent is the pAdjust result, not
                    // the raw keystrokes.
                    onPhoneChanged(text.pAdjust())
                }
            },
            decorationBox = { innerTextField ->
                // The label above the input; a non-empty hint is shown under it as the field's error.
                Column {
                    Text(stringResource(R.string.text_phone_number), style = AppTheme.typography.caption)
                    innerTextField()
                    if (hint.isNotEmpty()) Text(hint, color = Color.Red, style = AppTheme.typography.caption)
                }
            }
        )
        // The guide gets the same paymentType, which fills the wallet name into its second step.
        showActivationGuide(paymentType = paymentType)
    }
}

/**
 * Puts the title and the total label in a weighted column on the left and the formatted amount on
 * the right.
 */
@Composable
fun showBillSummary(
    billAmount: Double,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained after the row's own full width and 16dp horizontal padding.
    // For example, showPhoneNumberInput's bottom = 24.dp adds to these values and does not replace
    // them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .then(modifier)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.title_payment_summary),
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.title_bill_total),
                style = AppTheme.typography.label
            )
        }
        // The amount is aligned to the row's bottom, so it lines up with the total label and not
        // with the title.
        Box(modifier = Modifier.align(Alignment.Bottom)) {
            Text(
                text = billAmount.asRupiah(),
                style = AppTheme.typography.labelBold
            )
        }
    }
}

/**
 * The label becomes the button's text. The default onClick does nothing, and enabled is passed
 * through unchanged.
 */
@Composable
fun showLabeledButton(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Box(modifier = modifier.padding(16.dp)) {
        IconButton(
            onClick = onClick,
            type = ButtonType.Primary.Large,
            enabled = enabled,
            text = label
        )
    }
}

/**
 * Lays out a fixed 60dp row: a 32dp logo loaded from logoUrl, the title in the remaining width,
 * and the subtitle at its natural width at the end.
 */
@Composable
fun showLogoAndTitle(logoUrl: String, title: String, subtitle: String) {
    Row(
        modifier = Modifier
            .height(60.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(32.dp)
        ) {
            // The placeholder drawable is shown until the remote image loads.
            AsyncImage(
                model = logoUrl,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.ic_image_placeholder)
            )
        }
        // weight(1f) gives the title all leftover width, so the subtitle keeps its full size and a
        // long title wraps instead.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
        ) {
            Text(text = title, style = AppTheme.typography.body)
        }
        Box {
            Text(text = subtitle, style = AppTheme.typography.body)
        }
    }
}

@Composable
fun showBalanceList(
    activationResult: ActivationResultContentModel,
    balanceList: ImmutableList<PaymentTypeUiItem>,
    modifier: Modifier = Modifier
) {
    // An empty list is always treated as still loading, so a result with no balances keeps showing
    // the shimmer.
    if (balanceList.isEmpty()) {
        // Loading placeholder while balances are not available yet
        Box(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth()
                .height(74.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, Palette.border, RoundedCornerShape(8.dp))
                .background(Color.White)
        ) {
            // The inner box is clipped with the same 8dp radius, so the shimmer stays inside the
            // card's rounded border.
            Box(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxSize()
                    .shimmerEffect(null)
                    .background(Palette.skeleton)
            )
        }
    } else if (balanceList.size == 1) {
        // The label comes from activationResult.paymentType, not from the list entry. Any type
        // other than Ovo or GoPay yields an empty string, so only the text_balance string and a
        // trailing space are shown.
        val format =
            if (activationResult.paymentType is ActivationWalletType.Ovo) "OVO"
            else if (activationResult.paymentType is ActivationWalletType.GoPay) "GoPay"
            else ""

        Box(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, Palette.border, RoundedCornerShape(8.dp))
                .background(Color.White)
        ) {
            // The background image is drawn first and anchored to the bottom end, so the Row below
            // is drawn on top of it.
            Image(
                painter = painterResource(R.drawable.bg_total_bill),
                contentDescription = "total-bill-background",
                modifier = Modifier.align(Alignment.BottomEnd)
            )
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // The icon resource comes from the activation result's wallet type (icWallet).
                Image(
                    painter = painterResource(activationResult.paymentType.icWallet),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(start = 8.dp)
                ) {
                    Text(
                        text = "${stringResource(R.string.text_balance)} " +
                                format,
                        color = AppColors.textSecondary,
                        style = AppTheme.typography.small
                    )
                    // Only the first entry's balance is read; its name and iconUrl go unused in
                    // this layout.
                    Text(
                        text = balanceList.first().balance.asRupiah(),
                        style = AppTheme.typography.heading
                    )
                }
            }
        }
    } else {
        // Two or more entries each get a logo, name and formatted balance row.
        Column {
            balanceList.forEachIndexed { i, bank ->
                showLogoAndTitle(
                    logoUrl = bank.iconUrl,
                    title = bank.name,
                    subtitle = bank.balance.asRupiah(),
                )
                // Dividers appear only between rows. With 3 entries, indexes 0 and 1 get a divider
                // and index 2 does not.
                if (i < balanceList.size - 1) {
                    Divider(color = AppColors.divider, thickness = 1.dp)
                }
            }
        }
    }
}

/*
 * Renders the cart's voucher section in Compose. It shows optional rows for the exchanged koin
 * total and the potential extra coin, then one of two promo panels: a greyed-out, non-clickable
 * banner when showCoin is true, or a bordered voucher selector. The selector sends taps to
 * onChooseVoucher with the cart model's voucher id and auto-apply flag. An applied voucher
 * (non-blank voucherText) adds a clear icon that calls onDeleteVoucher. All content comes from the
 * parameters, and the only local state is the discount-row flag.
 */
package app.cart.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cart.model.CartUIModel
import theme.ThemeAccess
import palette.ColorPalette
import theme.ThemeColors
import com.fendavel.shop.R

/**
 * Every parameter has a default, and both callbacks default to no-ops. Passing any modifier
 * replaces the default one, including its 16dp padding.
 */
@Composable
fun VoucherPromoSection(
    modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
    cartUIModel: CartUIModel = CartUIModel(),
    voucherText: String = "",
    subtitle: String = "",
    totalText: String = "",
    discountValue: String = "",
    koinText: String = "",
    onChooseVoucher: (String, Boolean) -> Unit = { _ , _ -> },
    onDeleteVoucher: (String, String) -> Unit = { _ , _ -> },
    voucherCode: String = "",
    showCoin: Boolean = false,

    ) {
    // remember is keyed on discountValue, so this flag is recomputed whenever it changes.
    // Blank or exactly "0 Koin" hides it, and any
    // other text such as "0 koin" still shows it.
    var voucherDiscountShow = remember(discountValue) {
        // The shown code only reads this state, at the discount row below, so it behaves as a
        // value derived from discountValue.
        mutableStateOf(
            discountValue.isNotBlank() &&
                    discountValue != "0 Koin"
        )
    }

    Column(modifier = modifier) {
        // This test uses isNotEmpty, unlike the isBlank checks below. A koinText of only spaces
        // therefore still shows the row, with an empty-looking value.
        if (koinText.isNotEmpty()) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // weight(1f) makes the label take all spare width, which pushes the value text to
                // the right edge.
                Text(
                    text = "Total koin ditukar",
                    modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                    style = ThemeAccess.typography.italicTiny
                )
                Text(
                    text = koinText,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = ThemeAccess.typography.regularHeadline
                )
            }


        }
        if (voucherDiscountShow.value) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(
                    text = stringResource(R.string.text_potential_increase_coin),
                    modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                    color = ColorPalette.accent,
                    style = ThemeAccess.typography.italicTiny
                )
                // The text is discountValue with a plus sign in front and no other formatting, so
                // "15 Koin" shows as "+15 Koin".
                Text(
                    text = "+$discountValue",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = ColorPalette.accent,
                    style = ThemeAccess.typography.regularHeadline
                )
            }
        }

        // Border colour depends on whether a voucher is applied and whether a total or code accompanies it
        val borderColor = if ((totalText.isNotBlank() || voucherCode.isNotBlank()) && voucherText.isNotBlank()) {
            ColorPalette.emphasis
        } else {
            if (voucherText.isNotBlank() && totalText.isBlank()) ColorPalette.accent else ColorPalette.neutral
        }


        Column {
            // When showCoin is true, this banner replaces the selector, so neither callback can
            // fire and borderColor goes unused.
            if (showCoin) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
                        .background(ThemeColors.disabledBackground, RoundedCornerShape(8.dp))
                ) {
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_coupon_disabled),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                            Text(
                                text = "Lebih hemat pakai promo",
                                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 12.dp),
                                color = ThemeColors.textDisabled,
                                style = ThemeAccess.typography.regularHeadline
                            )
                        }
                    }
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
                        .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(8.dp))
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                            .clickable {
                                // A null voucherId is sent as an empty string, and isAutoApply is
                                // passed through unchanged.
                                onChooseVoucher(cartUIModel.voucherId ?: "", cartUIModel.isAutoApply)
                            }
                            .testTag("chooseVoucher")
                    ) {
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = if (voucherText.isBlank()) Arrangement.Center else Arrangement.Start
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_coupon),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                            // When voucherText is blank, the placeholder depends on
                            // eligibleVouchers. A null or empty list gives "Lebih hemat pakai
                            // promo", and a list of 3 gives "Kamu punya 3 promo menarik". The
                            // elvis operator binds tighter than ">", so the check reads as (size
                            // ?: 0) > 0.
                            Text(
                                text = if (voucherText.isNotBlank()) voucherText else "${if (cartUIModel.eligibleVouchers?.size ?: 0 > 0) "Kamu punya " + cartUIModel.eligibleVouchers?.size + " promo menarik" else "Lebih hemat pakai promo"}",
                                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 12.dp),
                                color = ColorPalette.neutral,
                                style = ThemeAccess.typography.regularHeadline
                            )
                            // The subtitle is drawn even when blank. It sits in the weighted row
                            // and is limited to one ellipsised line, so a long subtitle gets cut
                            // off instead of pushing the clear icon out of the row.
                            Text(
                                text = subtitle,
                                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                                color = ColorPalette.neutral,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ThemeAccess.typography.lightBody
                            )
                        }

                        // The clear icon has its own clickable inside the row's clickable. A tap
                        // on the icon is consumed by the inner handler, so it deletes the voucher
                        // without also opening the chooser.
                        if (voucherText.isNotBlank()) {
                            Image(
                                painter = painterResource(R.drawable.ic_clear),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.CenterVertically)
                                    .clickable {
                                        // The delete callback gets the displayed voucherText, not
                                        // voucherCode, together with the voucher id, which is ""
                                        // when null.
                                        onDeleteVoucher(voucherText, cartUIModel.voucherId ?: "")
                                    }
                                    .testTag("btnDeleteVoucher")
                            )
                        }
                    }
                }

            }
        }
    }

}

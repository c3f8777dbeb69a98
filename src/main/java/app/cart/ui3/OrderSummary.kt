/*
 * Renders the cart's order summary: a single-line order note editor followed by a breakdown of
 * subtotal, shipping, refund balance, platform fee and voucher discount, closed by a divider.
 * OrderSummary only stacks OrderNote above OrderSummaryDetails and forwards its arguments, passing
 * the two change callbacks on as the click callbacks the details section expects. The note keeps
 * its own text in saved state and reports each edit upward. The details section copies the
 * calculation out of a successful OrderCalculateResult2 into remembered state and derives its rows
 * from it and from the cart model. User taps leave through the callbacks, and nothing here writes
 * back to the models.
 */
package app.cart.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.cart.model.CartUIModel
import app.cart.presentation.OrderCalculateResult2
import app.functional2.Colors
import util.formatPrice
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import theme.ThemeAccess

/**
 * Entry composable. The default modifier gives full width, 16dp horizontal padding and the surface
 * colour, so a caller who passes its own modifier replaces all three rather than adding to them.
 * The note and the details share no state and only meet through the arguments given here.
 */
@Composable
fun OrderSummary(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .background(ThemeAccess.colors.surface),
    cartUIModel: CartUIModel = CartUIModel(),
    orderCalculateResult: OrderCalculateResult2? = OrderCalculateResult2.Idle,
    compensationDisclaimer: CompensationDisclaimerDataModel = CompensationDisclaimerDataModel(),
    platformFee: PlatformFeeDataModel = PlatformFeeDataModel(),
    onNoteChange: (String) -> Unit = {},
    note: String = "",
    voucherCode: String = "",
    onPlatformFeeChange: (PlatformFeeDataModel) -> Unit = {},
    onOrderCalculateChange: (OrderCalculateDataModel) -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        OrderNote(
            note = note,
            onNoteChange = onNoteChange
        )

        // onPlatformFeeChange and onOrderCalculateChange become the details section's click
        // callbacks, so they fire when the information icons are tapped, not when a value is
        // edited.
        OrderSummaryDetails(
            cartUIModel = cartUIModel,
            orderCalculateResult = orderCalculateResult,
            compensationDisclaimer = compensationDisclaimer,
            platformFee = platformFee,
            voucherCode = voucherCode,
            onPlatformFeeClick = onPlatformFeeChange,
            onOrderCalculateClick = onOrderCalculateChange,
            onSecondaryAction = onSecondaryAction
        )
    }
}

/**
 * Shows either a tappable "add note" prompt or a borderless single-line text field, chosen by
 * isEditing, above a 1dp divider.
 */
@Composable
fun OrderNote(
    modifier: Modifier = Modifier,
    note: String = "",
    onNoteChange: (String) -> Unit = {}
) {
    // Starts in editing mode only when the incoming note already has text, so a saved note is
    // shown straight away. It is read on first composition only, and because it uses plain
    // remember it is derived again from note whenever this state is recreated. Nothing here sets
    // it back to false, so once opened the field stays open.
    var isEditing by remember {
        mutableStateOf(!note.isBlank())
    }
    // Holds the text the field shows and survives recreation through rememberSaveable. Later
    // changes to the note argument are not copied into it, so the field follows the user's typing
    // rather than the caller.
    var noteText by rememberSaveable {
        mutableStateOf(note)
    }
    // The requester must be attached to a composed node before requestFocus is called, which is
    // why the request runs in an effect inside the editing branch, after the field's modifier has
    // attached it.
    val focusRequester = remember { FocusRequester() }
    // Used only to drop focus from the field when any IME action fires.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier.background(ThemeAccess.colors.surface)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_edit_outline),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp)
            ) {
                if (isEditing) {
                    // Keyed on Unit, so it runs once each time the editing branch enters
                    // composition. It focuses the field only when note is blank, which is the case
                    // where the user tapped the prompt to start a new note. A field opened because
                    // a note already existed is not focused.
                    LaunchedEffect(Unit) {
                        if (note.isBlank()) {
                            focusRequester.requestFocus()
                        }
                    }
                    // Each keystroke updates the local copy and reports the full new text through
                    // onNoteChange. The transparent colours remove the fill and the underline, so
                    // only the text shows.
                    TextField(
                        value = noteText,
                        onValueChange = {
                            noteText = it
                            onNoteChange(it)
                        },
                        modifier = Modifier.focusRequester(focusRequester),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.Black,
                            disabledTextColor = Color.Transparent,
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent
                        )
                    )
                } else {
                    // The prompt is the only way into editing mode. Its 19dp vertical padding sets
                    // the row's height while the field is hidden.
                    Text(
                        text = stringResource(R.string.text_add_note),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 4.dp, top = 19.dp, bottom = 19.dp)
                            .clickable { isEditing = true },
                        color = Colors.actionText,
                        style = ThemeAccess.typography.regularSubhead
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Colors.noteDivider)
        )
    }
}

/**
 * Computes and lays out the price rows. Every row reads the current cartUIModel, platformFee and
 * voucherCode, but calculation figures come only from the last successful result.
 */
@Composable
fun OrderSummaryDetails(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp)
        .background(ThemeAccess.colors.summaryBackground),
    cartUIModel: CartUIModel = CartUIModel(),
    orderCalculateResult: OrderCalculateResult2? = OrderCalculateResult2.Idle,
    compensationDisclaimer: CompensationDisclaimerDataModel? = CompensationDisclaimerDataModel(),
    platformFee: PlatformFeeDataModel? = PlatformFeeDataModel(),
    voucherCode: String = "",
    onPlatformFeeClick: (PlatformFeeDataModel) -> Unit = {},
    onOrderCalculateClick: (OrderCalculateDataModel) -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {

    // Keeps the most recent calculation, so idle, loading or error results leave the previous
    // figures on screen. Before any success it holds a default OrderCalculateDataModel, whose
    // values fill the rows.
    var orderCalculate by remember {
        mutableStateOf(OrderCalculateDataModel())
    }

    // The assignment happens during composition whenever the result is Success. A Success carrying
    // a null calculation resets the figures to the default model instead of keeping the old ones.
    if (orderCalculateResult is OrderCalculateResult2.Success) {
        orderCalculate = orderCalculateResult.orderCalculate ?: OrderCalculateDataModel()
    }

    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.text_subtotal),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                color = Colors.subtotalText,
                style = ThemeAccess.typography.label
            )
            val subtotal = if (!cartUIModel.totalPrice.isNullOrBlank()) {
                cartUIModel.totalPrice?.let { formatPrice(it.toDouble()) }
            } else {
                formatPrice(0.0)
            }
            Text(
                text = subtotal ?: "",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Colors.subtotalText,
                style = ThemeAccess.typography.value
            )
        }

        // Shipping is covered by the default "Free Ongkir" voucher when no other voucher is applied
        val isFreeShippingVoucher = !cartUIModel.promoCode.isNullOrBlank() &&
            voucherCode.isBlank() &&
            cartUIModel.voucherId.isNullOrBlank() &&
            cartUIModel.promoType == "Free Ongkir"

        // Groups the shipping row with the optional refund row beneath it.
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                Row(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.text_shipping),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = Colors.labelText,
                        style = ThemeAccess.typography.label
                    )
                    // The information icon appears only when a disclaimer is present and enabled;
                    // a null disclaimer hides it. Tapping the icon calls onSecondaryAction.
                    if (compensationDisclaimer?.enabled == true) {
                        Image(
                            painter = painterResource(R.drawable.ic_information_blue),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .align(Alignment.CenterVertically)
                                .clickable { onSecondaryAction() }
                        )
                    }
                }
                // There are three exclusive displays, checked in order: a non-zero
                // discountShippingCost from the calculation wins, then the default free-shipping
                // voucher, then the plain fee. With shippingCost 20000, discountShippingCost 5000
                // and totalShippingCost 15000, this branch shows 20000 struck through followed by
                // 15000. The test is exact, so only a discount of exactly 0.0 falls through.
                if (orderCalculate?.discountShippingCost != 0.0) {
                    Text(
                        text = formatPrice(orderCalculate?.shippingCost ?: 0.0),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = ThemeAccess.colors.amountText,
                        style = ThemeAccess.typography.value.merge(
                            TextStyle(textDecoration = TextDecoration.LineThrough)
                        )
                    )
                    // totalShippingCost is taken from the calculation, not computed here. Only an
                    // exact 0.0 is shown as the free label.
                    val finalShippingFee = if (orderCalculate?.totalShippingCost == 0.0) {
                        stringResource(R.string.title_free)
                    } else {
                        orderCalculate?.let { formatPrice(it.totalShippingCost) }
                    }
                    Text(
                        text = finalShippingFee ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 2.dp),
                        color = ThemeAccess.colors.amountText,
                        style = ThemeAccess.typography.value
                    )
                } else if (isFreeShippingVoucher) {
                    // For example, a fee of 10000 and a voucher discount of 15000 give -5000,
                    // which is shown as free. The struck-through original fee is always the full
                    // shippingCost.
                    val discountedFee = orderCalculate.shippingCost - orderCalculate.voucherDiscount
                    Text(
                        text = formatPrice(orderCalculate.shippingCost),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = ThemeAccess.colors.amountText,
                        style = ThemeAccess.typography.value.merge(
                            TextStyle(textDecoration = TextDecoration.LineThrough)
                        )
                    )
                    // This amount uses highlightValue styling, unlike the matching amounts in the
                    // other branches.
                    Text(
                        text = if (discountedFee <= 0.0) {
                            stringResource(R.string.title_free)
                        } else {
                            formatPrice(discountedFee)
                        },
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 2.dp),
                        color = ThemeAccess.colors.amountText,
                        style = ThemeAccess.typography.highlightValue
                    )
                } else {
                    // Without a discount or a free-shipping voucher, the fee is shown once with no
                    // strike-through. A default calculation shows a formatted zero here.
                    Text(
                        text = formatPrice(orderCalculate.shippingCost),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 2.dp),
                        color = ThemeAccess.colors.amountText,
                        style = ThemeAccess.typography.value
                    )
                }
            }

            // The refund row appears for any non-zero totalRefundPointUsed. It shows the amount
            // with a minus sign placed before the formatted value, so 3000 reads as "-" followed
            // by the formatted 3000.
            if (orderCalculate?.totalRefundPointUsed != 0.0) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    Row(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = stringResource(R.string.text_refund_balance),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = Colors.labelText,
                            style = ThemeAccess.typography.label
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_information_blue),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .align(Alignment.CenterVertically)
                                .clickable {
                                    // Hands the whole current calculation to
                                    // onOrderCalculateClick. The icon is the row's only clickable
                                    // part.
                                    onOrderCalculateClick(orderCalculate ?: OrderCalculateDataModel())
                                }
                        )
                    }
                    Text(
                        text = "-${orderCalculate?.let { formatPrice(it.totalRefundPointUsed) }}",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = Colors.labelText,
                        style = ThemeAccess.typography.value
                    )
                }
            }
        }

        // A null platformFee hides the row. Otherwise the row appears when at least one of the
        // payment fee and the package fee is enabled.
        if (platformFee != null) {
            if (platformFee.paymentFee.isEnable || platformFee.packageFee.isEnable) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    Row(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = stringResource(R.string.text_platform_fee),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = ThemeAccess.colors.platformFeeText,
                            style = ThemeAccess.typography.label
                        )
                        // Tapping passes to onPlatformFeeClick the same platformFee this
                        // composition rendered.
                        Image(
                            painter = painterResource(R.drawable.ic_information_black),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .align(Alignment.CenterVertically)
                                .clickable { onPlatformFeeClick(platformFee) }
                        )
                    }
                    // With both fees enabled, the combined totalFee decides and its preformatted
                    // fmtTotalFee is shown. With only one enabled, just that fee's own fee and
                    // fmtFee are used, so payment fee 0 with the package fee disabled reads as
                    // free whatever totalFee holds. A value of exactly 0 shows the free label. All
                    // texts come preformatted from the model rather than through formatPrice.
                    val platformFeeText = if (platformFee.paymentFee.isEnable && platformFee.packageFee.isEnable) {
                        if (platformFee.totalFee != 0) {
                            platformFee.fmtTotalFee
                        } else {
                            stringResource(R.string.title_free)
                        }
                    } else if (platformFee.paymentFee.isEnable && !platformFee.packageFee.isEnable) {
                        if (platformFee.paymentFee.fee != 0) {
                            platformFee.paymentFee.fmtFee
                        } else {
                            stringResource(R.string.title_free)
                        }
                    } else if (!platformFee.paymentFee.isEnable && platformFee.packageFee.isEnable) {
                        if (platformFee.packageFee.fee != 0) {
                            platformFee.packageFee.fmtFee
                        } else {
                            stringResource(R.string.title_free)
                        }
                    } else {
                        ""
                    }
                    Text(
                        text = platformFeeText,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 2.dp),
                        color = ThemeAccess.colors.platformFeeText,
                        style = ThemeAccess.typography.value
                    )
                }
            }
        }

        // The voucher row needs a promo code on the cart and a blank voucherCode argument. It then
        // also needs a cart without a voucherId and a calculation whose voucher is not titled
        // "Free Ongkir", has a non-blank code and a non-zero discount. A voucher with that title
        // gets no row here; a free-shipping discount shows in the shipping row instead, which keys
        // on the cart's promoType rather than this title.
        if (!cartUIModel.promoCode.isNullOrBlank() && voucherCode.isBlank()) {
            if (cartUIModel.voucherId.isNullOrBlank() &&
                orderCalculate.voucherTitle != "Free Ongkir" &&
                !orderCalculate.voucherCode.isBlank() &&
                orderCalculate.voucherDiscount != 0.0
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    Row(
                        modifier = Modifier.weight(1f)
                    ) {
                        // The label reads the title followed by the code in brackets, so a title
                        // "Sale" with code "X1" gives "Sale (X1)".
                        Text(
                            text = "${orderCalculate.voucherTitle} (${orderCalculate.voucherCode})",
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = Colors.labelText,
                            style = ThemeAccess.typography.label
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_information_blue),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .align(Alignment.CenterVertically)
                        )
                    }
                    // The discount is shown as a negative amount by placing a minus sign before
                    // the formatted value.
                    Text(
                        text = "-${formatPrice(orderCalculate.voucherDiscount)}",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = Colors.labelText,
                        style = ThemeAccess.typography.value
                    )
                }
            }
        }

        // Padding comes before height, so the 22dp becomes empty space above a 1dp line, and the
        // background colour fills only that line.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp)
                .height(1.dp)
                .background(Colors.divider)
        )
    }
}

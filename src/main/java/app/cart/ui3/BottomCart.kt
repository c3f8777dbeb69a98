package app.cart.ui3

import alert.AlertList
import app.alert.AlertUiModel
import app.alert.AlertVariant
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.cart.mapper.BrandingContent
import app.cart.mapper.BrandingContentsUiModel
import app.cart.model.CartUIModel
import org.koin.androidx.compose.getViewModel
import cart.CartViewModel
import app.cart.presentation.OrderCalculateResult
import spotlight.Spotlight
import spotlight.SpotlightCanvasState
import spotlight.SpotlightShape
import spotlight.SpotlightState
import spotlight.SpotlightTarget
import app.common.util.rememberSpotlightCanvasState
import spotlight.SpotlightModifierFactory2
import spotlight.spotlightState
import theme.AppTheme
import theme.ColorTokens
import app.tooltip.ArrowPosition
import tooltip.TooltipData
import util.formatPrice

/**
 * Shows either a tappable "add note" label or a single-line text field, with a divider underneath.
 * The local note copy is seeded from noteText only on first composition, so later changes to the
 * noteText argument do not replace what is shown. Each edit is forwarded through onNoteTextChange.
 */
@Composable
fun AddNote(
    modifier: Modifier = Modifier,
    noteText: String = "",
    onNoteTextChange: (String) -> Unit = {}
) {
    /**
    [isEditing] represents whether the note field is shown instead of the add-note label
    */
    var isEditing by remember { mutableStateOf(noteText.isNotBlank()) }
    // The note survives configuration changes through rememberSaveable, while isEditing uses plain
    // remember and is recomputed from the noteText argument. The check at the label branch also
    // looks at the note itself, so a restored non-blank note still shows the field.
    var note by rememberSaveable { mutableStateOf(noteText) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    Column(modifier = modifier.background(AppTheme.colors.surface)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Image(
                painterResource(R.drawable.ic_edit_outline),
                "",
                Modifier.align(Alignment.CenterVertically)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp)
            ) {
                // The label appears only while not editing and the note is blank. Once the label
                // is tapped, isEditing stays true, so clearing the text afterwards keeps the empty
                // field on screen instead of bringing the label back.
                if (!isEditing && note.isBlank()) {
                    Text(
                        text = stringResource(R.string.text_add_note),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 4.dp, top = 19.dp, bottom = 19.dp)
                            .clickable { isEditing = !isEditing },
                        color = ColorTokens.primary,
                        style = AppTheme.typography.labelSemibold
                    )
                } else {
                    // This runs once each time the field branch enters composition, after the
                    // TextField and its focusRequester modifier are in place. Focus is only
                    // requested when the initial noteText argument was blank. That is the case
                    // where the user opened the field by tapping the label, not when an existing
                    // note is shown.
                    LaunchedEffect(Unit) {
                        if (noteText.isBlank()) focusRequester.requestFocus()
                    }
                    // Pressing Done, or any other IME action, clears focus and hides the keyboard.
                    // It does not leave edit mode. All indicator and background colours are
                    // transparent, so the field blends into the surface row.
                    TextField(
                        value = note,
                        onValueChange = {
                            note = it
                            onNoteTextChange(it)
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
                }
            }
        }
        // A 1dp full-width line in the border colour separates the note row from the content
        // below.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorTokens.border)
        )
    }
}

/**
 * Lays out the note row, an optional branding list and the order summary inside a Spotlight
 * overlay. It also drives a one-time coach mark backed by a CartViewModel preference. The default
 * modifier applies only to the outer Column; AddNote and OrderSummary keep their own default
 * modifiers.
 */
@Composable
fun BottomCart(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .background(AppTheme.colors.surface),
    cart: CartUIModel = CartUIModel(),
    orderCalculateState: OrderCalculateResult = OrderCalculateResult.IdleResult,
    compensationDisclaimer: CompensationDisclaimerDataModel? = CompensationDisclaimerDataModel(),
    platformFee: PlatformFeeDataModel? = PlatformFeeDataModel(),
    noteText: String = "",
    onNoteTextChange: (String) -> Unit = {},
    voucherCode: String = "",
    brandingContents: BrandingContentsUiModel = BrandingContentsUiModel(),
    spotlightCanvasState: SpotlightCanvasState = rememberSpotlightCanvasState(),
    onPlatformFeeInfoClick: (PlatformFeeDataModel) -> Unit = {},
    onRefundInfoClick: (OrderCalculateDataModel) -> Unit = {},
    onCompensationInfoClick: () -> Unit = {},
    onBrandingItemClick: (String) -> Unit = {},
    showSpotlight: Boolean = false,
) {
    // spotlightState is shared between the Spotlight host, the launch call in the effect, the
    // click handlers that turn it off and the GuaranteeTab highlight. All of them must refer to
    // this same instance.
    val spotlightState = spotlightState()
    val scope = rememberCoroutineScope()
    // CartViewModel comes from Koin, and only its preference is used here: it is read for the
    // initial pending flag and written when the coach mark is shown.
    val viewModel = getViewModel<CartViewModel>()
    // The preference is read once, when BottomCart first enters composition. dismissCoachMarkJaminanBelanjaActive below
    // persists the change for later screens, and this remembered value is cleared alongside it.
    val isSpotlightPending = remember { mutableStateOf(viewModel.preference.isCoachMarkJaminanBelanjaActive()) }

    // The spotlight is only started once, and only when there are branding contents to point at
    LaunchedEffect(showSpotlight) {
        // The effect is keyed only on showSpotlight. If branding contents are empty when
        // showSpotlight turns true, the pending flag stays set and nothing retries until
        // showSpotlight changes again; a later change to brandingContents alone does not restart
        // it.
        if (isSpotlightPending.value && showSpotlight) {
            if (!brandingContents.brandingContents.isNullOrEmpty()) {
                // The spotlight is launched in the composable's remembered scope rather than in
                // the effect's own coroutine. A later change to showSpotlight cancels the effect
                // but leaves a running spotlight alone. The key "Tab" matches the tooltip map key
                // built in GuaranteeTab.
                scope.launch { spotlightState.spotlight("Tab") }
                // The preference is dismissed as soon as the spotlight starts, not when the user
                // closes it. Leaving the screen mid-spotlight therefore still counts as shown.
                viewModel.preference.dismissCoachMarkJaminanBelanjaActive()
                isSpotlightPending.value = false
            }
        }
    }

    // Tapping the highlight or anywhere outside it turns the spotlight off in the same scope.
    // highlightContent renders GuaranteeTab for whichever key the state is showing.
    Spotlight(
        spotlightCanvasState = spotlightCanvasState,
        onClick = { scope.launch { spotlightState.turnOff() } },
        onClickOutside = { scope.launch { spotlightState.turnOff() } },
        state = spotlightState,
        highlightContent = { key -> GuaranteeTab(key, spotlightState) },
        content = {
            Column(modifier = modifier) {
                // AddNote receives only the note text and callback, not BottomCart's modifier, so
                // its width and background come from its own defaults.
                AddNote(noteText = noteText, onNoteTextChange = onNoteTextChange)
                // The branding list is skipped when brandingContents is null or empty. That is the
                // same condition that blocks the spotlight, so the coach mark only runs when this
                // list exists.
                if (!brandingContents.brandingContents.isNullOrEmpty()) {
                    ItemList(
                        modifier = createModifier(SpotlightShape.RoundedCornerShape(16f), PaddingValues(8.dp), null),
                        items = brandingContents.brandingContents,
                        onItemClick = onBrandingItemClick
                    )
                }
                // All pricing state and info-click callbacks are passed straight through to
                // OrderSummary; BottomCart does no pricing logic of its own.
                OrderSummary(
                    cart = cart,
                    orderCalculateState = orderCalculateState,
                    compensationDisclaimer = compensationDisclaimer,
                    platformFee = platformFee,
                    voucherCode = voucherCode,
                    onPlatformFeeInfoClick = onPlatformFeeInfoClick,
                    onRefundInfoClick = onRefundInfoClick,
                    onCompensationInfoClick = onCompensationInfoClick
                )
            }
        }
    )
}

/**
 * Registers the tooltip for the "Tab" spotlight key, with display order 2 and its arrow at the top
 * right. The TooltipData and the map are rebuilt on every recomposition because neither is
 * remembered.
 */
@Composable
fun SpotlightModifierFactory2.GuaranteeTab(
    key: Any,
    state: SpotlightState
) {
    // SpotlightTarget receives this composable's own coroutine scope, separate from the one in
    // BottomCart.
    val scope = rememberCoroutineScope()
    val tooltip = TooltipData().apply {
        order = 2
        title = "Jaminan Garansi"
        description = "Ongkir 100% kembali jika pesanan kamu terlambat 10 menit! & Uang 100% kembali jika kualitas tidak segar atau rusak."
        alignment = ArrowPosition.TOP_RIGHT
        modifier = createModifier(Alignment.CenterHorizontally, true)
    }
    // The map key must equal the key passed to spotlightState.spotlight in BottomCart, or the
    // tooltip is not matched to the launched spotlight.
    SpotlightTarget(mutableMapOf<Any, TooltipData>("Tab" to tooltip), key, state, scope)
}

/**
 * Renders the price breakdown: subtotal, shipping (three display modes), refund balance, platform
 * fee, an optional promo voucher line, and a closing divider. Most figures come from the latest
 * successful order calculation. The subtotal and promo eligibility come from the cart.
 */
@Composable
fun OrderSummary(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp)
        .background(AppTheme.colors.background),
    cart: CartUIModel = CartUIModel(),
    orderCalculateState: OrderCalculateResult = OrderCalculateResult.IdleResult,
    compensationDisclaimer: CompensationDisclaimerDataModel? = CompensationDisclaimerDataModel(),
    platformFee: PlatformFeeDataModel? = PlatformFeeDataModel(),
    voucherCode: String = "",
    onPlatformFeeInfoClick: (PlatformFeeDataModel) -> Unit = {},
    onRefundInfoClick: (OrderCalculateDataModel) -> Unit = {},
    onCompensationInfoClick: () -> Unit = {},
) {
    // The last Success result is kept in remembered state. Idle or any other result leaves the
    // previous figures on screen instead of resetting them. A Success with a null orderCalculate
    // falls back to an empty OrderCalculateDataModel.
    var orderCalculateDataModel by remember { mutableStateOf(OrderCalculateDataModel()) }
    (orderCalculateState as? OrderCalculateResult.Success)?.let { result ->
        orderCalculateDataModel = result.orderCalculate ?: OrderCalculateDataModel()
    }
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.text_subtotal),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                color = ColorTokens.textDark,
                style = AppTheme.typography.paragraphRegular
            )
            Text(
                text = (if (!cart.totalPrice.isNullOrBlank()) {
                    cart.totalPrice?.let { formatPrice(it.toDouble()) }
                } else {
                    formatPrice(0.0)
                }) ?: "",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = ColorTokens.textDark,
                style = AppTheme.typography.paragraphSemibold
            )
        }
        // Free shipping promo without any voucher applied
        val isFreeShippingPromo = !cart.promoCode.isNullOrBlank() && voucherCode.isBlank() &&
            cart.voucherId.isNullOrBlank() && cart.promoType == "Free Ongkir"
        // This inner column groups the shipping row with the optional refund-balance row. The
        // platform fee and voucher rows sit outside it in the outer column.
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                Row(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.text_shipping),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = ColorTokens.textNeutral,
                        style = AppTheme.typography.paragraphRegular
                    )
                    // The info icon appears only when a disclaimer is present and enabled. Tapping
                    // it calls onCompensationInfoClick with no data.
                    if (compensationDisclaimer != null && compensationDisclaimer.enabled) {
                        Image(
                            painterResource(R.drawable.ic_information_blue),
                            "",
                            Modifier
                                .padding(start = 2.dp)
                                .align(Alignment.CenterVertically)
                                .clickable { onCompensationInfoClick() }
                        )
                    }
                }
                // A non-zero discountShippingCost shows the original fee struck through, followed by
                // totalShippingCost. Only an exact 0.0 final fee becomes the free label.
                if (orderCalculateDataModel?.discountShippingCost != 0.0) {
                    // This is the server-discounted path. For example, shippingCost 15000 with
                    // discountShippingCost 5000 and totalShippingCost 10000 shows 15000 struck
                    // through, then 10000. The code does not check that total equals cost minus
                    // discount; it shows both values as given.
                    Text(
                        text = formatPrice(orderCalculateDataModel?.shippingCost ?: 0.0),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.paragraphSemibold
                            .merge(TextStyle(textDecoration = TextDecoration.LineThrough))
                    )
                    // Only a totalShippingCost of exactly 0.0 shows the free label. A null total
                    // gives an empty string.
                    Text(
                        text = (if (orderCalculateDataModel?.totalShippingCost == 0.0) {
                            stringResource(R.string.title_free)
                        } else {
                            orderCalculateDataModel?.totalShippingCost?.let { formatPrice(it) }
                        }) ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 2.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.paragraphSemibold
                    )
                } else {
                    if (isFreeShippingPromo) {
                        // Computed locally because discountShippingCost is zero here. For example,
                        // shippingCost 15000 with voucherDiscount 15000 gives 0 and shows the free
                        // label, and voucherDiscount 10000 shows 5000. A negative result also shows
                        // the free label.
                        val discountedShippingFee =
                            orderCalculateDataModel.shippingCost - orderCalculateDataModel.voucherDiscount
                        Text(
                            text = formatPrice(orderCalculateDataModel.shippingCost),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.paragraphSemibold
                                .merge(TextStyle(textDecoration = TextDecoration.LineThrough))
                        )
                        Text(
                            text = if (discountedShippingFee <= 0.0) {
                                stringResource(R.string.title_free)
                            } else {
                                formatPrice(discountedShippingFee)
                            },
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 2.dp),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.paragraphBold
                        )
                    } else {
                        // Without any discount, a zero shippingCost is shown as formatPrice(0.0),
                        // not as the free label. That differs from the two discounted branches.
                        Text(
                            text = formatPrice(orderCalculateDataModel.shippingCost),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 2.dp),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.paragraphSemibold
                        )
                    }
                }
            }
            // The refund row appears for any totalRefundPointUsed other than 0.0. The amount is
            // shown as a negative line item.
            if (orderCalculateDataModel?.totalRefundPointUsed != 0.0) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    Row(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.text_refund_balance),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = ColorTokens.textNeutral,
                            style = AppTheme.typography.paragraphRegular
                        )
                        // The info tap passes the currently shown calculation model, so the
                        // callback sees the same refund figures as the row.
                        Image(
                            painterResource(R.drawable.ic_information_blue),
                            "",
                            Modifier
                                .padding(start = 2.dp)
                                .align(Alignment.CenterVertically)
                                .clickable {
                                    onRefundInfoClick(orderCalculateDataModel ?: OrderCalculateDataModel())
                                }
                        )
                    }
                    // A minus sign is prefixed to the formatted amount. For example, 5000 points
                    // used is shown as "-" followed by formatPrice(5000.0).
                    Text(
                        text = "-${orderCalculateDataModel?.totalRefundPointUsed?.let { formatPrice(it) }}",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = ColorTokens.textNeutral,
                        style = AppTheme.typography.paragraphSemibold
                    )
                }
            }
        }
        // The platform fee row is drawn only when a fee model is present and at least one of its
        // payment or package fees is enabled.
        platformFee?.let { fee ->
            if (fee.paymentFee.isEnable || fee.packageFee.isEnable) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    Row(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.text_platform_fee),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.paragraphRegular
                        )
                        // The whole fee model is passed on tap, so the callback can describe both
                        // components even if only one is enabled.
                        Image(
                            painterResource(R.drawable.ic_information_black),
                            "",
                            Modifier
                                .padding(start = 2.dp)
                                .align(Alignment.CenterVertically)
                                .clickable { onPlatformFeeInfoClick(fee) }
                        )
                    }
                    // One label is chosen per enabled combination. For example, with both enabled
                    // and totalFee 3000, fmtTotalFee is shown. With only payment enabled and fee
                    // 0, the free label is shown. Fees compare against the Int 0, and the
                    // preformatted fmt strings are shown as they come.
                    val feeText = when {
                        fee.paymentFee.isEnable && fee.packageFee.isEnable ->
                            if (fee.totalFee != 0) fee.fmtTotalFee else stringResource(R.string.title_free)
                        fee.paymentFee.isEnable && !fee.packageFee.isEnable ->
                            if (fee.paymentFee.fee != 0) fee.paymentFee.fmtFee else stringResource(R.string.title_free)
                        !fee.paymentFee.isEnable && fee.packageFee.isEnable ->
                            if (fee.packageFee.fee != 0) fee.packageFee.fmtFee else stringResource(R.string.title_free)
                        else -> ""
                    }
                    Text(
                        text = feeText,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 2.dp),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.paragraphSemibold
                    )
                }
            }
        }
        // The voucher line needs all of these: a cart promo code, no user-entered voucherCode, no
        // cart voucherId, a voucherTitle other than "Free Ongkir", a non-blank calculated
        // voucherCode, and a non-zero voucherDiscount. This check uses voucherTitle, while
        // isFreeShippingPromo uses cart.promoType.
        if (!cart.promoCode.isNullOrBlank() && voucherCode.isBlank() &&
            cart.voucherId.isNullOrBlank() && orderCalculateDataModel.voucherTitle != "Free Ongkir" &&
            orderCalculateDataModel.voucherCode.isNotBlank() && orderCalculateDataModel.voucherDiscount != 0.0
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                Row(modifier = Modifier.weight(1f)) {
                    // The label combines the calculated title and code. For example, title "Promo"
                    // and code "ABC" give "Promo (ABC)".
                    Text(
                        text = "${orderCalculateDataModel.voucherTitle} (${orderCalculateDataModel.voucherCode})",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = ColorTokens.textNeutral,
                        style = AppTheme.typography.paragraphRegular
                    )
                    Image(
                        painterResource(R.drawable.ic_information_blue),
                        "",
                        Modifier
                            .padding(start = 2.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
                // The discount is shown as a deduction. For example, voucherDiscount 10000 is
                // shown as "-" followed by formatPrice(10000.0).
                Text(
                    text = "-${formatPrice(orderCalculateDataModel.voucherDiscount)}",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = ColorTokens.textNeutral,
                    style = AppTheme.typography.paragraphSemibold
                )
            }
        }
        val context = LocalContext.current
        // Padding comes before height and background, so the result is a 22dp empty gap above a
        // 1dp coloured divider line.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 22.dp)
                .height(1.dp)
                .background(ColorTokens.divider)
        )
    }
}

/**
 * Adapts BrandingContent entries into AlertUiModel items for AlertList. Each item gets a custom
 * variant with the arrow drawable. Whatever String AlertList reports for a tap is forwarded
 * unchanged to onItemClick. The 12dp top padding is added after the caller's modifier.
 */
@Composable
fun ItemList(
    modifier: Modifier = Modifier,
    items: List<BrandingContent> = emptyList(),
    onItemClick: (String) -> Unit = {},
) {
    // The AlertUiModel arguments are positional: text, variant, iconUrl, bottomSheetImageUrl,
    // title, carouselBackgroundColor and type. Reordering the fields of either model would
    // silently mismatch them if the types line up.
    AlertList(
        modifier.padding(top = 12.dp),
        { onItemClick(it) },
        items.map { item ->
            AlertUiModel(
                item.text,
                AlertVariant.CustomVariant(painterResource(R.drawable.ic_arrow_left)),
                item.iconUrl,
                item.bottomSheetImageUrl,
                item.title,
                item.carouselBackgroundColor,
                item.type
            )
        }.toImmutableList()
    )
}

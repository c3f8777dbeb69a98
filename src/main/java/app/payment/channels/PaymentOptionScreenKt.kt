/*
 * Builds a payment option picker in Jetpack Compose: PaymentOptionScreen reads the payment option
 * list and four balance states from a Koin-provided CartPaymentViewModel as LiveData and hands
 * them to PaymentOptionContent. The content keeps the last successful option list and draws each
 * channel as one of three tile kinds, chosen by channel code, inside a white panel with rounded
 * top corners. Tiles never pick a channel themselves; they report a PaymentChannelState through
 * onSelect. The plain tile does this directly, while the balance and activate tiles go through
 * dispatchSelection, which chooses between a pick and an activated state. findOptionBalance
 * supplies the per-channel figure that the tile alpha, the Topup link, balanceLabel and
 * dispatchSelection all compare against payAmount, so those checks agree only while they share it.
 */
package app.payment.channels

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.payment.model.PaymentOptionV2ItemDataModel
import org.koin.androidx.compose.getViewModel
import palette.ColorPalette
import app.cart.presentation.BalanceState
import app.cart.presentation.CartPaymentViewModel
import app.errors.extractErrorMessage
import util.formatPrice
import util.orZero
import app.cart.presentation.PaymentOptionsState
import tag.TagLabel
import tag.TagSize
import tag.TagStyle
import theme.ThemeAccess

/**
 * Draws a row with a fixed drawable, the channel name and an Add action. Only the Add text is
 * clickable, and a tap on it reports AddNewCardState wrapping the given channel, so tapping the
 * icon or name does nothing. The divider below is inset 16dp on each side to line up with the row
 * padding.
 */
@Composable
fun PaymentChannelItem(
    modifier: Modifier = Modifier,
    paymentChannel: PaymentChannelDataModel = PaymentChannelDataModel(),
    onSelect: (PaymentChannelState) -> Unit = {}
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier
                    .size(32.dp),
                painter = painterResource(id = R.drawable.ic_cc_logo),
                contentDescription = ""
            )
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 8.dp),
                text = paymentChannel.paymentChannelName.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccess.typography.regularHeadline
            )
            // weight(1f) gives this label all width left after the icon and name, so
            // wrapContentWidth(End) can push it to the right edge; without the weight it would sit
            // directly after the name.
            Text(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .wrapContentWidth(Alignment.End)
                    .wrapContentHeight()
                    .clickable {
                        onSelect(PaymentChannelState.AddNewCardState(paymentChannel = paymentChannel))
                    },
                text = stringResource(id = R.string.action_add),
                color = ThemeAccess.colors.primary,
                style = ThemeAccess.typography.regularHeadline
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = ColorPalette.divider,
            thickness = 1.dp
        )
    }
}

/**
 * Collects five LiveData streams with observeAsState. Until a stream emits, its initial value
 * (PaymentOptionsLoading or BalanceLoading) is used, so the first composition has no options and
 * every balance loading. Each emission recomposes this function and passes the fresh state down.
 * The view model defaults to the one resolved by Koin's getViewModel, and a caller can pass
 * another instance instead.
 */
@Composable
fun PaymentOptionScreen(
    modifier: Modifier = Modifier,
    payAmount: Int = 0,
    viewModel: CartPaymentViewModel = getViewModel(),
    onClose: () -> Unit = {},
    onSelect: (PaymentChannelState) -> Unit = {}
) {
    val paymentOptionsState by viewModel.paymentState.observeAsState(PaymentOptionsState.PaymentOptionsLoading)
    val ovoBalance by viewModel.ovoState.observeAsState(BalanceState.BalanceLoading)
    val gopayBalance by viewModel.goPayState.observeAsState(BalanceState.BalanceLoading)
    val shopeePayBalance by viewModel.shopeePayState.observeAsState(BalanceState.BalanceLoading)
    val appBalance by viewModel.astroBalanceState.observeAsState(BalanceState.BalanceLoading)

    PaymentOptionContent(
        modifier = modifier,
        payAmount = payAmount,
        gopayItem = gopayBalance,
        ovoItem = ovoBalance,
        shopeePayItem = shopeePayBalance,
        appBalanceItem = appBalance,
        paymentOptionsState = paymentOptionsState,
        onClose = onClose,
        onSelect = onSelect
    )
}

/**
 * Receives every state as a parameter, so it can be driven without a view model; its only state of
 * its own is the remembered options list.
 */
@Composable
fun PaymentOptionContent(
    modifier: Modifier = Modifier,
    payAmount: Int = 0,
    gopayItem: BalanceState = BalanceState.BalanceLoading,
    ovoItem: BalanceState = BalanceState.BalanceLoading,
    shopeePayItem: BalanceState = BalanceState.BalanceLoading,
    appBalanceItem: BalanceState = BalanceState.BalanceLoading,
    paymentOptionsState: PaymentOptionsState = PaymentOptionsState.PaymentOptionsLoading,
    onClose: () -> Unit = {},
    onSelect: (PaymentChannelState) -> Unit = {}
) {
    // remember keeps this snapshot state list across recompositions, and because it is observable,
    // clearing and refilling it recomposes the LazyColumn. Loading and any other non-success state
    // leave it untouched.
    val options = remember { mutableStateListOf<PaymentOptionV2ItemDataModel>() }

    // Keeps the last loaded options while a new state is loading
    LaunchedEffect(paymentOptionsState) {
        // LaunchedEffect restarts whenever paymentOptionsState changes by equality. The list is
        // cleared before adding so that a new success replaces the old channels instead of
        // appending to them; a success with an empty list empties the panel.
        if (paymentOptionsState is PaymentOptionsState.PaymentOptionsSuccess) {
            options.clear()
            options.addAll(paymentOptionsState.paymentOptions)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Sits above the panel rather than inside it, and only calls onClose; no state held
            // here is reset.
            FloatingActionButton(
                onClick = { onClose() },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(width = 40.dp, height = 40.dp),
                backgroundColor = Color.White
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            elevation = 6.dp
        ) {
            Column(modifier = Modifier.padding(top = 8.dp)) {
                // Color.Unspecified keeps the drawable's own colours instead of applying the
                // default icon tint.
                Icon(
                    painter = painterResource(id = R.drawable.sheet_swipe_indicator),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 24.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(R.string.title_pick_payment_option),
                    style = ThemeAccess.typography.semiboldLabel,
                    modifier = Modifier.padding(start = 16.dp)
                )
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Each option group is one lazy item and composes all of its channels with
                    // forEach, so lazy composition works per group rather than per channel. active
                    // is true only when paymentChannelActiveStatus is exactly true; a null status
                    // counts as inactive.
                    items(options) { item ->
                        item.paymentChannel.forEach { channel ->
                            val active = channel.paymentChannelActiveStatus == true
                            // The channel code picks the tile. The three balance-channel constants
                            // get PaymentOptionBalanceTile with their own balance state, the
                            // literal SALDO_ASTRO code gets PaymentOptionActivateTile with
                            // appBalanceItem, and every other code gets the plain
                            // PaymentOptionTile. For the balance tiles, active feeds both selected
                            // and enabled, so an inactive channel is dimmed and its row ignores
                            // taps.
                            when (channel.paymentChannelCode) {
                                PaymentOptionConstant.PAYMENT_CHANNEL_CODE_GOPAY -> {
                                    PaymentOptionBalanceTile(
                                        balanceState = gopayItem,
                                        payAmount = payAmount,
                                        selected = active,
                                        enabled = active,
                                        paymentChannel = channel,
                                        onTopup = {
                                            dispatchSelection(active, gopayItem, payAmount, channel, false, onSelect)
                                        }
                                    )
                                }
                                PaymentOptionConstant.PAYMENT_CHANNEL_CODE_OVO -> {
                                    PaymentOptionBalanceTile(
                                        balanceState = ovoItem,
                                        payAmount = payAmount,
                                        selected = active,
                                        enabled = active,
                                        paymentChannel = channel,
                                        onTopup = {
                                            dispatchSelection(active, ovoItem, payAmount, channel, false, onSelect)
                                        }
                                    )
                                }
                                PaymentOptionConstant.PAYMENT_CHANNEL_CODE_SPAY -> {
                                    PaymentOptionBalanceTile(
                                        balanceState = shopeePayItem,
                                        payAmount = payAmount,
                                        selected = active,
                                        enabled = active,
                                        paymentChannel = channel,
                                        onTopup = {
                                            dispatchSelection(active, shopeePayItem, payAmount, channel, false, onSelect)
                                        }
                                    )
                                }
                                "SALDO_ASTRO" -> {
                                    // Unlike the balance tiles, this branch passes isEnabled =
                                    // true to dispatchSelection, so a balance below payAmount
                                    // still ends in a pick rather than an activated state.
                                    PaymentOptionActivateTile(
                                        balanceState = appBalanceItem,
                                        payAmount = payAmount,
                                        enabled = active,
                                        paymentChannel = channel,
                                        onActivate = {
                                            dispatchSelection(active, appBalanceItem, payAmount, channel, true, onSelect)
                                        }
                                    )
                                }
                                else -> {
                                    // Plain channels skip dispatchSelection and balances entirely;
                                    // the tile emits PickPaymentChannelState itself when active.
                                    PaymentOptionTile(
                                        payAmount = payAmount,
                                        selected = active,
                                        paymentChannel = channel,
                                        onSelect = onSelect
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a channel that has no balance. When selected, the row is fully opaque and a tap emits
 * PickPaymentChannelState; otherwise it is drawn at half opacity, ignores taps and adds a caption
 * line. MutableInteractionSource with indication null removes the ripple, and because padding
 * precedes clickable, the touch area is the padded inner region.
 */
@Composable
fun PaymentOptionTile(
    payAmount: Int,
    selected: Boolean,
    modifier: Modifier = Modifier,
    paymentChannel: PaymentChannelDataModel = PaymentChannelDataModel(),
    onSelect: (PaymentChannelState) -> Unit = {}
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    if (selected)
                        onSelect(PaymentChannelState.PickPaymentChannelState(paymentChannel))
                }
                .alpha(if (selected) 1f else 0.5f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SubcomposeAsyncImage(
                model = paymentChannel.paymentChannelImageUrl,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Fit
            )
            if (selected) {
                Text(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .padding(horizontal = 8.dp),
                    text = paymentChannel.paymentChannelName.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccess.typography.regularHeadline
                )
            } else {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(horizontal = 8.dp)
                ) {
                    Text(
                        modifier = Modifier.wrapContentWidth(Alignment.Start),
                        text = paymentChannel.paymentChannelName.orEmpty(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccess.typography.regularHeadline
                    )
                    // The minimum amount is parsed as an integer string. With a minimum of "10000"
                    // and payAmount 5000, the caption shows the formatted minimum through
                    // title_minimum. A null or unparsable minimum goes through orZero before the
                    // comparison. When payAmount meets the minimum, an inactive channel shows the
                    // generic trouble hint instead.
                    val hint = if (payAmount < paymentChannel.paymentChannelMinimumAmount?.toIntOrNull().orZero()) {
                        String.format(
                            stringResource(id = R.string.title_minimum),
                            paymentChannel.paymentChannelMinimumAmount?.formatPrice()
                        )
                    } else {
                        stringResource(id = R.string.hint_trouble_in_payment)
                    }
                    Text(
                        modifier = Modifier.wrapContentWidth(Alignment.Start),
                        text = hint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccess.typography.regularCaption
                    )
                }
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = ColorPalette.divider,
            thickness = 1.dp
        )
    }
}


@Composable
fun PaymentOptionBalanceTile(
    balanceState: BalanceState,
    payAmount: Int,
    selected: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    paymentChannel: PaymentChannelDataModel = PaymentChannelDataModel(),
    onTopup: () -> Unit = {}
) {
    Column(modifier = modifier) {
        // Dimmed when not selectable or when the balance does not cover the amount
        val alpha = if (selected && (balanceState !is BalanceState.BalanceSuccess ||
                    findOptionBalance(balanceState, paymentChannel).orZero() >= payAmount)
        ) 1f else 0.5f
        // With selected true, a loaded per-channel balance of 20000 and payAmount 50000, alpha is
        // 0.5, so the icon and text are dimmed while the row still calls onTopup. While the
        // balance is loading or has failed, a selected row stays fully opaque.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    if (selected) onTopup()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            SubcomposeAsyncImage(
                model = paymentChannel.paymentChannelImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .alpha(alpha),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Fit
            )
            if (selected) {
                // Only a successful state has a label and balance to show. The tag is skipped when
                // the label is blank, and the caption comes from balanceLabel with isEnabled left
                // false, so a shortfall reads as insufficient balance.
                if (balanceState is BalanceState.BalanceSuccess) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .alpha(alpha)
                    ) {
                        Row {
                            Text(
                                modifier = Modifier.wrapContentWidth(Alignment.Start),
                                text = paymentChannel.paymentChannelName.orEmpty(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ThemeAccess.typography.regularHeadline
                            )
                            if (!balanceState.label.isBlank()) {
                                TagLabel(
                                    balanceState.label,
                                    TagStyle.Filled.Info,
                                    Modifier.padding(start = 4.dp),
                                    size = TagSize.SMALL
                                )
                            }
                        }
                        Text(
                            modifier = Modifier.wrapContentWidth(Alignment.Start),
                            text = balanceLabel(
                                balanceState = balanceState,
                                paymentChannel = paymentChannel,
                                payAmount = payAmount
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeAccess.typography.regularCaption
                        )
                    }
                    // This compares the per-channel value from findOptionBalance, the same one
                    // that drives the alpha.
                    if (enabled && findOptionBalance(balanceState, paymentChannel).orZero() < payAmount) {
                        // The link fills the remaining width through weight and aligns right. Its
                        // own clickable takes the tap before the row's does, and both end in
                        // onTopup.
                        Text(
                            modifier = Modifier
                                .weight(1f, fill = true)
                                .wrapContentWidth(Alignment.End)
                                .wrapContentHeight()
                                .clickable { onTopup() },
                            text = "Topup",
                            color = ThemeAccess.colors.primary,
                            style = ThemeAccess.typography.regularHeadline
                        )
                    }
                } else {
                    // Loading, failed and idle balances show only the name here, and enabled
                    // decides between a clickable Topup link and a plain activate label. The
                    // activate label has no clickable of its own, so a tap on it reaches the row,
                    // which calls onTopup because selected is true.
                    Text(
                        modifier = Modifier
                            .wrapContentWidth(Alignment.Start)
                            .padding(horizontal = 8.dp),
                        text = paymentChannel.paymentChannelName.orEmpty(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccess.typography.regularHeadline
                    )
                    if (enabled) {
                        Text(
                            modifier = Modifier
                                .weight(1f, fill = true)
                                .wrapContentWidth(Alignment.End)
                                .wrapContentHeight()
                                .clickable { onTopup() },
                            text = "Topup",
                            color = ThemeAccess.colors.primary,
                            style = ThemeAccess.typography.regularHeadline
                        )
                    } else {
                        Text(
                            modifier = Modifier
                                .weight(1f, fill = true)
                                .wrapContentWidth(Alignment.End)
                                .wrapContentHeight(),
                            text = AnnotatedString(stringResource(id = R.string.action_activate)),
                            color = ThemeAccess.colors.primary,
                            style = ThemeAccess.typography.regularHeadline
                        )
                    }
                }
            } else {
                // In this branch selected is false, so alpha is 0.5 and the row ignores taps; the
                // caption uses the smaller regularSmall style.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .alpha(alpha)
                ) {
                    Row {
                        Text(
                            modifier = Modifier.wrapContentWidth(Alignment.Start),
                            text = paymentChannel.paymentChannelName.orEmpty(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeAccess.typography.regularHeadline
                        )
                        // Only a successful state carries a label; every other state falls back to
                        // the empty string, which the isBlank check then hides.
                        val label = if (balanceState is BalanceState.BalanceSuccess) balanceState.label else ""
                        if (!label.isBlank()) {
                            TagLabel(
                                label,
                                TagStyle.Filled.Info,
                                Modifier.padding(start = 4.dp),
                                size = TagSize.SMALL
                            )
                        }
                    }
                    Text(
                        modifier = Modifier.wrapContentWidth(Alignment.Start),
                        text = balanceLabel(
                            balanceState = balanceState,
                            paymentChannel = paymentChannel,
                            payAmount = payAmount
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccess.typography.regularSmall
                    )
                }
                // This link needs both enabled and an active status of exactly true. It stays
                // tappable through its own clickable even though the row is not.
                if (enabled && paymentChannel.paymentChannelActiveStatus == true) {
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .wrapContentWidth(Alignment.End)
                            .wrapContentHeight()
                            .clickable { onTopup() },
                        text = "Topup",
                        color = ThemeAccess.colors.primary,
                        style = ThemeAccess.typography.regularHeadline
                    )
                }
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = ColorPalette.divider,
            thickness = 1.dp
        )
    }
}

/**
 * Draws the tile for the one channel code that is activated rather than topped up. Opacity and
 * clickability depend only on enabled, not on whether the balance covers payAmount, and a row tap
 * calls onActivate only when enabled.
 */
@Composable
fun PaymentOptionActivateTile(
    balanceState: BalanceState,
    payAmount: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    paymentChannel: PaymentChannelDataModel = PaymentChannelDataModel(),
    onActivate: () -> Unit = {}
) {
    Column(modifier = modifier) {
        val alpha = if (!enabled) 0.5f else 1f
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    if (enabled) onActivate()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            SubcomposeAsyncImage(
                model = paymentChannel.paymentChannelImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .alpha(alpha),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.Fit
            )
            if (enabled) {
                // With a loaded balance, the caption is built with isEnabled = true, which skips
                // the insufficient-balance text. A balance of 20000 against payAmount 50000 still
                // reads as the plain balance unless the channel is inactive or payAmount is below
                // its minimum.
                if (balanceState is BalanceState.BalanceSuccess) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .alpha(alpha)
                    ) {
                        Row {
                            Text(
                                modifier = Modifier.wrapContentWidth(Alignment.Start),
                                text = paymentChannel.paymentChannelName.orEmpty(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = ThemeAccess.typography.regularHeadline
                            )
                            if (!balanceState.label.isBlank()) {
                                TagLabel(
                                    balanceState.label,
                                    TagStyle.Filled.Info,
                                    Modifier.padding(start = 4.dp),
                                    size = TagSize.SMALL
                                )
                            }
                        }
                        Text(
                            modifier = Modifier.wrapContentWidth(Alignment.Start),
                            text = balanceLabel(
                                balanceState = balanceState,
                                paymentChannel = paymentChannel,
                                payAmount = payAmount,
                                isEnabled = true
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeAccess.typography.regularCaption
                        )
                    }
                } else {
                    // Enabled but not yet loaded, or failed: the name appears with an activate
                    // label. The label is not clickable itself, so a tap on it reaches the row and
                    // calls onActivate.
                    Text(
                        modifier = Modifier
                            .wrapContentWidth(Alignment.Start)
                            .padding(horizontal = 8.dp),
                        text = paymentChannel.paymentChannelName.orEmpty(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccess.typography.regularHeadline
                    )
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .wrapContentWidth(Alignment.End)
                            .wrapContentHeight(),
                        text = AnnotatedString(stringResource(id = R.string.action_activate)),
                        color = ThemeAccess.colors.primary,
                        style = ThemeAccess.typography.regularHeadline
                    )
                }
            } else {
                // When called from PaymentOptionContent, enabled mirrors
                // paymentChannelActiveStatus == true. A loaded balance here therefore hits
                // balanceLabel's inactive check first and shows the trouble hint, not a balance
                // figure.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .alpha(alpha)
                ) {
                    Row {
                        Text(
                            modifier = Modifier.wrapContentWidth(Alignment.Start),
                            text = paymentChannel.paymentChannelName.orEmpty(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeAccess.typography.regularHeadline
                        )
                        val label = if (balanceState is BalanceState.BalanceSuccess) balanceState.label else ""
                        if (!label.isBlank()) {
                            TagLabel(
                                label,
                                TagStyle.Filled.Info,
                                Modifier.padding(start = 4.dp),
                                size = TagSize.SMALL
                            )
                        }
                    }
                    Text(
                        modifier = Modifier.wrapContentWidth(Alignment.Start),
                        text = balanceLabel(
                            balanceState = balanceState,
                            paymentChannel = paymentChannel,
                            payAmount = payAmount
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccess.typography.regularSmall
                    )
                }
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = ColorPalette.divider,
            thickness = 1.dp
        )
    }
}

/**
 * Finds the balance for one channel inside a successful state. The first entry in paymentOptions
 * whose code equals the channel's code wins; if none matches, the state's overall balance is used.
 * For example, with an overall balance of 100000 and a matching entry holding 30000, the result is
 * 30000. Every other state yields null, which callers pass through orZero before comparing with
 * payAmount.
 */
fun findOptionBalance(
    balanceState: BalanceState,
    paymentChannel: PaymentChannelDataModel,
): Int? {
    return if (balanceState is BalanceState.BalanceSuccess) {
        val specificItem = balanceState.paymentOptions.firstOrNull {
            it.paymentChannelCode == paymentChannel.paymentChannelCode
        }

        if (specificItem != null) specificItem.balance else balanceState.balance
    } else {
        null
    }
}

/**
 * Builds the caption under a balance channel's name, and is composable because it reads string
 * resources. For a loaded balance the order matters: the inactive check runs first, then the
 * minimum amount, then the shortfall, and only then the plain balance text. So an inactive channel
 * below its minimum shows the trouble hint, not the minimum. Any state other than fail and success
 * gets an empty caption.
 */
@Composable
fun balanceLabel(
    balanceState: BalanceState,
    paymentChannel: PaymentChannelDataModel,
    payAmount: Int,
    isEnabled: Boolean = false,
): String {
    return when (balanceState) {
        is BalanceState.BalanceFail -> {
            // A failed balance shows the message extracted from its error and falls back to the
            // generic trouble hint when that message is empty.
            val message = extractErrorMessage(balanceState.error)
            if (message.isEmpty()) {
                stringResource(id = R.string.hint_trouble_in_payment)
            } else {
                message
            }
        }
        is BalanceState.BalanceSuccess -> {

            val balance = findOptionBalance(
                balanceState = balanceState,
                paymentChannel = paymentChannel,
            ).orZero()

            val minimumAmount = paymentChannel.paymentChannelMinimumAmount?.toIntOrNull()
                .orZero()

            if (paymentChannel.paymentChannelActiveStatus != true) {
                stringResource(id = R.string.hint_trouble_in_payment)
            }
            else if (minimumAmount > payAmount) {
                // With a minimum of "10000" and payAmount 5000, 10000 > 5000, so the formatted
                // minimum replaces the balance text. An amount equal to the minimum passes, since
                // the check is strictly greater.
                String.format(
                    stringResource(id = R.string.title_minimum),
                    paymentChannel.paymentChannelMinimumAmount?.formatPrice()
                )
            }
            else if (balance < payAmount && !isEnabled) {
                // isEnabled true, as the activate tile passes it, skips this text. With false, a
                // balance of 20000 against payAmount 50000 shows the insufficient message with
                // 20000 formatted.
                String.format(
                    stringResource(id = R.string.text_insufficient_payment_balance),
                    balance.formatPrice()
                )
            } else {
                // Reached when the balance covers payAmount, or when the caller passed isEnabled.
                // The text is the resource string, a space and the formatted balance.
                stringResource(id = R.string.text_balance) + " ${
                    balance.formatPrice()
                }"
            }
        }

        else -> ""
    }
}

/**
 * Turns a tap on a balance or activate tile into a PaymentChannelState. Nothing is emitted when
 * selected is false, or when the balance is in any state other than fail, idle or success, such as
 * loading. A failed or idle balance reports the channel as activated with a null balance, so the
 * receiver gets no figure to compare.
 */
fun dispatchSelection(
    selected: Boolean,
    balanceState: BalanceState,
    payAmount: Int,
    paymentChannel: PaymentChannelDataModel,
    isEnabled: Boolean,
    onSelect: (PaymentChannelState) -> Unit,
) {
    if (selected) {
        // Failure is matched by type, while idle is matched by equality with the BalanceIdle
        // value.
        if (balanceState is BalanceState.BalanceFail || balanceState == BalanceState.BalanceIdle) {
            onSelect(
                PaymentChannelState.PaymentChannelActivatedState(
                    paymentChannel = paymentChannel,
                    balance = null
                )
            )
        } else if (balanceState is BalanceState.BalanceSuccess) {
            // For the balance tiles, which pass isEnabled false, this is the same per-channel
            // figure the tile used for its Topup link. The emitted state therefore matches whether
            // that link was shown.
            val balance = findOptionBalance(
                balanceState = balanceState,
                paymentChannel = paymentChannel
            ).orZero()

            // When isEnabled is true this shortfall check is skipped and the channel is always
            // picked. With isEnabled false, a balance of 20000 against a payAmount of 50000 emits
            // the activated state with that balance instead of a pick.
            if (balance < payAmount && !isEnabled) {
                onSelect(
                    PaymentChannelState.PaymentChannelActivatedState(
                        paymentChannel = paymentChannel,
                        balance = balance
                    )
                )
            } else {
                onSelect(
                    PaymentChannelState.PickPaymentChannelState(paymentChannel)
                )
            }
        }
    }
}

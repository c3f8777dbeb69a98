/*
 * Draws the home screen header: a rounded pill showing a koin count or club label, a gradient
 * backdrop with an optional white strip along its bottom, and the main header column. HomeHeader
 * reads the first address, the customer's first name and the balance state. It lays out, top to
 * bottom, the address row, a greeting, a balance card, the ticker section and the search row. The
 * balance state picks the variants: Member adds the koin pill beside the address plus favorite and
 * chat buttons, Loaded adds the balance card, and any state that is not Member gets a labelled
 * chat pill instead. All clicks go up through callbacks, and no state is held here beyond one
 * remembered value.
 */
package app.cart.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.state.AstroBalanceState
import balancecard.AstroBalanceCard
import com.fendavel.shop.R
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerDataModel
import homecolor.HeaderContentColor
import homecolor.SearchHintColor
import homefont.AppFontFamily
import app.customer.address.CustomerAddressDataUiModel
import homemodel.HeaderGradientUiModel
import iconbutton.AstroButtonShape
import iconbutton.AstroButtonSize
import iconbutton.AstroButtonType
import iconbutton.AstroIconButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import modifierext.elevated
import util.formatNumber
import theme.AstroTextSize
import theme.AstroTheme

/**
 * Stays 32dp tall and as wide as its icon and label. The 999dp corner radius is far above half
 * that height, so both ends are fully round. A click reports the koinCount the pill was drawn
 * with.
 */
@Composable
fun KoinEntryPoint(
    modifier: Modifier = Modifier,
    koinCount: Int = 0,
    onClick: (Int) -> Unit = {}
) {
    // clip comes before background and clickable, so both the fill and the press ripple follow the
    // pill outline. testTag gives UI tests a handle on it.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .height(32.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(HeaderContentColor)
            .testTag("homeAstroClubEntryPoint")
            .clickable { onClick(koinCount) }
    ) {
        Row(modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_astro_koin_big),
                contentDescription = "",
            )
            // Any positive count shows the formatted count followed by the text_koin string; for
            // example, 1500 gives formatNumber(1500) and then that word. Zero or a negative count
            // falls back to the text_astro_club label.
            Text(
                text = if (koinCount > 0) "${formatNumber(koinCount)} ${stringResource(R.string.text_koin)}" else stringResource(
                    R.string.text_astro_club
                ),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 4.dp),
                color = AstroTheme.colors.koinLabel,
                textAlign = TextAlign.Center,
                style = AstroTheme.typography.koinLabel
            )
        }
    }
}

/**
 * Fills the width and takes its height from its children. It paints either gradient.colors or the
 * fallback list as a linear gradient, which by default runs from the top-left corner to the
 * bottom-right.
 */
@Composable
fun GradientBackground(
    modifier: Modifier = Modifier,
    gradient: HeaderGradientUiModel = HeaderGradientUiModel(emptyList()),
    bottomHeight: Dp = 0.dp,
    content: @Composable () -> Unit = {}
) {
    // Used when the gradient has no colors of its own
    val defaultColors = listOf(
        Color(0xFF1D1D23),
        Color(0xFF0629A8),
        Color(0xFF9BCFF9),
        Color(0xFF0629A8)
    )
    // The caller's modifier is extended here, so its own modifiers come before the background and
    // before the fill-width and wrap-height modifiers added below.
    val background = if (gradient.colors.isNotEmpty()) {
        modifier.background(Brush.linearGradient(gradient.colors))
    } else {
        modifier.background(Brush.linearGradient(defaultColors))
    }
    Box(
        modifier = background
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Drawn before content, so content lies on top of it. It spans the full width at
        // bottomHeight, so 24.dp leaves the lowest 24dp white behind the content, and the default
        // 0.dp draws nothing. If bottomHeight exceeds the content's height, the outer Box grows to
        // match it.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(bottomHeight)
                .align(Alignment.BottomCenter)
                .background(colorResource(R.color.color_astro_white))
        )
        content()
    }
}

/**
 * Stacks the header rows in a fixed order. The address row, greeting, ticker section and search
 * row are always composed, while state decides which extra pieces appear.
 */
@Composable
fun HomeHeader(
    modifier: Modifier = Modifier,
    addresses: ImmutableList<CustomerAddressDataUiModel> = persistentListOf(),
    onSearchClick: () -> Unit = {},
    onAddressClick: () -> Unit = {},
    customerInfo: CustomerInfo = CustomerInfo(),
    onFavoriteClick: () -> Unit = {},
    onKoinClick: (Int) -> Unit = {},
    unreadChatCount: Int = 0,
    onChatClick: () -> Unit = {},
    koinCount: Int = 0,
    tickers: ImmutableList<TickerAndOrderWidgetModel> = persistentListOf(),
    onOrderWidgetClick: () -> Unit = {},
    hideGreeting: Boolean = false,
    state: AstroBalanceState = AstroBalanceState.Empty,
    onSelectClick: (Int) -> Unit = {},
    onTickerIndexChange: (Int) -> Unit = {},
    onTickerClick: (TickerDataModel) -> Unit = {},
    onTickerShow: (Int) -> Unit = {},
    onTickerLinkClick: (String) -> Unit = {},
    showTickers: Boolean = false
) {
    // Remembered per customerInfo value, so later values of customerInfo are picked up
    val info = remember(customerInfo) { customerInfo }
    // Only the first address is shown. An empty list falls back to a default-constructed
    // CustomerAddressDataUiModel rather than failing.
    val selectedAddress = addresses.firstOrNull() ?: CustomerAddressDataUiModel()
    Column(modifier = modifier.padding(top = 42.dp)) {

        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the address block all the width left after the koin pill. The whole
            // block, label and detail together, is one click target for onAddressClick.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
                    .clickable { onAddressClick() }
            ) {
                Row {
                    if (selectedAddress.isAvm) {
                        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                        Icon(
                            painter = painterResource(R.drawable.ic_avm),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 7.dp),
                            tint = Color.Unspecified
                        )
                    }
                    val label = selectedAddress.label
                    // A blank label, including one made only of spaces, shows the
                    // default_label_address string. Long labels stay on one line and end in an
                    // ellipsis.
                    Text(
                        text = if (label.isBlank()) stringResource(R.string.default_label_address) else label,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AstroTheme.colors.addressLabel,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AstroTheme.typography.addressLabel
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_down_white),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.CenterVertically),
                        tint = AstroTheme.colors.chevron
                    )
                }
                // The detail line is skipped only when the string is empty. A string of spaces is
                // not empty, so it still takes a line.
                if (selectedAddress.detail.isNotEmpty()) {
                    Text(
                        text = selectedAddress.detail,
                        color = AstroTheme.colors.addressDetail,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AstroTheme.typography.addressDetail
                    )
                }
            }
            // The koin pill appears only in the Member state, and its click forwards the count to
            // onKoinClick.
            if (state is AstroBalanceState.Member) {
                KoinEntryPoint(koinCount = koinCount, onClick = { onKoinClick(it) })
            }
        }

        // Shown only when firstName has a non-blank value and hideGreeting is false. When either
        // change hides it, the text fades out linearly over 1500 ms; showing it uses
        // AnimatedVisibility's default enter transition.
        AnimatedVisibility(
            visible = !info.firstName.isNullOrBlank() && !hideGreeting,
            modifier = Modifier.padding(horizontal = 16.dp),
            exit = fadeOut(tween(durationMillis = 1500, easing = LinearEasing))
        ) {
            // Only the first space-separated word is used, so a firstName of "Alpha Beta" gives
            // "Hey Alpha".
            val firstWord = info.firstName?.split(" ")?.firstOrNull()
            Text(
                text = "Hey ${firstWord ?: ""}",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                color = HeaderContentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AstroTheme.typography.greeting
            )
        }

        // state is a parameter, so the is check smart-casts it and state.data can be read
        // directly. The card gets koinCount, the balance value and label, and both click
        // callbacks.
        if (state is AstroBalanceState.Loaded) {
            val balanceLabel = state.data.label
            AstroBalanceCard(
                Modifier
                    .padding(16.dp, 8.dp)
                    .fillMaxWidth(),
                koinCount,
                state.data.value,
                balanceLabel,
                onSelectClick,
                onKoinClick
            )
        }

        // Gets a fresh Modifier, so none of this column's padding is passed on. The addresses,
        // tickers and callbacks are handed over unchanged.
        HomeTickerSection(
            Modifier,
            addresses,
            tickers,
            onOrderWidgetClick,
            onTickerIndexChange,
            onTickerShow,
            onTickerLinkClick,
            onTickerClick,
            showTickers
        )

        Row(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
            // As the only weighted child of its Row, the search bar takes all the width left after
            // the buttons to its right; the value 2f would matter only next to other weights. A
            // click anywhere on the bar calls onSearchClick.
            Row(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(2f)
                    .elevated(2.dp)
                    .height(38.dp)
                    .background(AstroTheme.colors.searchBarBackground, RoundedCornerShape(8.dp))
                    .border(1.dp, AstroTheme.colors.searchBarBorder, RoundedCornerShape(8.dp))
                    .testTag("homeSearchEntryPoint")
                    .clickable { onSearchClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_search_grey),
                    contentDescription = "Search",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .width(24.dp)
                        .height(24.dp),
                    tint = AstroTheme.colors.searchIcon
                )
                Text(
                    text = "Cari produk disini",
                    modifier = Modifier.padding(start = 10.dp),
                    style = TextStyle(
                        color = SearchHintColor,
                        fontSize = AstroTextSize.searchHint,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily
                    )
                )
            }
            // Members get a favorite button and a chat icon. Every other state gets a single chat
            // pill styled like the search bar.
            if (state is AstroBalanceState.Member) {
                AstroIconButton(
                    painterResource(R.drawable.ic_favorite_grey),
                    Modifier.size(38.dp, 38.dp),
                    "Favorite",
                    AstroButtonShape.Rounded,
                    AstroButtonType.SECONDARY_OUTLINE,
                    AstroButtonSize.MEDIUM,
                    onClick = onFavoriteClick
                )
                // A zero-size Spacer padded 4dp on each side leaves an 8dp gap.
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                // The badge is pinned to the top-right corner of this 40 by 38dp Box, on top of
                // the 38dp chat icon.
                Box(modifier = Modifier.size(40.dp, 38.dp)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chat),
                        contentDescription = stringResource(R.string.menu_chat),
                        modifier = Modifier
                            .size(38.dp, 38.dp)
                            .clickable { onChatClick() },
                        tint = Color.White
                    )
                    // The badge appears only for a positive count and prints the number as it is,
                    // so 12 shows "12" inside the 16dp badge.
                    if (unreadChatCount > 0) {
                        Badge(
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.TopEnd)
                        ) {
                            Text(text = unreadChatCount.toString())
                        }
                    }
                }
            } else {
                // Shares the search bar's background, border and 38dp height, and is sized to its
                // icon and label. Its click goes to the same onChatClick as the member chat icon.
                Row(
                    modifier = Modifier
                        .elevated(2.dp)
                        .height(38.dp)
                        .background(AstroTheme.colors.searchBarBackground, RoundedCornerShape(8.dp))
                        .border(1.dp, AstroTheme.colors.searchBarBorder, RoundedCornerShape(8.dp))
                        .clickable { onChatClick() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chat_cs),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(24.dp)
                            .height(24.dp),
                        tint = AstroTheme.colors.searchIcon
                    )
                    Text(
                        text = stringResource(R.string.text_chat_cs),
                        modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                        style = AstroTheme.typography.chatCsLabel
                    )
                }
            }
        }
    }
}

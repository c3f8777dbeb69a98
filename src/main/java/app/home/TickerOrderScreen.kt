/*
 * Builds the top area of the home screen: an address header with a chat button, a balance section,
 * an optional ticker and order widget, and a search entry bar. TickerAndOrderWidget lays these out
 * in a column and wires the caller's callbacks straight into HeaderBar, the aliased ticker widget
 * and SearchBar, so every tap is handed back to the caller. The only state here is derived colour:
 * useLightContent picks light or dark text and icons, and headerContent carries that choice into
 * composition locals for the chat button and balance section.
 */
package app.home

import app.customer.address.CustomerAddressDataUiModel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.IconTextButton
import com.fendavel.shop.R
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import com.fendavel.shop.data.notification.model.TickerDataModel
import format.formatCount
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import resources.localizedString
import section.HeaderSection
import theme.AppColors
import theme.ThemeAccess
import androidx.compose.material3.LocalContentColor as M3ContentColor
import app.cart.ui5.TickerAndOrderWidget as TickerWidget

/**
 * Top-to-bottom order is fixed: spacer, header row, spacer, balance section, optional ticker,
 * search bar; none of the callbacks is invoked here, only passed on.
 */
@Composable
fun TickerAndOrderWidget(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    hideTicker: Boolean = false,
    addresses: ImmutableList<CustomerAddressDataUiModel> = persistentListOf(),
    tickerAndOrderWidgets: ImmutableList<TickerAndOrderWidgetModel> = persistentListOf(),
    headerState: GlobalHomeHeaderUiModel = GlobalHomeHeaderUiModel(),
    useLightContent: Boolean = true,
    showBackButton: Boolean = true,
    onAddressClick: () -> Unit = { },
    onChatClick: () -> Unit = { },
    onSectionClick: (Int) -> Unit = { },
    onSectionAction: (Int) -> Unit = { },
    onSearchClick: () -> Unit = { },
    onOrderClick: () -> Unit = { },
    onOrderItemClick: (Int) -> Unit = { },
    onOrderPageChange: (Int) -> Unit = { },
    onTickerClick: (TickerDataModel) -> Unit = { },
    onBackClick: () -> Unit = { },
) {
    // The chat button and the balance tiles read in the header's title colour: light on a delivery type's dark gradient.
    val headerContent = if (useLightContent) AppColors.titleLight else LocalContentColor.current
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(ThemeAccess.spacing.spaceXs))
        // In a Row, weighted children are measured after unweighted ones, so HeaderBar gets only
        // the width left after the spacer and chat button, and a long address cannot push the chat
        // button off screen.
        Row(modifier = Modifier.padding(horizontal = ThemeAccess.spacing.spaceL)) {
            // Arguments are positional; useLightContent and showBackButton are both Boolean, so
            // swapping them in HeaderBar's signature would still compile but mix up the two flags.
            HeaderBar(
                Modifier.weight(1f),
                useLightContent,
                showBackButton,
                headerState,
                onAddressClick,
                onBackClick,
            )
            Spacer(modifier = Modifier.width(ThemeAccess.spacing.spaceXs))
            // The material3 LocalContentColor is a separate composition local from the material
            // one provided below, so setting one does not change the other. When useLightContent
            // is false, the material value read above is copied into the material3 local here.
            CompositionLocalProvider(M3ContentColor provides headerContent) {
                IconTextButton(
                    text = localizedString(R.string.chat_cs),
                    icon = painterResource(R.drawable.ic_customer_service_filled),
                    onClick = { onChatClick() },
                )
            }
        }
        Spacer(modifier = Modifier.height(ThemeAccess.spacing.spaceXl))
        CompositionLocalProvider(LocalContentColor provides headerContent) {
            // The coin total is passed twice, once raw and once as the string from formatCount.
            HeaderSection(
                Modifier.padding(horizontal = ThemeAccess.spacing.spaceL),
                headerState.astroBalance,
                headerState.totalCoin,
                formatCount(headerState.totalCoin),
                onSectionClick,
                onSectionAction,
            )
        }
        // With hideTicker true the ticker widget is skipped entirely, so addresses and
        // tickerAndOrderWidgets go unused.
        if (!hideTicker) {
            // TickerWidget is an import alias for the cart package's TickerAndOrderWidget. It
            // keeps that call apart from this function of the same name. Its location flag
            // receives isLoading.
            TickerWidget(
                Modifier.padding(top = ThemeAccess.spacing.spaceM),
                addresses,
                tickerAndOrderWidgets,
                onOrderClick,
                onOrderItemClick,
                onOrderPageChange,
                onTickerClick = onTickerClick,
                showLocationFlag = isLoading,
            )
        }
        // The two padding calls stack: horizontal insets first, then top and bottom, which
        // together form the outer gap around the bordered bar.
        SearchBar(
            modifier = Modifier
                .padding(horizontal = ThemeAccess.spacing.spaceL)
                .padding(top = ThemeAccess.spacing.spaceM, bottom = ThemeAccess.spacing.spaceL),
            onClick = onSearchClick,
        )
    }
}

/**
 * Unlike the other callbacks, onBackClick has no default, so every caller must supply it even when
 * showBackButton is false.
 */
@Composable
fun HeaderBar(
    modifier: Modifier = Modifier,
    useLightContent: Boolean = true,
    showBackButton: Boolean = true,
    headerState: GlobalHomeHeaderUiModel = GlobalHomeHeaderUiModel(),
    onAddressClick: () -> Unit = { },
    onBackClick: () -> Unit,
) {
    // The text, the chevron and the back arrow all follow useLightContent, so they share one
    // contrast in either mode.
    val textColor = if (useLightContent) ThemeAccess.colors.titleLight else ThemeAccess.colors.titleDark
    val iconTint = if (useLightContent) ThemeAccess.colors.iconLight else ThemeAccess.colors.iconDark
    Row(modifier = modifier) {
        // When showBackButton is false the arrow and its end padding are dropped, and the address
        // column starts at the row's start edge.
        if (showBackButton) {
            // padding comes before clickable in the chain, so the tap target is only the icon
            // itself, not the end gap beside it.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = ThemeAccess.spacing.spaceM)
                    .align(Alignment.CenterVertically)
                    .clickable { onBackClick() },
                tint = iconTint,
            )
        }
        // Only the label row is clickable; the address line below sits outside it and does not
        // open the address selection.
        Column {
            // Title row opens the address selection
            Row(modifier = Modifier.clickable { onAddressClick() }) {
                // softWrap false with maxLines 1 keeps the label on one line and cuts long text
                // with an ellipsis instead of wrapping.
                Text(
                    text = headerState.labelAddress,
                    modifier = Modifier,
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = ThemeAccess.typography.title,
                )
                Spacer(modifier = Modifier.width(ThemeAccess.spacing.spaceXxs))
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down_white),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = iconTint,
                )
            }
            // The full address is shown in caption style under the label, also clipped to one
            // ellipsized line.
            Text(
                text = headerState.address,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = ThemeAccess.typography.caption,
            )
        }
    }
}

/**
 * Draws a search field look-alike with no text input; the whole bar is one tap target that calls
 * onClick.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    // The 8dp unit serves as both the corner radius and the gap between the search icon and the
    // hint text.
    val baseUnit = 8.dp
    // The clickable modifier comes before the padding, so taps register across the whole
    // bordered 42dp bar, not only inside the padded area. Border and background share one
    // RoundedCornerShape so the fill stays inside the outline.
    Row(
        modifier = modifier
            .border(1.dp, ThemeAccess.colors.searchBorder, RoundedCornerShape(baseUnit))
            .fillMaxWidth()
            .height(42.dp)
            .background(ThemeAccess.colors.searchBackground, RoundedCornerShape(baseUnit))
            .clickable { onClick() }
            .padding(
                start = ThemeAccess.spacing.spaceXs,
                top = ThemeAccess.spacing.spaceS,
                end = ThemeAccess.spacing.spaceXs,
                bottom = ThemeAccess.spacing.spaceS,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative; the hint text beside it gives
        // the bar its meaning.
        Icon(
            painter = painterResource(R.drawable.ic_search_filled),
            contentDescription = null,
            tint = ThemeAccess.colors.searchIcon,
        )
        Spacer(modifier = Modifier.width(baseUnit))
        // The hint is a localized static string, not an editable value, so typing is left to
        // whatever screen onClick opens.
        Text(
            text = localizedString(R.string.home_search_label),
            color = ThemeAccess.colors.searchHint,
            style = ThemeAccess.typography.body,
        )
    }
}

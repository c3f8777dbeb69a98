/*
 * Lays out the account menu as one scrolling list: a coin and balance card, a PIN prompt, a
 * referral banner, then one row per settings entry. All state and callbacks come from the caller,
 * and this function keeps no state of its own. Its job is to decide which callback reaches which
 * child slot.
 */
package account

import account.address.ui.CoinCard
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.customer.address2.CustomerAddressUiModel
import app.state3.AstroBalanceState
import app.state3.CoinBalanceResult
import app.state3.CoinResult
import app.state3.DataResult
import app.state3.ProductDetailResult
import app.state3.SimpleResult
import account.address.ui.MenuItem
import account.address.ui.ReferralScreen
import app.state3.TickerState

/**
 * Every parameter after customerAddress has a default, so a caller that passes only the state
 * objects gets no-op handlers and an astra balance of Loading.
 */
@Composable
fun AccountMenuContent(
    coinState: CoinResult,
    balanceState: CoinBalanceResult,
    currentState: DataResult,
    referralState: ProductDetailResult,
    menuState: MenuState,
    pinState: SimpleResult,
    tickerState: TickerState,
    customerAddress: CustomerAddressUiModel,
    modifier: Modifier = Modifier,
    astraBalance: AstroBalanceState = AstroBalanceState.Loading,
    onBalanceItemClick: (Int) -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    onRefresh: () -> Unit = {},
    onCopy: () -> Unit = {},
    onShare: () -> Unit = {},
    onRetry: () -> Unit = {},
    onNavigateToSecurity: () -> Unit = {},
    onApplyPin: () -> Unit = {},
) {
    // The 14 dp top padding is chained after the caller's modifier, so it adds to any padding
    // passed in.
    LazyColumn(
        modifier = modifier.padding(top = 14.dp),
    ) {
        item {
            // Callbacks go to slots whose names differ from theirs: the card's add-location slot
            // fires onRefresh, and its show-balance slot fires onRetry.
            CoinCard(
                coinState = coinState,
                balanceState = balanceState,
                currentState = currentState,
                tickerState = tickerState,
                customerAddress = customerAddress,
                astroVisibility = astraBalance,
                onAddNewLocation = onRefresh,
                onEditLocation = onBalanceItemClick,
                onDepositClick = onCopy,
                onWithdrawClick = onShare,
                onShowBalance = onRetry,
            )
        }
        item {
            AddPin(
                customerAddress = customerAddress,
                onClick = onApplyPin
            )
        }
        item {
            ReferralScreen(
                referralState = referralState,
                onBannerClick = onNavigateToSecurity
            )
        }
        // Each settings entry becomes one row, and every row shares the same pinState and
        // onItemClick; an empty list leaves only the three fixed items above.
        items(menuState.settingMenuList) {
            MenuItem(
                menuItem = it,
                simpleResult = pinState,
                onClick = onItemClick
            )
        }
    }
}

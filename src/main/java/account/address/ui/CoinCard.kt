/*
 * Renders an account card as an address header followed by a balance area. The header follows
 * currentState: a successful load shows the first name (or "-" if it is null), an empty result
 * shows "-", and a failure shows no header. The balance area follows astroVisibility:
 * ShowAstroBalance hands the coin and astro amounts to BalanceSection, Hidden falls back to
 * showAccountBalance, and any other state shows nothing. Every callback defaults to a shared no-op
 * object, so callers pass only the ones they use.
 */
package account.address.ui

import alerts.BalanceSection
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.customer.address2.CustomerAddressUiModel
import app.state3.AstroBalanceState
import app.state3.CoinBalanceResult
import app.state3.CoinResult
import app.state3.DataResult
import app.state3.TickerState

@Composable
fun CoinCard(
    coinState:           CoinResult,
    balanceState:        CoinBalanceResult,
    currentState:        DataResult,
    tickerState:         TickerState,
    customerAddress:     CustomerAddressUiModel,
    modifier:            Modifier = Modifier,
    astroVisibility:     AstroBalanceState = AstroBalanceState.Loading,
    onAddNewLocation:    () -> Unit = NoOpAction,
    onEditLocation:      (Int) -> Unit = NoOpIntAction,
    onDepositClick:      () -> Unit = NoOpAction2,
    onWithdrawClick:     () -> Unit = NoOpAction3,
    onShowBalance:       () -> Unit = NoOpAction4,
) {
    when (currentState){
        is DataResult.Fail -> Unit
        // onEditLocation is passed only in the Success branch, not here.
        DataResult.Empty -> CustomerAddressSection(customerAddress, tickerState, "-", onClick = onAddNewLocation)
        is DataResult.Success -> CustomerAddressSection(
            customerAddress,
            tickerState,
            currentState.data.firstName?:"-",
            onClick = onAddNewLocation,
            onTickerClick = onEditLocation
        )
        else -> Unit
    }
    // With the default Loading state neither branch matches, so no balance is shown.
    when (astroVisibility) {
        is AstroBalanceState.ShowAstroBalance -> {
            // Any coin result other than Success is shown as 0.
            val dollars = coinState.let { if(it is CoinResult.Success) it.coin else 0 }

            BalanceSection(
                modifier          = Modifier.padding(horizontal = 16.dp),
                koinBalance       = dollars,
                astroBalance      = astroVisibility.data.astroBalance,
                astroBalanceText  = astroVisibility.data.astroBalanceFmt,
                onAstroClick      = { onWithdrawClick() },
                onKoinClick       = { onDepositClick() }
            )
        }
        is AstroBalanceState.Hidden -> {
            // balanceState is read only in this branch.
            showAccountBalance(coinState, balanceState, onCoinClick = onDepositClick, onBalanceClick = onShowBalance)
        }
        else -> Unit
    }
}

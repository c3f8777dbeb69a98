package app.cart.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.CoinRedeemResult
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.LoyaltyProductState
import app.rewards.ui.LoyaltyComponent
import com.fendavel.shop.data.loyalty.model.ProductModel

/**
 * The cart's loyalty row. The coin hint pops up only for a customer whose coins loaded, while the
 * row is at least half on screen and the tooltip is still to be shown. Expanding, viewing and
 * adding a product are tracked with the customer's coins.
 */
@Composable
fun LoyaltySection(
    coinResult: CoinRedeemResult,
    state: LoyaltyProductState,
    onSeeAllClick: () -> Unit,
    isSectionVisible: State<Boolean>,
    showTooltip: State<Boolean>,
    isExpanded: State<Boolean>,
    customerCoins: State<Int>,
    viewModel: LoyaltyCartViewModel,
    tracker: CartAnalyticsViewModel,
    onDetailClick: () -> Unit,
    onProductSelected: (ProductModel) -> Unit,
) {
    val coins = customerCoins.value
    LoyaltyComponent(
        showHint = isSectionVisible.value && showTooltip.value,
        isLoggedIn = coinResult is CoinRedeemResult.Success,
        coinValue = coins,
        isDetailed = isExpanded.value,
        state = state,
        onExpandedChange = remember(viewModel, tracker) { LoyaltyExpandToggleLambda(viewModel, tracker) },
        onItemClick = remember(viewModel, coins, tracker) { CartItemUpdateLambda(viewModel, coins, tracker) },
        onDetailClick = onDetailClick,
        onSeeAllClick = onSeeAllClick,
        onProductSelected = remember(onProductSelected, viewModel, coins, tracker) {
            ProductSelectHandler(onProductSelected, viewModel, coins, tracker)
        },
    )
}

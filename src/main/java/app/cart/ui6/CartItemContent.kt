/*
 * Composes one loyalty row in a lazy list from a coin-redeem result, a product state holder and
 * four Compose State values. The campaign id is read from the result once and handed to the
 * analytics and selection callback objects, which wrap the loyalty and analytics view models. The
 * plain onClick goes straight through as the terms click.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.CoinRedeemResult
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.LoyaltyProductState
import util.orZero
import app.rewards.ui.LoyaltyComponent
import com.fendavel.shop.data.loyalty.model.ProductModel

internal class CartItemContent(
    private val itemState: CoinRedeemResult,
    private val stateHolder: LoyaltyProductState,
    private val onClick: () -> Unit,
    // Composition flags captured from the enclosing call
    private val flags: Int,
    private val isCheckedState: State<Boolean>,
    private val isLoadingState: State<Boolean>,
    private val isErrorState: State<Boolean>,
    private val quantityState: State<Int>,
    private val viewModel: LoyaltyCartViewModel,
    private val cartHandler: CartAnalyticsViewModel,
    private val onRemove: () -> Unit,
    private val onProductSelected: (ProductModel) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Any result other than Success leaves the coin null before orZero, so the callbacks are
        // still built with a campaign id.
        val itemData = itemState as? CoinRedeemResult.Success
        val campaignId = itemData?.coin.orZero()

        // Reading each State's value during composition ties this row to it, so a change to any of
        // the four recomposes the row.
        val isChecked = isCheckedState.value
        val isLoading = isLoadingState.value
        val isError = isErrorState.value
        val quantity = quantityState.value

        // The callback objects are built again on every call of invoke, not remembered, and each
        // is bound to the same campaignId.
        LoyaltyComponent(
            isLoading = isLoading,
            isError = isError,
            stateHolder = stateHolder,
            quantity = quantity,
            isChecked = isChecked,
            onApply = DeliveryToggleHandler(viewModel),
            onSelect = DeliveryItemSelectionHandler(
                viewModel = viewModel,
                campaignId = campaignId,
                cartHandler = cartHandler
            ),
            onProductClick = TrackLoyaltyProductClick(
                cartHandler = cartHandler,
                campaignId = campaignId
            ),
            onCheckedChange = ApplyToggleState(viewModel),
            onSeeAllClick = TrackSeeAllClick(
                onRemove = onRemove,
                cartHandler = cartHandler,
                campaignId = campaignId
            ),
            onTncClick = onClick,
            onProductSelected = OnProductSelected(
                onProductSelected = onProductSelected,
                viewModel = viewModel,
                campaignId = campaignId,
                cartHandler = cartHandler
            ),
        )
    }
}

/*
 * Shows a horizontally scrolling row of loyalty products with pull-to-refresh and a checkout bar.
 * LoyaltyProductsPanel turns each ProductModel into a ProductUiModel and draws it through
 * LoyaltyCartModifyPanel, which wraps LoyaltyItem in an elevated card. Cart changes and taps go
 * back out through the caller's callbacks. The checkout bar depends on cartResult, and a failed
 * cart update shows a toast.
 */
package app.loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import loyalty.LoyaltyItem
import ui.model.ProductUiModel
import app.loyalty5.CartResult
import app.loyalty5.UpdateCartResult
import app.loyalty4.LoyaltyCheckoutSection
import toast.AppToast
import com.google.accompanist.swiperefresh.SwipeRefresh as RefreshLayout
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState as rememberRefreshState
import theme.AppTheme
import util.ValueUtils

/**
 * Its three Int arguments go to LoyaltyItem's position, totalCoin and usedCoin in that order, and
 * onModify and onSelect are passed on unchanged.
 */
@Composable
public fun LoyaltyCartModifyPanel(quantity: Int, minQuantity: Int, maxQuantity: Int, uiModel: ProductUiModel, modifier: Modifier = Modifier, onModify: (CartModifyModel, Loyalty) -> Unit = { _, _ -> }, onSelect: (ProductUiModel) -> Unit = {}) {
    Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), elevation = 4.dp) {
        // Every item gets the same 216 by 110 dp size, so cards line up in the row whatever their
        // content.
        LoyaltyItem(position = quantity, totalCoin = minQuantity, usedCoin = maxQuantity, data = uiModel, modifier = Modifier.height(216.dp).width(110.dp), onCartModify = onModify, onClick = onSelect)
    }
}

@Composable
public fun LoyaltyProductsPanel(modifier: Modifier = Modifier, onDismiss: () -> Unit = {}, onRetry: () -> Unit = {}, onCartModify: (CartModifyModel, Loyalty) -> Unit = { _, _ -> }, onCheckout: () -> Unit = {}, products: ImmutableList<ProductModel> = persistentListOf(), onItemsChange: (List<ProductModel>) -> Unit = {}, gridColumns: Int? = 0, title: String = "", updateResult: UpdateCartResult = UpdateCartResult.Empty, cartResult: CartResult = CartResult.Loading, minQuantity: Int? = 0, onProductTap: (ProductUiModel) -> Unit = {}) {
    // The bottom bar stays empty unless cartResult is Success, so Loading or any other state shows
    // no checkout.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        bottomBar = {
            if (cartResult is CartResult.Success) {
                // Points count cart lines across all three lists. For example, if orZero yields 2,
                // 1 and 0 for carts, loyaltyCart and loyaltyCartSpecial, points is 3.
                val totalRewards = ValueUtils.orZero(cartResult.data.carts?.size) + ValueUtils.orZero(cartResult.data.loyaltyCart?.size) + ValueUtils.orZero(cartResult.data.loyaltyCartSpecial?.size)
                // Regular carts alone never show checkout: with counts 4, 0 and 0 the bar stays
                // empty even though points would be 4.
                if (ValueUtils.orZero(cartResult.data.loyaltyCart?.size) > 0 || ValueUtils.orZero(cartResult.data.loyaltyCartSpecial?.size) > 0) {
                    LoyaltyCheckoutSection.showCheckout(points = totalRewards, coins = cartResult.data.totalPriceAstroCoin, onClick = onCheckout)
                }
            }
        }
    ) { padding ->
        val refreshState = rememberRefreshState(false)
        // Pulling down calls onRetry. The refresh state is created as not refreshing, and nothing
        // here changes it.
        RefreshLayout(state = refreshState, onRefresh = { onRetry() }, modifier = Modifier.padding(padding).background(AppTheme.colors.background)) {
            // The caller's modifier goes on the row itself, while the Scaffold padding goes on the
            // refresh layout around it.
            LazyRow(modifier = modifier) {
                // Each product's list index is passed as the first argument, and gridColumns and
                // minQuantity are the same next two arguments for every item.
                itemsIndexed(products) { index, product ->
                    LoyaltyCartModifyPanel(
                        index,
                        ValueUtils.orZero(gridColumns),
                        ValueUtils.orZero(minQuantity),
                        ProductUiModel(
                            id = product.id,
                            productId = product.productId,
                            imageUrl = product.imageUrl,
                            name = product.name,
                            coin = product.coin,
                            coinProgress = product.coinProgress,
                            coinProgressLabel = product.coinProgressLabel,
                            quota = product.quota,
                            productStock = product.productStock,
                            discountPercentage = product.discountPercentage,
                            originalCoin = product.originalCoin,
                            status = product.status,
                            productQuantity = product.productQuantity,
                            productLocationId = product.productLocationId
                        ),
                        onModify = onCartModify,
                        onSelect = onProductTap
                    )
                }
            }
        }
    }
    // This is checked after the Scaffold on each composition and does not depend on cartResult, so
    // a failed update shows its message even while the cart is loading.
    if (updateResult is UpdateCartResult.Fail) {
        AppToast.Show(updateResult.message, 1)
    }
}

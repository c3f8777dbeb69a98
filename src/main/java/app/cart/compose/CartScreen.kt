/*
 * Builds the cart screen as a Compose Scaffold: a top navigation bar, a voucher progress bar at
 * the bottom, a pull-to-refresh product list delegated to CartContent, and a CartBar overlay for
 * the items in the cart. Cart items come from CartState and paged products come from
 * ProductsState. Both are turned into remembered derived states here and passed down. Several
 * remembered MutableState holders (title, favorites, selected index, shown ids, refresh flag) are
 * handed to CartContent as state objects rather than values, so the screen and CartContent share
 * one copy across recompositions. The voucher bar reports its measured height, and that height
 * becomes the CartBar's bottom padding.
 */
package app.cart.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.state4.CartState
import com.fendavel.shop.data.cart.model.toCartDataModel
import app.product.ui.ProductUiModel
import app.product.ui.VoucherGimmickUiModel
import app.home.state.HomeAction
import app.cart.presentation.ProductsState
import app.home.state.UiEffect
import app.cart.viewmodel.CartProductViewModel
import cart.CartViewModel
import app.dlp.ui.DynamicChannelDataModel2
import app.product.compose.CartBar
import app.product.compose.CartBarState
import app.product.compose.VoucherGimmickBar
import app.ui.toolbar.TopNavigationBar
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.model.toCartDataModels
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.compose.koinViewModel

/**
 * The opt-in is needed because LocalSoftwareKeyboardController is read further down.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CartScreen(
    modifier: Modifier = Modifier,
    state: UiEffect = UiEffect.None,
    productState: ProductsState = ProductsState.Idle,
    cartState: CartState = CartState.Idle,
    voucherGimmick: VoucherGimmickUiModel = VoucherGimmickUiModel(),
    cartBarState: CartBarState = CartBarState.Hidden,
    isLoyaltyRequired: Boolean = false,
    onCheckoutClick: () -> Unit = {},
    onPaymentMethodTypeClick: (HomeAction) -> Unit = {},
    onAddToCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = { _, _, _, _ -> },
    onSelectItem: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = { _, _, _ -> },
    removeFromCart: (Int, String, ProductUiModel) -> Unit = { _, _, _ -> },
    onToggleFavorite: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onThemeClick: (DynamicChannelDataModel2?) -> Unit = {},
    onVoucherClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    showAvailableFilter: Boolean = false,
    isSellerInfoVisible: Boolean = false,
) {
    // The same state object is handed to CartContent as title, so the top bar shows whatever text
    // CartContent writes into it.
    val failedMessage = remember {
        mutableStateOf("")
    }
    // Entries put into the map in place do not notify Compose. Only assigning a new map to value
    // does.
    val favoriteMap = remember {
        mutableStateOf(mutableMapOf<String, Boolean>())
    }

    // This starts as true. Inside this function it is only passed on to CartContent as
    // isRefreshItem.
    val isRefreshItem = remember {
        mutableStateOf(true)
    }

    // Keyed on cartState, so the list is rebuilt only when a different cartState arrives. A Loaded
    // state maps its items through toCartDataModels and then toCartDataModel each; every other
    // state yields an empty list.
    val cart2DMOS = remember(cartState) {
        derivedStateOf {
            if (cartState is CartState.Loaded) {
                cartState.cartData.items.map { it }.toCartDataModels().map { it.toCartDataModel() }
            } else {
                emptyList()
            }
        }
    }

    // Any state other than Success falls back to a flow with one empty PagingData, so the list
    // renders no products while idle, loading or failed.
    val validState by remember(productState) {
        derivedStateOf {
            when (productState) {
                is ProductsState.Success -> productState.products
                else -> flowOf(PagingData.empty())
            }
        }
    }

    // Because validState is keyed on productState, a new Success swaps the flow that is collected
    // here into LazyPagingItems.
    val items = validState.collectAsLazyPagingItems()

    // This is true while either the initial refresh or an append is loading. Prepend loading is
    // not counted.
    val isItemLoading = remember(items) {
        derivedStateOf {
            items.loadState.refresh is LoadState.Loading || items.loadState.append is LoadState.Loading
        }
    }

    // This stays at 0.dp until VoucherGimmickBar reports a height. For example, a reported 72.dp
    // makes CartBar's bottomPadding 72.dp on the next recomposition.
    val paddingBottomValue = remember {
        mutableStateOf(0.dp)
    }
    val onBottomBarSizeChanged: (Dp) -> Unit = { height ->
        paddingBottomValue.value = height
    }
    // This starts at -1 and is passed as selectedIndex. CartContent receives the state holder
    // itself, so any change it makes persists across recompositions.
    val innerBottom = remember {
        mutableStateOf(-1)
    }

    // Both ViewModels are resolved through Koin and scoped to the current ViewModelStoreOwner.
    // They are only forwarded to CartContent.
    val cartViewModel = koinViewModel<CartViewModel>()
    val productViewModel = koinViewModel<CartProductViewModel>()

    // statusBarsPadding is applied after fillMaxSize, so the whole Scaffold sits below the status
    // bar.
    Scaffold(
        modifier = modifier.fillMaxSize().statusBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = failedMessage.value,
                onBackClick = onBackClick,
            )
        },
        bottomBar = {
            VoucherGimmickBar(
                icons = voucherGimmick.icons.toImmutableList(),
                title = voucherGimmick.title,
                progress = voucherGimmick.progress,
                isEnabled = voucherGimmick.isEnabled,
                subtitle = voucherGimmick.subtitle,
                description = voucherGimmick.description,
                ctaText = voucherGimmick.ctaText,
                onSizeChanged = onBottomBarSizeChanged,
                onClick = { onVoucherClick() },
            )
        },
    ) { paddingValues ->
        val listState = rememberLazyListState()
        // Keyed on the effect's hash code so that a new effect value is re-evaluated. The refresh
        // indicator shows for every effect except UiEffect.None.
        val isRefreshing by remember(state.hashCode()) {
            derivedStateOf { state !is UiEffect.None }
        }
        // rememberSwipeRefreshState keeps one state object and updates its isRefreshing flag on
        // each recomposition.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
        // These id lists live inside the Scaffold content, so they are kept across recompositions
        // but reset if this content leaves the composition.
        val shownProductIds = remember {
            mutableStateOf(ArrayList<String>())
        }
        val shownCartItemIds = remember {
            mutableStateOf(ArrayList<String>())
        }

        // A pull gesture calls onRefresh. The spinner then stays visible while state is not
        // UiEffect.None.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The column count is fixed at 3. cartItems and isItemLoading are passed as State
            // objects, so CartContent reads their current values when it recomposes.
            CartContent(
                paddingValues = paddingValues,
                listState = listState,
                cartViewModel = cartViewModel,
                title = failedMessage,
                items = items,
                onPaymentMethodTypeClick = onPaymentMethodTypeClick,
                onToggleFavorite = onToggleFavorite,
                onThemeClick = onThemeClick,
                onLoadMore = onLoadMore,
                showAvailableFilter = showAvailableFilter,
                cartItems = cart2DMOS,
                productViewModel = productViewModel,
                onAddToCart = onAddToCart,
                selectedIndex = innerBottom,
                onSelectItem = onSelectItem,
                shownProductIds = shownProductIds,
                removeFromCart = removeFromCart,
                favoriteMap = favoriteMap,
                isSellerInfoVisible = isSellerInfoVisible,
                isRefreshItem = isRefreshItem,
                isItemLoading = isItemLoading,
                columnCount = 3,
                shownCartItemIds = shownCartItemIds,
            )
        }

        // Hide the software keyboard whenever the flag switches on
        val keyboardController = LocalSoftwareKeyboardController.current
        // The effect restarts whenever isLoyaltyRequired changes, including at first composition
        // if the flag is already true. A null keyboard controller makes the call a no-op.
        LaunchedEffect(isLoyaltyRequired) {
            if (isLoyaltyRequired) {
                keyboardController?.hide()
            }
        }

        // Placed after SwipeRefresh in the same content, so it draws on top of the list. Quantity
        // changes always pass false as the last onAddToCart argument. Dismissing the bar does not
        // trigger the checkout callback.
        CartBar(
            modifier = Modifier,
            state = cartBarState,
            cartItems = cart2DMOS.value.toPersistentList(),
            onItemClick = { item -> onSelectItem(item.changeCartParam, item.weight, item.product) },
            onQuantityChange = { param, weight, product -> onAddToCart(param, weight, product, false) },
            onToggleFavorite = onToggleFavorite,
            onCheckoutClick = { onCheckoutClick() },
            isLoyaltyRequired = isLoyaltyRequired,
            onDismiss = { _ -> },
            bottomPadding = paddingBottomValue.value,
        )
    }
}

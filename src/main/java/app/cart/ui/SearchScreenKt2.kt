/*
 * Builds two Compose views: a lazy list that turns keyword and category loading states into rows,
 * and a search screen that wraps a result area and a bottom bar in a themed Scaffold. SearchScreen
 * takes its states and callbacks from the caller and turns the order-setting and cart states into
 * derived values that fall back to empty when not loaded. It also holds several remembered
 * MutableState holders. It passes everything, holders included, by position to
 * SearchResultsContent, and the Scaffold's content padding goes to the function that call returns.
 * The only state written in this file is the bottom bar height, set through a remembered callback.
 */
package app.cart.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.discount3.BottomBarInfo
import app.discount3.ProductUiModel
import app.search.BottomSheetState as SearchBarState
import app.search.SearchProductState
import app.shop.mapper.ModelMappers
import alerts.ProductsState
import cart.CartMode
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.data.search.popular.model.KeywordModel
import com.fendavel.shop.feature.search.view.presentation.AutoCompleteState
import com.fendavel.shop.feature.search.view.presentation.CartState
import com.fendavel.shop.feature.search.view.presentation.CategoryState
import com.fendavel.shop.feature.search.view.presentation.KeywordState
import com.fendavel.shop.feature.search.view.presentation.OrderSettingState
import com.fendavel.shop.feature.search.view.presentation.ProductListState
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import filter.FilterUiState
import filter.SortOption
import theme.AppColors
import theme.AppTheme

/**
 * Emits rows in a fixed order: a keyword row, a SpacedItem row that always appears, then category
 * rows. Idle or other states of either input add nothing, so with both idle the list holds only
 * the SpacedItem row. Every callback defaults to a no-op, so a caller can pass just the states.
 */
@Composable
fun SearchSuggestions(
    modifier: Modifier = Modifier,
    keywordState: KeywordState = KeywordState.KeywordIdle,
    categoryState: CategoryState = CategoryState.CategoryIdle,
    onKeywordClick: (KeywordModel) -> Unit = {},
    onShowAll: () -> Unit = {},
    onExpand: () -> Unit = {},
    onCategoryClick: (CategoryModel) -> Unit = {}
) {

    // The caller's modifier comes first and fillMaxSize is added after it, so the list always
    // tries to take all the space the parent allows.
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {

        // Loading and Loaded each add exactly one item and get the same keyword-click and show-all
        // callbacks. Only the Loaded branch also receives the state that carries the data.
        when (keywordState) {
            is KeywordState.KeywordLoading -> item {
                KeywordListItem(onKeywordClick, onShowAll)
            }
            is KeywordState.KeywordLoaded -> item {
                KeywordItem(keywordState, onKeywordClick, onShowAll)
            }
            else -> Unit
        }

        item {
            // Added in every case, between the two sections, and the only place onExpand is passed
            // on.
            SpacedItem(onExpand)
        }

        // Loaded adds one lazy item per category, so five categories give five items with indices
        // 0 to 4. Each item gets its index plus the whole list rather than a single entry. Loading
        // adds one placeholder, not one per expected row.
        when (categoryState) {
            is CategoryState.CategoryLoading -> item {
                CategoryPlaceholderItem()
            }
            is CategoryState.CategoryLoaded -> items(categoryState.data.size) { index ->
                CategoryItems(index, categoryState.data, onCategoryClick)
            }
            else -> Unit
        }
    }
}

/** A grey bar standing in for a category row while the categories load. */
@Composable
private fun LazyItemScope.CategoryPlaceholderItem() {
    // Padding comes before the size and background, so the grey fill covers only the inner 40 dp
    // strip. The 16 dp side margins and 8 dp top and bottom margins stay uncoloured.
    Box(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(40.dp)
            .background(AppColors.divider)
    )
}

/**
 * Every parameter has a default, so the screen can be called with none. Inputs are forwarded
 * unchanged; this function adds only the derived cart and order-setting values and the remembered
 * holders.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    searchBarState: SearchBarState = SearchBarState(),
    productFilterState: BottomBarInfo = BottomBarInfo(),
    autoCompleteState: AutoCompleteState = AutoCompleteState.Loading,
    cartState: CartState = CartState.InitialCart,
    pageUiState: OrderSettingState = OrderSettingState.OrderSettingIdle,
    filterState: KeywordState = KeywordState.KeywordIdle,
    sortState: CategoryState = CategoryState.CategoryIdle,
    searchResultState: FilterUiState = FilterUiState(),
    promotionState: ProductsState = ProductsState.Idle,
    isFeatureVisible: Boolean = false,
    onAddressClick: () -> Unit = {},
    customerAddress: CustomerAddress = CustomerAddress(),
    onVoucherClick: (SearchEvent) -> Unit = {},
    onBackClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onFilterClick: (Int, String, Boolean) -> Unit = { _, _, _ -> },
    onSortClick: (String, SortOption, Boolean) -> Unit = { _, _, _ -> },
    onClearClick: (String) -> Unit = {},
    onVoucherApplied: (SearchEvent) -> Unit = {},
    isAddressSheetVisible: Boolean = false,
    onAddressSheetDismiss: () -> Unit = {},
    isSearchEnabled: Boolean = false,
    onProductImpression: (ProductUiModel) -> Unit = {},
    onProductClick: (String, ProductUiModel, String) -> Unit = { _, _, _ -> },
    onShowDialog: () -> Unit = {},
    onCrossSellImpression: (ProductUiModel, String) -> Unit = { _, _ -> },
    onRecommendationImpression: (ProductUiModel, String) -> Unit = { _, _ -> },
    onLoadMore: () -> Unit = {},
    onRetry: () -> Unit = {},
    onKeywordChange: (String) -> Unit = {},
    onKeywordSubmit: (String) -> Unit = {},
    onSuggestionClick: (String) -> Unit = {},
    onCartClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onCategoryClick: (CategoryModel) -> Unit = {},
    layoutConfig: SearchProductState = SearchProductState(),
    voucherState: ProductListState = ProductListState.IdleState,
    cartMode: CartMode = CartMode.NONE,
    onModeChange: (CartMode) -> Unit = {},
) {

    // The type is nullable and the value is passed on as it is, null included.
    val platformState = LocalSoftwareKeyboardController.current

    // Any state other than Loaded falls back to an empty OrderSettingDataModel, so the content always
    // receives a value. The key re-creates the derived state whenever the order-setting state changes.
    val orderSetting = remember(pageUiState) {
        // The lambda reads no snapshot state, so it never recomputes on its own; a new value comes
        // only from the remember key.
        derivedStateOf {
            (pageUiState as? OrderSettingState.OrderSettingLoaded)?.orderSetting ?: OrderSettingDataModel()
        }
    }

    // This holder and the five that follow start empty or false and survive recomposition, and
    // nothing in this file writes them. They go to the content as MutableState objects, so reads
    // and writes there share one value.
    val selectedTitle = remember { mutableStateOf("") }

    val isEnabled = remember { mutableStateOf(false) }

    val isExpanded = remember { mutableStateOf(false) }

    val isRefreshing = remember { mutableStateOf(false) }

    val queryState = remember { mutableStateOf("") }

    val hasMore = remember { mutableStateOf(false) }

    // Keyed on the cart state's hash code, so a state with a different hash rebuilds the list. A
    // LoadedCart with three instant-cart entries yields three summaries through
    // ModelMappers.toCartSummary; any other state, or a null list, yields an empty list.
    val cartItems = remember(cartState.hashCode()) {
        derivedStateOf {
            val items = (cartState as? CartState.LoadedCart)?.instantCart
            (items ?: emptyList()).map { ModelMappers.toCartSummary(it) }
        }
    }

    // Same keying and empty fallback as cartItems, but over the super cart.
    val secondaryCartItems = remember(cartState.hashCode()) {
        derivedStateOf {
            val items = (cartState as? CartState.LoadedCart)?.superCart
            (items ?: emptyList()).map { ModelMappers.toCartSummary(it) }
        }
    }

    // Height reported by the bottom bar, handed on to the content
    val bottomBarHeight = remember { mutableStateOf(0.dp) }

    // Keyed on the holder, which is itself remembered, so the same lambda is reused across
    // recompositions and the bottom bar is not handed a new callback each time.
    val onBottomBarHeightChanged = remember(bottomBarHeight) {
        { height: Dp -> bottomBarHeight.value = height }
    }

    AppTheme {

        // The test tag lets UI tests find the screen root. The bottom bar receives the height
        // callback, which fills bottomBarHeight, and that holder is then passed to the content.
        Scaffold(
            modifier = modifier.testTag("searchScreen"),
            bottomBar = {
                SearchBottomBar(productFilterState, onBottomBarHeightChanged, onCartClick)
            }
        ) {

            // Arguments are positional, so their order must match the parameter list of
            // SearchResultsContent. Several share a type, such as three Boolean flags and many
            // callbacks, so swapping them would still compile. The call returns a function, which
            // is then invoked with the Scaffold's content padding.
            SearchResultsContent(
                onKeywordSubmit,
                selectedTitle,
                isFeatureVisible,
                platformState,
                promotionState,
                onVoucherClick,
                orderSetting,
                isExpanded,
                queryState,
                onBackClick,
                onProductClick,
                onSuggestionClick,
                isEnabled,
                onClearClick,
                filterState,
                onCartClick,
                onVoucherApplied,
                autoCompleteState,
                sortState,
                onModeChange,
                voucherState,
                onLoginClick,
                searchResultState,
                onLoadMore,
                onCategoryClick,
                onFilterClick,
                onSortClick,
                customerAddress,
                layoutConfig,
                onRetry,
                searchBarState,
                cartMode,
                isRefreshing,
                isSearchEnabled,
                onAddressClick,
                isAddressSheetVisible,
                onProductImpression,
                onCrossSellImpression,
                onRecommendationImpression,
                onSearchClick,
                onAddressSheetDismiss,
                onShowDialog,
                onKeywordChange,
                hasMore,
                cartItems,
                secondaryCartItems,
                bottomBarHeight
            )(it)
        }
    }
}

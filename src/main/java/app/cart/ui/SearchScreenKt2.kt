package app.cart.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.shop.mapper.ModelMappers
import app.util.CollectionUtils
import b2.j2_2
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.data.search.popular.model.KeywordModel
import com.fendavel.shop.feature.search.view.presentation.CartState
import com.fendavel.shop.feature.search.view.presentation.CategoryState
import com.fendavel.shop.feature.search.view.presentation.KeywordState
import com.fendavel.shop.feature.search.view.presentation.OrderSettingState
import com.fendavel.shop.feature.search.view.presentation.ProductListState
import com.fendavel.shop.feature.search.view.presentation.SearchAction
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import com.fendavel.shop.feature.search.view.presentation.SearchPageState
import com.fendavel.shop.feature.search.view.presentation.SearchSectionState
import display.DisplayMode
import searchconfig.SearchUiConfig
import searchfilter.SearchFilter
import searchfilter.SearchFilterState
import searchresult.SearchResultItem
import com.fendavel.shop.feature.search.view.presentation.SearchResultState
import theme.AppTheme
import uistate.UiState
import w2.e_2

/**
 * Shows keywords, an expand row, then categories in a single lazy list. A section whose state is
 * neither loading nor loaded adds no rows.
 */
@Composable
fun SearchSuggestions(
    modifier: Modifier = Modifier,
    keywordState: KeywordState = KeywordState.Idle,
    categoryState: CategoryState = CategoryState.Idle,
    onKeywordClick: (KeywordModel) -> Unit = {},
    onShowAll: () -> Unit = {},
    onExpand: () -> Unit = {},
    onCategoryClick: (CategoryModel) -> Unit = {}
) {

    LazyColumn(
        modifier = f_2.d(modifier)
    ) {

        // The keyword section adds at most one row, whether loading or loaded.
        when (keywordState) {
            is KeywordState.Loading -> item {
                KeywordItem(onShowAll, onKeywordClick)
            }
            is KeywordState.KeywordLoaded -> item {
                KeywordListItem(keywordState, onKeywordClick, onShowAll)
            }
            else -> Unit
        }

        // This row is always added, even when both sections are empty.
        item {
            SpacedItem(onExpand)
        }

        // Each category becomes its own row, so an empty list adds nothing.
        when (categoryState) {
            is CategoryState.Loading -> item {
                CategoryPlaceholderItem()
            }
            is CategoryState.CategoryLoaded -> items(categoryState.categories) { category ->
                CategoryItems(category, onCategoryClick)
            }
            else -> Unit
        }
    }
}

/**
 * The Scaffold's padding parameter is not applied to the content, and this suppression silences
 * that lint check. Bottom bar height reaches the content through bottomBarHeight instead.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    pageState: SearchPageState = SearchPageState.Default,
    filterState: SearchFilterState = SearchFilterState(),
    productListState: ProductListState = ProductListState.Loading,
    cartState: CartState = CartState.Empty,
    orderSettingState: OrderSettingState = OrderSettingState.Loading,
    keywordState: KeywordState = KeywordState.Loading,
    categoryState: CategoryState = CategoryState.Loading,
    searchResultState: SearchResultState = SearchResultState(),
    uiState: UiState = UiState.Idle,
    isSearchActive: Boolean = false,
    onBackClick: () -> Unit = {},
    address: CustomerAddress = CustomerAddress(),
    onSearchEvent: (SearchEvent) -> Unit = {},
    onSearchAction: (SearchAction) -> Unit = {},
    onQueryChange: (String) -> Unit = {},
    onQuerySubmit: (String) -> Unit = {},
    onClearClick: () -> Unit = {},
    onCartClick: () -> Unit = {},
    onProductEvent: (SearchEvent) -> Unit = {},
    isCartVisible: Boolean = false,
    onAddressClick: () -> Unit = {},
    isFilterEnabled: Boolean = true,
    onFilterClick: (SearchFilter) -> Unit = { _ -> },
    onFilterReset: () -> Unit = {},
    onFilterApply: () -> Unit = {},
    onFilterSelected: (SearchFilter, String) -> Unit = { _, _ -> },
    onFilterDeselected: (SearchFilter, String) -> Unit = { _, _ -> },
    onLoadMore: () -> Unit = {},
    onKeywordClick: (String) -> Unit = {},
    onRetry: () -> Unit = {},
    onSeeAllClick: () -> Unit = {},
    onCategoryClick: (String) -> Unit = {},
    onQuantityChange: (Int, String, Boolean) -> Unit = { _, _, _ -> },
    onProductClick: (String, SearchResultItem, Boolean) -> Unit = { _, _, _ -> },
    onVisibilityChange: (Boolean) -> Unit = {},
    uiConfig: SearchUiConfig = SearchUiConfig(0),
    sectionState: SearchSectionState = SearchSectionState.Idle,
    displayMode: DisplayMode = DisplayMode.NONE,
    onFilterOptionClick: (String, SearchFilter, String) -> Unit = { _, _, _ -> }
) {

    val platformState = j2_2.a(currentComposer)

    // Any state other than Loaded falls back to OrderSettingDataModel(0), so the content always
    // receives a value. The key re-creates the derived state whenever orderSettingState changes.
    val orderSetting = remember(orderSettingState) {
        derivedStateOf {
            (orderSettingState as? OrderSettingState.Loaded)?.orderSetting ?: OrderSettingDataModel(0)
        }
    }

    // These unkeyed states live as long as this screen stays in composition, and they reset when
    // it leaves. They are owned here and passed down to the content.
    val selectedTitle = remember { mutableStateOf("") }

    val isEnabled = remember { mutableStateOf(false) }

    val isExpanded = remember { mutableStateOf(false) }

    val isRefreshing = remember { mutableStateOf(false) }

    val queryState = remember { mutableStateOf("") }

    val hasMore = remember { mutableStateOf(false) }

    // Keyed on the hash of cartState, so the mapped list is rebuilt only when that hash changes.
    // Any state other than Loaded maps to an empty list.
    val cartItems = remember(cartState.hashCode()) {
        derivedStateOf {
            val items = (cartState as? CartState.Loaded)?.items
            CollectionUtils.toIterable(items ?: emptyList()).map { ModelMappers.mapCartItem(it) }
        }
    }

    // Same keying and empty fallback as cartItems, but over the secondary items.
    val secondaryCartItems = remember(cartState.hashCode()) {
        derivedStateOf {
            val items = (cartState as? CartState.Loaded)?.secondaryItems
            CollectionUtils.toIterable(items ?: emptyList()).map { ModelMappers.mapCartItem(it) }
        }
    }

    // Height reported by the bottom bar, handed on to the content
    val bottomBarHeight = remember { mutableStateOf(e_2(0f)) }

    // Remembered so the same callback instance is handed to the bottom bar on every recomposition.
    // It writes into bottomBarHeight, which the content reads.
    val onBottomBarHeightChanged = remember(bottomBarHeight) {
        { height: e_2 -> bottomBarHeight.value = height }
    }

    AppTheme {

        Scaffold(
            modifier = modifier.semantics(properties = searchScreenSemantics),
            bottomBar = {
                SearchBottomBar(filterState, displayMode, onBottomBarHeightChanged, onFilterReset)
            }
        ) {

            // Arguments are passed by position and several share a type, such as the many () ->
            // Unit callbacks, so this order must match SearchResultsContent's parameter list
            // exactly. A swap would still compile.
            SearchResultsContent(
                onKeywordClick,
                selectedTitle,
                isSearchActive,
                platformState,
                uiState,
                onSearchEvent,
                orderSetting,
                isExpanded,
                queryState,
                onBackClick,
                onFilterOptionClick,
                onQuerySubmit,
                isEnabled,
                onClearClick,
                pageState,
                onCartClick,
                onProductEvent,
                keywordState,
                categoryState,
                onSearchAction,
                productListState,
                this,
                searchResultState,
                onSeeAllClick,
                onCategoryClick,
                onQuantityChange,
                onProductClick,
                address,
                uiConfig,
                onFilterApply,
                sectionState,
                displayMode,
                isRefreshing,
                isCartVisible,
                onAddressClick,
                isFilterEnabled,
                onFilterClick,
                onFilterSelected,
                onFilterDeselected,
                onLoadMore,
                onRetry,
                onVisibilityChange,
                onQueryChange,
                hasMore,
                cartItems,
                secondaryCartItems,
                bottomBarHeight
            )
        }
    }
}

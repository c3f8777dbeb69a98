package app.cart.ui

import com.fendavel.shop.feature.product.category.view.activity.DismissHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.cart.model2.CartUiModel
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.feature.search.view.presentation.FilterState
import com.fendavel.shop.feature.search.view.presentation.HistoryState
import com.fendavel.shop.feature.search.view.presentation.KeywordState
import com.fendavel.shop.feature.search.view.presentation.ProductListState
import com.fendavel.shop.feature.search.view.presentation.SearchAction
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import com.fendavel.shop.feature.search.view.presentation.SuggestionState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import filter.FilterUiState
import filter.SortOption
import listutils.toImmutable
import app.discount3.ProductUiModel
import alerts.ProductsState
import app.cart.ui.SearchProductGrid
import app.search.SearchProductState
import sheet.BottomSheetController
import theme.ThemeAccess
import tracking.Analytics

/**
 * Implements the composable (PaddingValues) -> Unit type, so an instance can be passed directly
 * where content taking inner padding is expected. All inputs are fixed at construction.
 */
class SearchResultsContent(
    private val onRefresh: (String) -> Unit,
    private val queryState: MutableState<String>,
    private val showSkuSearch: Boolean,
    private val bottomSheetController: BottomSheetController,
    private val productsState: ProductsState,
    private val onEvent: (SearchEvent) -> Unit,
    private val orderSettings: State<OrderSettingDataModel>,
    private val showFilter: MutableState<Boolean>,
    private val selectedTitle: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onProductAction: (String, ProductUiModel, String) -> Unit,
    private val onSuggestionClick: (String) -> Unit,
    private val isExpanded: MutableState<Boolean>,
    private val onExpand: () -> Unit,
    private val keywordState: KeywordState,
    private val onCartClick: () -> Unit,
    private val onProductEvent: (SearchEvent) -> Unit,
    private val suggestionState: SuggestionState,
    private val historyState: HistoryState,
    private val onAction: (SearchAction) -> Unit,
    private val productListState: ProductListState,
    private val theme: ThemeAccess,
    private val filterUiState: FilterUiState,
    private val onLoadMore: () -> Unit,
    private val onKeywordClick: (String) -> Unit,
    private val onTitleSelected: (Int, String, Boolean) -> Unit,
    private val onFilterAction: (String, SortOption, Boolean) -> Unit,
    private val customerAddress: CustomerAddress,
    private val searchProductState: SearchProductState,
    private val onRetry: () -> Unit,
    private val filterState: FilterState,
    private val analytics: Analytics,
    private val bannerVisible: MutableState<Boolean>,
    private val isEnabled: Boolean,
    private val onToggle: () -> Unit,
    private val showBadge: Boolean,
    private val onItemLongClick: (ProductUiModel) -> Unit,
    private val onAddToCart: (ProductUiModel, String) -> Unit,
    private val onRemoveFromCart: (ProductUiModel, String) -> Unit,
    private val onSearchSubmit: () -> Unit,
    private val onBannerDismiss: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val isSheetVisible: MutableState<Boolean>,
    private val primaryItems: State<List<CartUiModel>>,
    private val secondaryItems: State<List<CartUiModel>>,
    private val headerHeight: MutableState<Dp>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Inner padding applies only to the swipe-refresh container. The product grid below gets a
        // bare Modifier and takes its bottom padding from headerHeight instead.
        val modifier: Modifier = Modifier.padding(innerPadding)
        // Starts as not refreshing, and nothing in this function sets it to true.
        val refreshState = rememberSwipeRefreshState(isRefreshing = false)
        SwipeRefresh(
            state = refreshState,
            onRefresh = remember(onRefresh, queryState) { RefreshAction(queryState, onRefresh) },
            modifier = modifier,
            content = SearchResultsBody(
                queryState, onSuggestionClick, isExpanded, onExpand, keywordState, bottomSheetController,
                onCartClick, onProductEvent, suggestionState, historyState, onAction, productListState, theme,
                filterUiState, onLoadMore, onKeywordClick, onTitleSelected, onFilterAction, customerAddress,
                searchProductState, onRetry, filterState, onEvent, orderSettings, analytics, showFilter,
                selectedTitle, bannerVisible, isEnabled, onToggle, showBadge, onItemLongClick, onAddToCart,
                onRemoveFromCart, onSearchSubmit, onBannerDismiss, onCheckedChange, onQueryChange,
                isSheetVisible, primaryItems, secondaryItems,
            ),
        )

        // Only showSkuSearch is a key. A new bottomSheetController rebuilds the remembered block
        // but does not relaunch a running effect until showSkuSearch itself changes.
        LaunchedEffect(
            showSkuSearch,
            remember(showSkuSearch, bottomSheetController) {
                SheetVisibilityEffect(showSkuSearch, bottomSheetController)
            },
        )

        // Reading both states here makes this composable recompose whenever either cart list
        // changes.
        val list = primaryItems.value.toImmutable()
        val list2 = secondaryItems.value.toImmutable()
        // Header height is reused as the grid's bottom padding.
        val bottomPadding: Dp = headerHeight.value

        // Each handler is remembered against exactly the values it captures, so it is rebuilt when
        // any of them changes and reused otherwise.
        val onItemEvent = remember(onEvent, orderSettings, showFilter, selectedTitle) {
            ProductEventHandler(onEvent, orderSettings, showFilter, selectedTitle)
        }
        val onProductClick = remember(onEvent, orderSettings, showFilter, selectedTitle) {
            ProductActionHandler(onEvent, orderSettings, showFilter, selectedTitle)
        }
        val onGridClick = remember(onEvent) { GridClickHandler(onEvent) }
        val onDismissClick = remember(onDismiss, selectedTitle, showFilter) {
            DismissHandler(onDismiss, selectedTitle, showFilter)
        }
        val onDismissWithValue = remember(onDismiss, selectedTitle, showFilter) {
            DismissWithValueHandler(onDismiss, selectedTitle, showFilter)
        }
        val onCartAction = remember(onProductAction, selectedTitle) {
            ProductCartHandler(onProductAction, selectedTitle)
        }

        SearchProductGrid(
            Modifier,
            productsState,
            list,
            list2,
            onItemEvent,
            onProductClick,
            onGridClick,
            onDismissClick,
            showSkuSearch,
            onDismissWithValue,
            onCartAction,
            bottomPadding = bottomPadding,
        )
    }
}

/*
 * Renders the search results screen inside the scaffold's padding. A swipe-to-refresh container
 * holds the results body, an effect is keyed on showSkuSearch, and a variant bottom sheet is fed
 * by two cart item lists. Every state and callback comes in through the constructor, and handler
 * objects are built from them. Each handler is remembered against exactly the values it captures,
 * so recomposition reuses it until one of those changes. States such as showFilter and
 * selectedTitle go both to the body and to several sheet handlers, so both sides read and hold the
 * same MutableState objects.
 */
package app.cart.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import app.cart.model2.CartUiModel
import app.search.BottomSheetState as SearchBarState
import cart.CartMode
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.feature.search.view.presentation.AutoCompleteState
import com.fendavel.shop.feature.search.view.presentation.CategoryState
import com.fendavel.shop.feature.search.view.presentation.KeywordState
import com.fendavel.shop.feature.search.view.presentation.ProductListState
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import filter.FilterUiState
import filter.SortOption
import kotlinx.collections.immutable.toImmutableList
import app.discount3.ProductUiModel
import alerts.ProductsState
import alerts.VariantBottomSheet
import app.search.SearchProductState

class SearchResultsContent(
    private val onRefresh: (String) -> Unit,
    private val queryState: MutableState<String>,
    private val showSkuSearch: Boolean,
    private val keyboard: SoftwareKeyboardController?,
    private val productsState: ProductsState,
    private val onEvent: (SearchEvent) -> Unit,
    private val orderSettings: State<OrderSettingDataModel>,
    private val showFilter: MutableState<Boolean>,
    private val selectedTitle: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onProductAction: (String, ProductUiModel, String) -> Unit,
    private val onSuggestionClick: (String) -> Unit,
    private val isExpanded: MutableState<Boolean>,
    private val onClearFilters: (String) -> Unit,
    private val keywordState: KeywordState,
    private val onCartClick: () -> Unit,
    private val onProductEvent: (SearchEvent) -> Unit,
    private val autoCompleteState: AutoCompleteState,
    private val categoryState: CategoryState,
    private val onModeChange: (CartMode) -> Unit,
    private val productListState: ProductListState,
    private val onLoginClick: () -> Unit,
    private val filterUiState: FilterUiState,
    private val onLoadMore: () -> Unit,
    private val onCategoryClick: (CategoryModel) -> Unit,
    private val onTitleSelected: (Int, String, Boolean) -> Unit,
    private val onFilterAction: (String, SortOption, Boolean) -> Unit,
    private val customerAddress: CustomerAddress,
    private val searchProductState: SearchProductState,
    private val onRetry: () -> Unit,
    private val filterSheetState: SearchBarState,
    private val cartMode: CartMode,
    private val bannerVisible: MutableState<Boolean>,
    private val isEnabled: Boolean,
    private val onAddressClick: () -> Unit,
    private val isAddressSheetVisible: Boolean,
    private val onProductImpression: (ProductUiModel) -> Unit,
    private val onCrossSellImpression: (ProductUiModel, String) -> Unit,
    private val onRecommendationImpression: (ProductUiModel, String) -> Unit,
    private val onSearchClick: () -> Unit,
    private val onAddressSheetDismiss: () -> Unit,
    private val onShowDialog: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val isSheetVisible: MutableState<Boolean>,
    private val primaryItems: State<List<CartUiModel>>,
    private val secondaryItems: State<List<CartUiModel>>,
    private val headerHeight: MutableState<Dp>,
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The scaffold's innerPadding applies only to the refresh container; the bottom sheet
        // below gets a bare Modifier.
        val modifier: Modifier = Modifier.padding(innerPadding)
        // The refresh state starts as not refreshing and nothing in this method sets it to true,
        // so any refresh work lives behind the onRefresh callback.
        val refreshState = rememberSwipeRefreshState(isRefreshing = false)
        // Pulling to refresh goes through a SearchQueryForwarder built from queryState and
        // onRefresh. That forwarder is remembered on those two keys, so it is rebuilt only when
        // one of them changes.
        SwipeRefresh(
            state = refreshState,
            onRefresh = remember(onRefresh, queryState) { SearchQueryForwarder(queryState, onRefresh) },
            modifier = modifier,
            // Called, not handed over: the Compose compiler gives a class of a composable function type no Function2 bridge.
            content = { SearchResultsBody(
                queryState, onSuggestionClick, isExpanded, onClearFilters, keywordState, keyboard,
                onCartClick, onProductEvent, autoCompleteState, categoryState, onModeChange, productListState, onLoginClick,
                filterUiState, onLoadMore, onCategoryClick, onTitleSelected, onFilterAction, customerAddress,
                searchProductState, onRetry, filterSheetState, onEvent, orderSettings, cartMode, showFilter,
                selectedTitle, bannerVisible, isEnabled, onAddressClick, isAddressSheetVisible, onProductImpression, onCrossSellImpression,
                onRecommendationImpression, onSearchClick, onAddressSheetDismiss, onShowDialog, onQueryChange,
                isSheetVisible, primaryItems, secondaryItems,
            )() },
        )

        // Only showSkuSearch is a key. A new keyboard controller rebuilds the remembered block
        // but does not relaunch a running effect until showSkuSearch itself changes.
        LaunchedEffect(
            showSkuSearch,
            remember(showSkuSearch, keyboard) {
                // The remembered object is the effect's suspend block itself; LaunchedEffect runs
                // it in its own coroutine.
                SheetVisibilityEffect(showSkuSearch, keyboard)
            },
        )

        // Reading .value subscribes this composable to both item lists. A change to either list
        // recomposes it and rebuilds the immutable lists that are passed to the sheet.
        val list = primaryItems.value.toImmutableList()
        val list2 = secondaryItems.value.toImmutableList()
        // The height is kept as Dp here and handed to the sheet as a raw float through .value, so
        // 56.dp becomes spacing = 56f.
        val bottomPadding: Dp = headerHeight.value

        // ProductEventHandler and CartEditAction capture the same four values under the same keys,
        // so they are always rebuilt together.
        val onItemEvent = remember(onEvent, orderSettings, showFilter, selectedTitle) {
            ProductEventHandler(onEvent, orderSettings, showFilter, selectedTitle)
        }
        val onProductClick = remember(onEvent, orderSettings, showFilter, selectedTitle) {
            CartEditAction(onEvent, orderSettings, showFilter, selectedTitle)
        }
        // Keyed on onEvent alone, so changes to orderSettings, showFilter or selectedTitle do not
        // rebuild it.
        val onGridClick = remember(onEvent) { QuantityChangeAction(onEvent) }
        // The two dismiss handlers capture the same three values under the same keys, so replacing
        // onDismiss or either state rebuilds both of them.
        val onDismissClick = remember(onDismiss, selectedTitle, showFilter) {
            ClearTextAction(onDismiss, selectedTitle, showFilter)
        }
        val onDismissWithValue = remember(onDismiss, selectedTitle, showFilter) {
            FocusLostClearHandler(onDismiss, selectedTitle, showFilter)
        }
        // Gets the shared selectedTitle state alongside onProductAction, so it sees the same title
        // the other handlers hold.
        val onCartAction = remember(onProductAction, selectedTitle) {
            VariantSelectLambda(onProductAction, selectedTitle)
        }

        // Arguments up to onCartAction are positional, so their order must follow
        // VariantBottomSheet's parameter list. Swapping two handlers of the same function type
        // would still compile but would send events to the wrong callback.
        VariantBottomSheet(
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
            spacing = bottomPadding.value,
        )
    }
}

/*
 * Builds the search screen body and its helpers. SearchResultsBody is a composable function
 * object. It reads hoisted MutableStates (query, suggestion visibility, expansion), writes them
 * back on user input, and uses early returns to show either popular keywords, autocomplete, or the
 * results. Product card callbacks become SearchEvents carrying the order setting read at tap time
 * and a cart action type worked out from the two cart lists. ProductEventHandler does the same for
 * the variant sheet, and SearchBottomBar reports its measured height so the caller can leave room
 * for it.
 */
package app.cart.ui

import alerts.ProductVariantUiModel
import alerts.SearchAppBar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cart.model2.CartUiModel
import app.discount3.BottomBarInfo
import app.discount3.ProductUiModel
import app.discount3.toProductUiModel
import app.search.BottomSheetState as SearchBarState
import app.search.SearchProductState
import app.search.autocomplete.AutocompleteBarStateful
import app.search.popular.RecentSearches
import cart.CartMode
import com.fendavel.shop.R
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.feature.search.view.presentation.AutoCompleteState
import com.fendavel.shop.feature.search.view.presentation.CategoryState
import com.fendavel.shop.feature.search.view.presentation.KeywordState
import com.fendavel.shop.feature.search.view.presentation.ProductListState
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import filter.FilterUiState
import filter.SortOption
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import theme.AppTheme

/**
 * The search page under the pull-to-refresh: the search field, then the popular keywords and
 * categories while nothing is typed, or the suggestions, the quick filters and sorts and the result
 * sections for the typed keyword. Card actions become [SearchEvent]s on [onEvent], carrying the
 * order setting of the moment.
 */
class SearchResultsBody(
    private val queryState: MutableState<String>,
    private val onSuggestionClick: (String) -> Unit,
    private val isExpanded: MutableState<Boolean>,
    private val onClearFilters: (String) -> Unit,
    private val keywordState: KeywordState,
    private val keyboard: SoftwareKeyboardController?,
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
    private val onFilterSelected: (Int, String, Boolean) -> Unit,
    private val onSortSelected: (String, SortOption, Boolean) -> Unit,
    private val customerAddress: CustomerAddress,
    private val searchProductState: SearchProductState,
    private val onRetry: () -> Unit,
    private val filterSheetState: SearchBarState,
    private val onEvent: (SearchEvent) -> Unit,
    private val orderSettings: State<OrderSettingDataModel>,
    private val cartMode: CartMode,
    private val showFilter: MutableState<Boolean>,
    private val selectedTitle: MutableState<String>,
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
) : @Composable () -> Unit {

    // Because the class implements a composable function type, an instance can be passed wherever
    // a composable lambda is expected. Each recomposition reads the hoisted states afresh.
    @Composable
    override fun invoke() {
        Column(Modifier.fillMaxSize()) {
            // Typing writes the query first and reopens the suggestions, so the state already
            // holds the new text when onQueryChange runs.
            SearchAppBar(
                query = queryState.value,
                onQueryChange = {
                    queryState.value = it
                    isSheetVisible.value = true
                    onQueryChange(it)
                },
                // The cancel text empties the field, which brings the popular keywords back.
                onActionListener = { queryState.value = "" },
                onClose = { queryState.value = "" },
                enabled = true,
            )
            // With an empty query only the popular view is composed; the return@Column below skips
            // all of the results UI.
            if (queryState.value.isEmpty()) {
                // A recent keyword fills the field and closes the suggestions before the search
                // starts, so the results show at once instead of autocomplete.
                RecentSearches { keyword ->
                    queryState.value = keyword
                    isSheetVisible.value = false
                    onSuggestionClick(keyword)
                }
                // onShowAll and onExpand both flip isExpanded, so either control toggles the same
                // list.
                SearchSuggestions(
                    keywordState = keywordState,
                    categoryState = categoryState,
                    onKeywordClick = { keyword ->
                        queryState.value = keyword.keyword
                        isSheetVisible.value = false
                        onSuggestionClick(keyword.keyword)
                    },
                    onShowAll = { isExpanded.value = !isExpanded.value },
                    onExpand = { isExpanded.value = !isExpanded.value },
                    onCategoryClick = onCategoryClick,
                )
                return@Column
            }
            // Suggestions show while typing and go away once one is picked or the list is scrolled.
            if (isSheetVisible.value && autoCompleteState is AutoCompleteState.Success) {
                // autoCompleteState is a private val, so the check above smart casts it and data
                // can be read directly. A picked suggestion also hides the keyboard.
                AutocompleteBarStateful(
                    keyword = queryState.value,
                    suggestions = autoCompleteState.data.toImmutableList(),
                    onAutocompleteClick = { keyword ->
                        queryState.value = keyword
                        isSheetVisible.value = false
                        keyboard?.hide()
                        onSuggestionClick(keyword)
                    },
                )
                // While suggestions show, returning here keeps the filters and product grid from
                // composing underneath them.
                return@Column
            }
            // Composes nothing when there are neither quick sorts nor quick filters.
            QuickFilterRow()
            // primaryItems goes to the grid as products and secondaryItems as productsForVariant.
            val instant = primaryItems.value.toImmutableList()
            val superItems = secondaryItems.value.toImmutableList()
            // The cart callbacks read orderSettings.value and call cartType inside the lambdas, so
            // each event uses the values at the moment of the tap, not at composition.
            SearchProductGrid(
                params = searchProductState.products,
                presentation = productListState,
                listState = searchProductState.scrollState,
                searchKeyword = queryState.value,
                products = instant,
                productsForVariant = superItems,
                onCartUpdate = { param, weight, product, isSuper, isIncrease, modeName, carts ->
                    onProductEvent(SearchEvent.UpdateCartEventCs(cartType(param), param, product, weight, carts, orderSettings.value, isSuper, isIncrease, modeName))
                },
                onVariantCartUpdate = { param, weight, product, isSuper, isIncrease, isRelated, modeName, carts ->
                    onProductEvent(SearchEvent.UpdateQuantityEvent(cartType(param), param, product, weight, carts, orderSettings.value, isSuper, isIncrease, isRelated, false, modeName))
                },
                onAddToCart = { param, weight, product, carts, modeName ->
                    onProductEvent(SearchEvent.AtcEventCsWidget(param, product, weight, carts, orderSettings.value, param.isSuper, modeName))
                },
                onProductClick = { _, product, isRecommendation, isCrossSell, title ->
                    onEvent(SearchEvent.OpenProductDetailEvent(product, isRecommendation, isCrossSell, title))
                },
                onProductImpression = { productId, isFavorite, isTwentyOne ->
                    onEvent(SearchEvent.FavoriteClickEvent(productId, isFavorite, isTwentyOne))
                },
                isSuperMode = cartMode == CartMode.SUPER,
                onRetry = onRetry,
                onScrolled = {
                    isSheetVisible.value = false
                    keyboard?.hide()
                },
                onProductSelected = onProductImpression,
                onSearchModeClick = { onModeChange(if (cartMode == CartMode.SUPER) CartMode.INSTANT else CartMode.SUPER) },
                onSuggestionClick = onSearchClick,
                isLoadingMore = searchProductState.isLoadMoreData,
                suggestionText = searchProductState.keywordSuggestion,
                totalProduct = searchProductState.totalElement,
                onSeeAllClick = onLoadMore,
            )
            // A failed search, or one whose every section came back empty, offers to suggest the product.
            val answered = searchProductState.products.productsWithSearchMode.isNotEmpty()
            // && binds tighter than ||, so an error alone shows the empty state. Without an error,
            // productsWithSearchMode must be non-empty and AllResultsEmpty must return true.
            if (searchProductState.isErrorLoadingProducts || answered && AllResultsEmpty(rememberUpdatedState(searchProductState.products))()) {
                EmptyProductState(showIcon = true, onSuggest = onShowDialog)
            }
        }
    }

    /** "ADD" for a product not yet in the cart, "DELETE" at quantity 0, "EDIT" otherwise. */
    private fun cartType(param: ChangeCartParam): String {
        // Both carts are searched together by productId, so a product in either one counts as
        // already in the cart.
        val inCart = (primaryItems.value + secondaryItems.value).any { it.productId == param.productId }
        return when {
            (param.productQuantity ?: 0) == 0 -> "DELETE"
            inCart -> "EDIT"
            else -> "ADD"
        }
    }

    /** The quick sorts and quick filters as chips; a tap toggles one, "reset" clears every filter. */
    @Composable
    private fun QuickFilterRow() {
        // Returning here leaves out even the padded row when there is nothing to show.
        if (filterUiState.quickSort.isEmpty() && filterUiState.quickFilter.isEmpty()) return
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Sorts come before filters. Each chip passes the negation of its selected flag, so
            // tapping a selected chip deselects it.
            filterUiState.quickSort.forEach { sort ->
                Chip(sort.sortLabel, sort.selected) { onSortSelected(sort.paramName, sort, !sort.selected) }
            }
            filterUiState.quickFilter.forEach { filter ->
                Chip(filter.name, filter.selected) { onFilterSelected(filter.id, filter.name, !filter.selected) }
            }
            // The reset chip appears only while at least one filter is counted, and it hands an
            // empty string to onClearFilters.
            if (filterUiState.filterCount > 0) {
                Chip(stringResource(R.string.text_reset_filter), false) { onClearFilters("") }
            }
        }
    }

    @Composable
    private fun Chip(text: String, selected: Boolean, onClick: () -> Unit) {
        // Background, then clickable, then padding: the coloured shape and the tap area both cover
        // the padded chip.
        Text(
            text = text,
            modifier = Modifier
                .background(if (selected) AppColors.primary else AppColors.divider, RoundedCornerShape(16.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (selected) AppColors.white else AppColors.textPrimary,
            style = AppTheme.typography.caption,
        )
    }
}

/** While the variant sheet shows, the keyboard is put away. */
fun SheetVisibilityEffect(
    visible: Boolean,
    keyboard: SoftwareKeyboardController?,
): suspend CoroutineScope.() -> Unit = {
    if (visible) keyboard?.hide()
}

/**
 * A variant picked in the variant sheet is added to the cart: the event carries the variant's own
 * quantity, the order setting of the moment and whether it was opened from a recommendation.
 */
class ProductEventHandler(
    private val onAddToCart: (SearchEvent) -> Unit,
    private val orderSetting: State<OrderSettingDataModel>,
    private val inCartMode: MutableState<Boolean>,
    private val sourceLabel: MutableState<String>,
) : (ProductVariantUiModel) -> Unit {
    /**
     * isLocationTypeAllowed is used both as the parameter's isSuper and as the event's super flag,
     * so the two always agree.
     */
    override fun invoke(product: ProductVariantUiModel) {
        // bottomSheetCurrentPage marks this change as coming from the variant sheet.
        val param = ChangeCartParam(
            productId = product.productId,
            productQuantity = product.productQuantity,
            isSuper = product.isLocationTypeAllowed(),
            bottomSheetCurrentPage = "productVariant",
        )
        // The weight model takes its id and quantity from the same variant, so the limit checks
        // see the quantity being added.
        val weight = ProductWeightDataModel(
            productId = product.productId,
            productQuantity = product.productQuantity,
            productVolume = product.productVolume,
            productWeight = product.productWeight,
        )
        // orderSetting, inCartMode and sourceLabel are read at each invocation, so one handler
        // instance stays current across recompositions.
        onAddToCart(
            SearchEvent.AtcEventVariant(
                param, product.toProductUiModel(), weight, orderSetting.value,
                product.isLocationTypeAllowed(), inCartMode.value, sourceLabel.value, product.variantName,
            )
        )
    }
}

/**
 * The cart bar under the page: item count, total and the voucher saving of the current cart mode,
 * opening the cart on a tap. It reports its height so the content can leave room for it; hidden
 * (height 0) while the carts are empty.
 */
@Composable
fun SearchBottomBar(info: BottomBarInfo, onHeightChanged: (Dp) -> Unit, onCartClick: () -> Unit) {
    // A hidden bar still reports 0dp on every composition, so the content's bottom room shrinks,
    // and the early return skips composing the row.
    if (!info.isVisible) {
        onHeightChanged(0.dp)
        return
    }
    // Density is captured during composition because the positioning callback is not composable.
    // For example, a 168px bar at density 2.625 is reported as 64dp.
    val density = LocalDensity.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.primary)
            .clickable(onClick = onCartClick)
            .padding(16.dp)
            .onGloballyPositioned { onHeightChanged(with(density) { it.size.height.toDp() }) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The item count is passed as the format argument of the string resource.
        Column {
            Text(
                text = stringResource(R.string.text_cart_items, info.itemCount),
                color = AppColors.white,
                style = AppTheme.typography.caption,
            )
            // The saving line is only composed when there is saving text, so the bar is shorter
            // without it.
            if (info.saveAmount.isNotBlank()) {
                Text(text = info.saveAmount, color = AppColors.white, style = AppTheme.typography.caption)
            }
        }
        Text(text = info.totalPrice, color = AppColors.white, style = AppTheme.typography.subtitle)
    }
}

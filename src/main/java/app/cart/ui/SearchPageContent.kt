/*
 * Builds the search page as one Compose column: the search bar, an age-confirmation dialog,
 * keyword suggestions, autocomplete, recommendations, an address warning and then either a loading
 * shimmer, an error view or the product grid. Nearly all state comes in as parameters, and user
 * actions go back out through callbacks or SearchEvent and KeywordEvent values. The function
 * itself writes only searchQuery, isSearchFocused and hasShownLoading. isSearchFocused links the
 * parts: typing sets it, and clearing the bar or scrolling the grid resets it, which shows or
 * hides the autocomplete list.
 */
package app.cart.ui

import app.autocomplete.AutocompleteList
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import app.alert.AlertBanner
import app.alert.AlertModel
import app.alert.AlertType
import app.cart.compose.Banner
import alerts.ProductCard
import app.recommendation.RecommendationSection
import app.recommendation.model.RecommendationProduct
import app.recommendation.model.RecommendationState
import alerts.SearchAppBar
import app.searchresult.SearchResultScreenState
import app.shimmer.ProductGridShimmer
import app.product.remote.ProductTracker
import com.fendavel.shop.R
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.feature.search.view.presentation.AgeVerificationState
import com.fendavel.shop.feature.search.view.presentation.AutocompleteState
import com.fendavel.shop.feature.search.view.presentation.KeywordEvent
import com.fendavel.shop.feature.search.view.presentation.PopularSearchState
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import com.fendavel.shop.feature.search.view.presentation.SearchFilterState
import com.fendavel.shop.feature.search.view.presentation.SearchHistoryState
import kotlinx.collections.immutable.toImmutableList
import theme.Dimens
import theme.DividerStyle
import app.cart.ui.SectionDivider

/**
 * isCartUpdated, lastCartProductId and isQuantityEdited are never read or written here; they are
 * passed as MutableState objects inside the cart events so the event handler can update them.
 * orderSetting is read only when an event is built, so each event carries the setting in force at
 * that moment.
 */
@Composable
fun SearchPageContent(
    searchQuery: MutableState<String>,
    onQueryChange: (String) -> Unit,
    isSearchFocused: MutableState<Boolean>,
    onSearchAction: () -> Unit,
    ageVerificationState: AgeVerificationState,
    keyboardController: SoftwareKeyboardController?,
    onAgeConfirmed: () -> Unit,
    onSearchEvent: (SearchEvent) -> Unit,
    searchHistoryState: SearchHistoryState,
    popularSearchState: PopularSearchState,
    onKeywordEvent: (KeywordEvent) -> Unit,
    autocompleteState: AutocompleteState,
    dividerStyle: DividerStyle,
    recommendationState: RecommendationState,
    onRecommendationSectionClick: () -> Unit,
    onSeeAllRecommendations: (String) -> Unit,
    onRecommendationProductClick: (Int, String, Boolean) -> Unit,
    onRecommendationAddToCart: (String, RecommendationProduct, Boolean) -> Unit,
    address: CustomerAddress,
    screenState: SearchResultScreenState,
    onRetry: () -> Unit,
    filterState: SearchFilterState,
    onProductEvent: (SearchEvent) -> Unit,
    orderSetting: State<OrderSettingDataModel>,
    tracker: ProductTracker,
    isCartUpdated: MutableState<Boolean>,
    lastCartProductId: MutableState<String>,
    isQuantityEdited: MutableState<Boolean>,
    showFilterBar: Boolean,
    onFilterBarClick: () -> Unit,
    showBanner: Boolean,
    onBannerClick: (Banner) -> Unit,
    onBannerImpression: (Banner, String) -> Unit,
    onBannerClose: (Banner, String) -> Unit,
    onLoadMore: () -> Unit,
    onScrollToTop: () -> Unit,
    onScrolledChange: (Boolean) -> Unit,
    onAutocompleteClick: (String) -> Unit,
    hasShownLoading: MutableState<Boolean>,
    products: State<List<ProductCard>>,
    sponsoredProducts: State<List<ProductCard>>,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Typing writes the new text into searchQuery and sets focus to true before calling
        // onQueryChange, so autocomplete can reappear after a clear. Clearing only sets focus to
        // false here and leaves searchQuery untouched.
        SearchAppBar(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .testTag("inputSearchPage"),
            value = searchQuery.value,
            cancelText = stringResource(R.string.message_cancel),
            onQueryChange = { value ->
                searchQuery.value = value
                isSearchFocused.value = true
                onQueryChange(value)
            },
            onSubmit = { onSearchAction() },
            onClear = { isSearchFocused.value = false },
            autoFocus = true
        )

        // The dialog is part of composition, so it stays on screen for as long as the state is
        // Required and goes away once the handler moves the state on.
        if (ageVerificationState is AgeVerificationState.Required) {
            // The keyboard is hidden on every composition that shows the dialog, so it does not
            // cover the buttons.
            keyboardController?.hide()
            // The ok button only calls onAgeConfirmed. The other button sends AgeDeclined with the
            // current Required state, so the handler gets the context of the check that was
            // declined.
            showConfirmDialog(
                title = stringResource(R.string.title_age_confirmation_title),
                description = stringResource(R.string.title_age_confirmation_body),
                okButtonText = stringResource(R.string.action_button_age_greater_21),
                agreeButtonText = stringResource(R.string.action_button_age_lower_21),
                onOkButtonClicked = { onAgeConfirmed() },
                onAgreeButtonClicked = { onSearchEvent(SearchEvent.AgeDeclined(ageVerificationState)) },
                buttonsLayout = ItemLayout.COLUMN,
            )
        }

        // Keyword history and popular keywords are only shown before anything is typed
        if (searchQuery.value.isEmpty()) {
            // A keyword tap writes the keyword into searchQuery first. The query is then
            // non-empty, so this block drops out on the next composition. Popular-keyword taps do
            // not write the query here; they only send the event.
            SearchSuggestions(
                historyState = searchHistoryState,
                popularState = popularSearchState,
                onKeywordClick = { keyword ->
                    searchQuery.value = keyword
                    onKeywordEvent(KeywordEvent.KeywordClicked(keyword))
                },
                onClearHistory = { onKeywordEvent(KeywordEvent.ClearHistory) },
                onShowAllHistory = { onKeywordEvent(KeywordEvent.ShowAllHistory) },
                onPopularKeywordClick = { keyword -> onKeywordEvent(KeywordEvent.PopularKeywordClicked(keyword)) },
            )
        }

        // Every state other than Success leaves this list empty, so loading or failed autocomplete
        // never shows the list.
        var autocompleteItems: List<Any?> = emptyList()
        if (autocompleteState is AutocompleteState.Success) {
            autocompleteItems = autocompleteState.keywords
        }
        // The keys make the remembered derived state rebuild whenever the list or the focus flag
        // changes. For example, with 3 Success keywords and focus true the list shows. After a
        // clear, focus is false and the list hides even though the 3 keywords remain.
        val showAutocomplete by remember(autocompleteItems, isSearchFocused.value) {
            derivedStateOf { autocompleteItems.isNotEmpty() && isSearchFocused.value }
        }
        AnimatedVisibility(visible = showAutocomplete) {
            // The whole AutocompleteState goes to the list, not just the keywords, and selections
            // go straight to onAutocompleteClick without changing searchQuery here.
            AutocompleteList(
                state = autocompleteState,
                query = searchQuery.value,
                onKeywordClick = onAutocompleteClick,
            )
        }
        // The divider and spacer are always drawn, whatever the query or autocomplete state.
        SectionDivider(style = dividerStyle)
        Spacer(modifier = Modifier.height(Dimens.separatorHeight))

        // Section clicks hide the keyboard before they are forwarded. The product-click callback
        // always passes true as its third argument. Add-to-cart passes whether the query is empty
        // at the moment of the tap, and see-all passes the current query text.
        RecommendationSection(
            showHeader = true,
            state = recommendationState,
            onSectionClick = {
                keyboardController?.hide()
                onRecommendationSectionClick()
            },
            onSeeAllClick = { onSeeAllRecommendations(searchQuery.value) },
            onProductClick = { position, productId -> onRecommendationProductClick(position, productId, true) },
            onAddToCart = { productId, product ->
                onRecommendationAddToCart(productId, product, searchQuery.value.isEmpty())
            },
        )

        // The warning is read each composition, so the banner follows address changes.
        val warningTitle = address.warning.title
        // A null, empty or whitespace-only title shows no banner. Once the title passes, a null
        // message becomes an empty string.
        if (!warningTitle.isNullOrBlank()) {
            AlertBanner(
                model = AlertModel(
                    title = address.warning.title ?: "",
                    type = AlertType.DANGER,
                    message = address.warning.message ?: "",
                ),
                modifier = Modifier.padding(16.dp),
            )
        }

        // Each flag is remembered with screenState as the key, so a new screenState instance gets
        // fresh derived states. status is kept as a State, not a delegate, so that its value can
        // key the placeholder check below.
        val status = remember(screenState) { derivedStateOf { screenState.status } }
        val isLoading by remember(screenState) { derivedStateOf { screenState.isLoading } }
        val isLoadingMore by remember(screenState) { derivedStateOf { screenState.isLoadingMore } }
        // The placeholder replaces the grid whenever the status reports no products. Loading then
        // decides between the shimmer and the error view.
        val showPlaceholder by remember(status.value) { derivedStateOf { !status.value.hasProducts } }

        if (showPlaceholder) {
            if (isLoading) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                ) {
                    // The shimmer is a fixed 3 by 4 grid of 200-high cells, shown while the first
                    // results load.
                    ProductGridShimmer(columnCount = 3, rowCount = 4, itemHeight = 200)
                }
                // Set on every composition that shows the shimmer and never reset here, so it
                // records that loading has been shown at least once.
                hasShownLoading.value = true
            } else {
                // With no products and no loading in progress, the page shows the error view with
                // its retry button always enabled.
                SearchResultError(onRetry = onRetry, showRetry = true)
            }
        } else {
            // The grid's callbacks each wrap their arguments in a SearchEvent and send it through
            // onProductEvent. Tracking and cart events also add the tracker and the current
            // orderSetting value. The product lists are turned into immutable lists on each
            // composition of this branch. Scrolling the grid hides the keyboard and clears focus,
            // which also hides the autocomplete list.
            SearchResultContent(
                status = status.value,
                filterState = filterState,
                gridState = screenState.listState,
                query = searchQuery.value,
                products = products.value.toImmutableList(),
                sponsoredProducts = sponsoredProducts.value.toImmutableList(),
                onAddToCart = { product, position, quantity, sectionName, isSponsored, adId, source ->
                    onProductEvent(
                        SearchEvent.AddToCart(
                            product, position, quantity, sectionName, isSponsored, adId, source,
                            tracker, orderSetting.value, isCartUpdated, lastCartProductId
                        )
                    )
                },
                onUpdateCart = { product, position, quantity, previousQuantity, sectionName, isSponsored, adId, source ->
                    onProductEvent(
                        SearchEvent.UpdateCart(
                            product, position, quantity, previousQuantity, sectionName, isSponsored, adId, source,
                            tracker, orderSetting.value, isCartUpdated, isQuantityEdited, lastCartProductId
                        )
                    )
                },
                onProductClick = { product, position, sectionName, isSponsored, adId ->
                    onProductEvent(
                        SearchEvent.ProductClick(
                            product, position, sectionName, isSponsored, adId, tracker, orderSetting.value
                        )
                    )
                },
                onProductImpression = { product, position, sectionName, isSponsored, adId, page ->
                    onProductEvent(
                        SearchEvent.ProductImpression(
                            product, position, sectionName, isSponsored, adId, page, tracker, orderSetting.value
                        )
                    )
                },
                onWishlistClick = { product, position, sectionName, isSponsored, isWishlisted ->
                    onProductEvent(
                        SearchEvent.WishlistClick(product, position, sectionName, isSponsored, isWishlisted)
                    )
                },
                onFilterClick = { filter, value, isSelected ->
                    onProductEvent(SearchEvent.FilterClick(filter, value, isSelected))
                },
                showFilterBar = showFilterBar,
                onFilterBarClick = onFilterBarClick,
                onListScroll = {
                    keyboardController?.hide()
                    isSearchFocused.value = false
                },
                showBanner = showBanner,
                onBannerClick = onBannerClick,
                onBannerImpression = onBannerImpression,
                onBannerClose = onBannerClose,
                onLoadMore = onLoadMore,
                onScrollToTop = onScrollToTop,
                isLoadingMore = isLoadingMore,
                keyword = screenState.keyword,
                totalCount = screenState.totalCount,
                onRetry = onRetry,
            )

            // True once the grid's first visible item is past index 0. It is keyed on the current
            // listState, so it follows the listState of the screenState now shown.
            val isScrolled = remember(screenState.listState) { derivedStateOf { screenState.listState.firstVisibleItemIndex > 0 } }
            // Keying on sessionId as well as the scroll flag makes the effect report again when a
            // new session starts, even if the flag is unchanged. For example, if a session starts
            // while the grid is scrolled, true is sent again for that session. The effect exists
            // only while the grid branch is shown.
            LaunchedEffect(isScrolled.value, screenState.sessionId) {
                onScrolledChange(isScrolled.value)
            }
        }
    }
}

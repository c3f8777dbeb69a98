/*
 * Renders a category browsing screen: a Scaffold whose bottom bar shows header data, and whose
 * body switches on the view model's category state between a loading placeholder, a tabbed
 * horizontal pager of categories, and an empty or error view with a retry button. The tab row and
 * the pager share one pager state, so tab taps animate the pager and the settled page is reported
 * back through onPageSelected. Each page is drawn by PagerContent, which reads product, filter and
 * paging state from its view models, reloads products when filters or subcategories change, and
 * hands everything to CategoryProductList. A cart bottom bar is drawn after the state content in
 * every case, padded by the measured height of the header bar. SubCategoryBanner shows an animated
 * banner carousel driven by a separate banner state.
 */
package app.cart.ui4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import campaign.CampaignStatus
import category.AgeConfirmationState
import category.CategoryNavigation
import category.CategoryProductViewModel
import category.CategoryUiState
import app.productcategory.async.ProductCategoryViewModel
import chips.FilterChipUiModel
import chips.FilterOptionUiModel
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import components.CartBarState
import alerts.CartBottomBar
import components.CategoryHeaderBar
import app.category.grid.EmptyState
import components.SearchBar
import components.SearchBarEvent
import components.SearchBarType
import countdown.CountdownTimer
import countdown.TimerColor
import dialog.ButtonOrientation
import dialog.ConfirmationDialog
import util.orZero
import app.filter.FilterViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import model.CategoryHeaderUiModel
import app.product.ui.ProductUiModel
import model.StableHolder
import org.koin.androidx.compose.koinViewModel
import theme.AppColors
import theme.AppDimens
import theme.AppTheme
import util.formatCampaignStartDate
import util.getCampaignStatus

/**
 * Screen entry point. Almost every user action is forwarded to a caller lambda, while state comes
 * from ProductCategoryViewModel LiveData. selectedParentId decides the mode. When it is -1, the
 * subcategory banner shows, pages are keyed by index, and PagerContent draws the filter bar. For
 * any other value, pages are keyed by category id and PagerContent draws campaign timing.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalPagerApi::class)
@Composable
fun ProductCategoryScreen(
    modifier: Modifier = Modifier,
    onPageSelected: (Int) -> Unit = {},
    onSubCategorySelected: (Int) -> Unit = {},
    onCategoryClick: (CategoryDataModel) -> Unit = {},
    viewModel: ProductCategoryViewModel = koinViewModel(),
    cartProducts: ImmutableList<CartDataModel> = persistentListOf(),
    pendingCartProducts: ImmutableList<CartDataModel> = persistentListOf(),
    onChangeCart: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, CategoryDataModel, Boolean, Boolean, Boolean, Int) -> Unit = { _, _, _, _, _, _, _, _, _ -> },
    onProductClick: (Int, String, Boolean, Boolean) -> Unit = { _, _, _, _ -> },
    onQuantityChange: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onSearchClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onBannerImpression: (CategoryBannerResponse.Content) -> Unit = {},
    onBannerClick: (CategoryBannerResponse.Content) -> Unit = {},
    onNavigate: (CategoryNavigation) -> Unit = {},
    onRetry: () -> Unit = {},
    isWishlistEnabled: Boolean = false,
    isExpressDelivery: Boolean = false,
    onViewCartClick: () -> Unit = {},
    onConnectionErrorClick: () -> Unit = {},
    onHeaderActionClick: () -> Unit = {},
    onFilterApplied: () -> Unit = {},
    onProductImpression: (ProductUiModel, CategoryDataModel) -> Unit = { _, _ -> },
    onProductAddedImpression: (ProductUiModel, CategoryDataModel) -> Unit = { _, _ -> },
) {
    // Scope tied to this composition, needed because animateScrollToPage is a suspend call; jobs
    // launched here are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The default CategoryHeaderUiModel gives the header bar values to draw before the LiveData
    // first emits.
    val headerUiModel by viewModel.headerUiModel.observeAsState(CategoryHeaderUiModel())
    // Starts as Idle, so no age dialog appears until the view model posts Required.
    val ageConfirmationState by viewModel.ageConfirmationState.observeAsState(AgeConfirmationState.Idle)
    // Kept as a State object rather than delegated, so the tab click lambda reads the lock through
    // .value at the moment of the click.
    val isTabLocked = viewModel.isTabLocked.observeAsState(false)
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read directly at composition time and compared against -1 in several places below: banner
    // visibility, pager keys, and which header PagerContent draws.
    val selectedParentId = viewModel.selectedParentId.value
    // Starts at 0.dp and is updated by the header bar's onHeightChanged callback; writing it
    // recomposes the screen so CartBottomBar gets the new bottomPadding.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    val onBottomBarHeightChanged: (Dp) -> Unit = { height -> bottomBarHeight = height }

    // testTagsAsResourceId exposes test tags as resource ids for UI automation; mergeDescendants =
    // false keeps child semantics nodes separate.
    Scaffold(
        modifier = modifier.fillMaxSize().semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        bottomBar = {
            CategoryHeaderBar(
                items = headerUiModel.items.toImmutableList(),
                title = headerUiModel.title,
                cartCount = headerUiModel.cartCount,
                isLoading = headerUiModel.isLoading,
                imageUrl = headerUiModel.imageUrl,
                deliveryLabel = headerUiModel.deliveryLabel,
                deliveryTime = headerUiModel.deliveryTime,
                addressLabel = headerUiModel.addressLabel,
                onHeightChanged = onBottomBarHeightChanged,
                onActionClick = { onHeaderActionClick() },
            )
        },
    ) { padding ->
        val categoryUiState by viewModel.categoryUiState.observeAsState()
        // categoryUiState is nullable until the LiveData emits; null falls into the else branch
        // and draws nothing in the body.
        when (categoryUiState) {
            is CategoryUiState.Loading, CategoryUiState.Initial -> {
                // Loading and Initial share the same placeholder.
                CategoryLoadingPlaceholder()
            }
            is CategoryUiState.Success -> {
                // The delegated property cannot be smart cast, so it is cast again; the default
                // Success is used only if that cast fails.
                val successState = categoryUiState as? CategoryUiState.Success ?: CategoryUiState.Success()
                // An empty category list is shown through the same empty view as the Error branch,
                // with a refresh button that calls onRetry.
                if (successState.categories.isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                        // Clickable search bar: a BACK event calls onBackClick, and any other
                        // event opens search.
                        SearchBar(
                            SearchBarType.Search.Clickable(stringResource(R.string.hint_search_product_here)) { event ->
                                if (event == SearchBarEvent.BACK) onBackClick() else onSearchClick()
                            }
                        )
                        // The banner sits between the search bar and the tabs only in the -1
                        // parent mode.
                        if (selectedParentId == -1) {
                            SubCategoryBanner(onBannerImpression, onBannerClick)
                        }
                        // Null until the view model posts a tab index; the effect below ignores
                        // null.
                        val selectedTabIndex by viewModel.selectedTabIndex.observeAsState()
                        // The initial page is the state's selectedIndex, or 0 when it is null.
                        // rememberPagerState uses it only when first created, so later index
                        // changes reach the pager through the selectedTabIndex effect instead.
                        val pagerState = rememberPagerState(initialPage = successState.selectedIndex.orZero())
                        // Mirrors the pager's current page and drives which tab is highlighted.
                        var selectedIndex = pagerState.currentPage
                        // This reports the category id each time the settled page or the category list changes.
                        // getOrNull skips pages past the end of the list, and categories with a
                        // null id are not reported.
                        LaunchedEffect(pagerState, successState.categories) {
                            // snapshotFlow emits the current page as soon as collection starts, so
                            // the initial page is reported once before any swipe.
                            snapshotFlow { pagerState.currentPage }.collect { page ->
                                successState.categories.getOrNull(page)?.id?.let(onPageSelected)
                            }
                        }
                        // Jumps without animation to the posted index. Because the effect is keyed
                        // on the value, posting the same index again does not restart it.
                        LaunchedEffect(selectedTabIndex) {
                            selectedTabIndex?.let { pagerState.scrollToPage(it) }
                        }
                        // Keep the tab index in range when the category list shrinks
                        if (selectedIndex >= successState.categories.size) {
                            // For example, with the pager on page 5 and the list shrunk to 3
                            // categories, the tab row highlights tab 0; the pager page itself is
                            // not moved here.
                            selectedIndex = 0
                        }
                        // edgePadding = 0.dp lets the first tab start at the row's edge.
                        ScrollableTabRow(
                            selectedTabIndex = selectedIndex,
                            modifier = Modifier.background(AppColors.Background, RectangleShape),
                            backgroundColor = AppColors.Background,
                            contentColor = AppColors.Primary,
                            edgePadding = 0.dp,
                        ) {
                            // One tab per category, with a missing name shown as empty text. While
                            // isTabLocked is true, taps do nothing.
                            successState.categories.forEachIndexed { index, category ->
                                Tab(
                                    selected = index == selectedIndex,
                                    onClick = {
                                        if (!isTabLocked.value) {
                                            // After the animation settles, the snapshotFlow
                                            // collector above reports the new page through
                                            // onPageSelected.
                                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                        }
                                    },
                                    text = { Text(category.name.orEmpty()) },
                                )
                            }
                        }
                        // The pager has one page per category. The page key is the index in -1
                        // mode; otherwise it is the category id, falling back to the index when
                        // the id is null. For example, ids [10, 20] give keys 10 and 20, so a page
                        // keeps its saved state if its category moves.
                        HorizontalPager(
                            count = successState.categories.size,
                            modifier = Modifier.fillMaxSize(),
                            state = pagerState,
                            key = { page ->
                                if (selectedParentId == -1) page else successState.categories[page].id ?: page
                            },
                        ) { page ->
                            val pageCategory = successState.categories[page]
                            // The onChangeCart adapter inserts pageCategory as the fifth argument,
                            // so the outer callback knows which category the change came from. The
                            // onSubCategorySelected adapter drops the boolean flag and forwards
                            // only the id.
                            PagerContent(
                                category = StableHolder(pageCategory),
                                viewModel = viewModel,
                                cartProducts = cartProducts,
                                pendingCartProducts = pendingCartProducts,
                                onSubCategorySelected = { id, _ -> onSubCategorySelected(id) },
                                onCategoryClick = onCategoryClick,
                                onChangeCart = { productId, param, weight, product, first, second, third, quantity ->
                                    onChangeCart(productId, param, weight, product, pageCategory, first, second, third, quantity)
                                },
                                onProductClick = onProductClick,
                                onQuantityChange = onQuantityChange,
                                isWishlistEnabled = isWishlistEnabled,
                                onViewCartClick = onViewCartClick,
                                onConnectionErrorClick = onConnectionErrorClick,
                                onFilterApplied = onFilterApplied,
                                onProductImpression = onProductImpression,
                                onProductAddedImpression = onProductAddedImpression,
                                parentCategoryId = selectedParentId,
                                isExpressDelivery = isExpressDelivery,
                            )
                        }
                    }
                    // The age dialog is only reachable with a non-empty category list. The
                    // keyboard is hidden on every recomposition while the state stays Required.
                    if (ageConfirmationState is AgeConfirmationState.Required) {
                        keyboardController?.hide()
                        // Positional arguments: title, body, the decline and confirm button
                        // labels, then the decline and confirm handlers in that order.
                        ConfirmationDialog(
                            stringResource(R.string.title_age_confirmation_title),
                            stringResource(R.string.title_age_confirmation_body),
                            stringResource(R.string.action_button_age_lower_21),
                            stringResource(R.string.action_button_age_greater_21),
                            { viewModel.onAgeDeclined() },
                            {
                                // The view model is told about the confirmation first. Navigation
                                // then uses the destination carried by the Required state; the
                                // safe cast is repeated because the delegated value cannot be
                                // smart cast inside the lambda.
                                viewModel.onAgeConfirmed()
                                (ageConfirmationState as? AgeConfirmationState.Required)?.let { onNavigate(it.navigation) }
                            },
                            ButtonOrientation.COLUMN,
                        )
                    }
                } else {
                    // Uses a header with a back action and an empty title in place of the
                    // clickable search bar.
                    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                        SearchBar(SearchBarType.Header.WithBack("") { _ -> onBackClick() })
                        EmptyState(
                            imageRes = R.drawable.illus_category_empty,
                            title = stringResource(R.string.text_empty_category_headline),
                            description = stringResource(R.string.text_empty_category_content),
                            isFullHeight = true,
                            buttonText = stringResource(R.string.text_refresh),
                            onButtonClick = { onRetry() },
                        )
                    }
                }
            }
            is CategoryUiState.Error -> {
                // The error view is laid out the same way as the empty-list view, so a retry looks
                // identical in both cases.
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    SearchBar(SearchBarType.Header.WithBack("") { _ -> onBackClick() })
                    EmptyState(
                        imageRes = R.drawable.illus_category_empty,
                        title = stringResource(R.string.text_empty_category_headline),
                        description = stringResource(R.string.text_empty_category_content),
                        isFullHeight = true,
                        buttonText = stringResource(R.string.text_refresh),
                        onButtonClick = { onRetry() },
                    )
                }
            }
            else -> Unit
        }
        // cartBarState falls back to CartBarState.Empty below while the LiveData has not emitted.
        val cartBarState by viewModel.cartBarState.observeAsState()
        val isCartSheetVisible by viewModel.isCartSheetVisible.observeAsState()
        // Kept as a State object so the cart callbacks read the sheet state current at click time.
        val cartSheetState = viewModel.cartSheetState.observeAsState()
        // Runs once per change of visibility and hides the keyboard only when the sheet becomes
        // visible; null or false do nothing.
        LaunchedEffect(isCartSheetVisible) {
            if (isCartSheetVisible == true) keyboardController?.hide()
        }
        // Keyed on the parameter instance, so a new list from the caller recomputes the value.
        val cartItems by remember(cartProducts) { derivedStateOf { cartProducts.toImmutableList() } }
        val pendingCartItems by remember(pendingCartProducts) { derivedStateOf { pendingCartProducts.toImmutableList() } }
        // Item clicks and item changes go to the view model together with the current sheet state.
        // Quantity changes are forwarded to onQuantityChange. The two view-cart actions both close
        // the sheet and then call onViewCartClick.
        CartBottomBar(
            Modifier,
            cartBarState ?: CartBarState.Empty,
            cartItems,
            pendingCartItems,
            { item -> viewModel.onCartItemClick(item, cartSheetState.value) },
            { item, isAdded, isIncrement -> viewModel.onCartItemChanged(item, isAdded, isIncrement, cartSheetState.value) },
            { id, isAdded, isIncrement -> onQuantityChange(id, isAdded, isIncrement) },
            {
                // The sheet is hidden before the caller navigates.
                viewModel.hideCartSheet()
                onViewCartClick()
            },
            isCartSheetVisible == true,
            { _ ->
                viewModel.hideCartSheet()
                // Same sequence as the other view-cart action; the lambda argument is ignored.
                onViewCartClick()
            },
            bottomPadding = bottomBarHeight,
        )
    }
}

/**
 * Draws one pager page. It first draws a header: the filter bar when parentCategoryId is -1,
 * otherwise a campaign start or end line once the pager state is Success. It then draws an
 * optional connection banner and the product list. Several keyed effects reload filters and
 * products as filter state and subcategories change, and the list callbacks drive refresh, expand
 * or collapse, and paging through CategoryProductViewModel.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PagerContent(
    category: StableHolder<CategoryDataModel>,
    viewModel: ProductCategoryViewModel = koinViewModel(),
    productViewModel: CategoryProductViewModel = koinViewModel(),
    filterViewModel: FilterViewModel = koinViewModel(),
    cartProducts: ImmutableList<CartDataModel> = persistentListOf(),
    pendingCartProducts: ImmutableList<CartDataModel> = persistentListOf(),
    onSubCategorySelected: (Int, Boolean) -> Unit = { _, _ -> },
    onCategoryClick: (CategoryDataModel) -> Unit = {},
    onChangeCart: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int) -> Unit = { _, _, _, _, _, _, _, _ -> },
    onProductClick: (Int, String, Boolean, Boolean) -> Unit = { _, _, _, _ -> },
    onQuantityChange: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onWishlistChanged: (Boolean) -> Unit = {},
    isWishlistEnabled: Boolean = false,
    onViewCartClick: () -> Unit = {},
    onConnectionErrorClick: () -> Unit = {},
    onFilterApplied: () -> Unit = {},
    onSortClick: (FilterOptionUiModel, Boolean) -> Unit = { _, _ -> },
    onFilterChipClick: (FilterChipUiModel, Boolean) -> Unit = { _, _ -> },
    onProductImpression: (ProductUiModel, CategoryDataModel) -> Unit = { _, _ -> },
    onProductAddedImpression: (ProductUiModel, CategoryDataModel) -> Unit = { _, _ -> },
    parentCategoryId: Int? = null,
    isExpressDelivery: Boolean = false,
    onCountdownFinished: () -> Unit = {},
) {
    // Starts as Initial, which counts as not Success in both header branches below.
    val categoryState by viewModel.pagerCategoryState.observeAsState(CategoryUiState.Initial)
    val productUiState by productViewModel.uiState.collectAsStateWithLifecycle()
    val filterUiState by filterViewModel.filterUiState.collectAsStateWithLifecycle()
    // True unless the campaign status is UP_COMING, with missing times read as 0. The times come
    // from a plain holder, so the value is recomputed only when categoryState changes.
    val isCampaignStarted by remember(categoryState) {
        derivedStateOf {
            getCampaignStatus(category.item.startTime.orZero(), category.item.endTime.orZero()) != CampaignStatus.UP_COMING
        }
    }
    if (parentCategoryId == -1) {
        val selectedSubCategoryId by viewModel.selectedSubCategoryId.observeAsState()
        // True when any category in the Success list has a child whose id equals
        // selectedSubCategoryId. Any non-Success state leaves the list empty and gives false. For
        // example, categories [A with children 3 and 4] and a selected id of 4 give true.
        val hasSelectedSubCategory by remember(categoryState, selectedSubCategoryId) {
            derivedStateOf {
                var categories: List<CategoryDataModel> = emptyList()
                if (categoryState is CategoryUiState.Success) {
                    (categoryState as? CategoryUiState.Success)?.categories?.let { categories = it }
                }
                categories.firstOrNull { parent ->
                    parent.children?.firstOrNull { it?.id == selectedSubCategoryId } != null
                } != null
            }
        }
        // Restarts whenever the flag changes. It acts only when this page's own category contains
        // the selected child, so the other pages in the pager do not select it. It reports the id
        // with true, then tells the product view model.
        LaunchedEffect(hasSelectedSubCategory) {
            val subCategory = category.item.children?.firstOrNull { it?.id == selectedSubCategoryId }
            if (subCategory != null && hasSelectedSubCategory) {
                onSubCategorySelected(selectedSubCategoryId.orZero(), true)
                productViewModel.selectSubCategory(subCategory)
            }
        }
        // Positional callbacks in order: sort option, filter chip, apply, category click, and
        // subcategory toggle, followed by the hasSelectedSubCategory flag.
        CategoryFilterBar(
            Modifier.padding(top = AppTheme.dimens.spacingM),
            productUiState,
            filterUiState,
            { uiModel: FilterOptionUiModel, isSelected: Boolean ->
                productViewModel.isLocationFilterEnabled.value = false
                // Each filter-bar action first clears isLocationFilterEnabled, so the loading
                // effects below build params without location types. For a sort option, true only
                // forwards to onSortClick. False applies the current query params, notifies the
                // caller and tracks a view of this page's category.
                if (isSelected) {
                    onSortClick(uiModel, true)
                } else {
                    productViewModel.applyFilter(filterUiState.queryParams, isExpressDelivery)
                    onFilterApplied()
                    category.item.id?.let { viewModel.trackCategoryViewed(it) }
                }
            },
            { chips: FilterChipUiModel, isSelected: Boolean -> onFilterChipClick(chips, isSelected) },
            {
                // Apply action: turns off the location filter, applies the current query params,
                // notifies and tracks, then syncs the selected parent id.
                productViewModel.isLocationFilterEnabled.value = false
                productViewModel.applyFilter(filterUiState.queryParams, isExpressDelivery)
                onFilterApplied()
                category.item.id?.let { viewModel.trackCategoryViewed(it) }
                // The write is skipped when the ids are equal. For example, parentId 7 with
                // current 7 writes nothing, while current null or 5 sets 7.
                category.item.parentId?.let { parentId ->
                    val currentParentId = viewModel.selectedParentId.value
                    if (currentParentId == null || parentId != currentParentId) {
                        viewModel.selectedParentId.value = parentId
                    }
                }
            },
            {
                // Category click: the page's own category goes to the caller, and a view of it is
                // tracked.
                onCategoryClick(category.item)
                category.item.id?.let { viewModel.trackCategoryViewed(it) }
            },
            { selectedCategory: CategoryDataModel, isSelected: Boolean ->
                productViewModel.isLocationFilterEnabled.value = false
                // Subcategory toggle: true clears the subcategory and false selects it. The
                // reported flag is the opposite of isSelected, matching the branch just taken.
                if (isSelected) {
                    productViewModel.clearSubCategory()
                } else {
                    productViewModel.selectSubCategory(selectedCategory)
                }
                onSubCategorySelected(selectedCategory.id.orZero(), !isSelected)
                category.item.id?.let { viewModel.trackCategoryViewed(it) }
            },
            hasSelectedSubCategory,
        )
    } else {
        // In non -1 mode nothing is drawn in the header area until the pager state is Success.
        if (categoryState is CategoryUiState.Success) {
            // Computed again here, rather than reusing isCampaignStarted, because the branch needs
            // the exact status.
            val campaignStatus = getCampaignStatus(category.item.startTime.orZero(), category.item.endTime.orZero())
            Row(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingM, vertical = AppTheme.dimens.spacingM),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An upcoming campaign shows either a same-day countdown or a start-date tag. Any
                // other status falls into the else branch and counts down to the end time.
                if (campaignStatus == CampaignStatus.UP_COMING) {
                    val serverTime = category.item.serverTime.orZero()
                    val startTime = category.item.startTime.orZero()
                    category.item.endTime.orZero()
                    val startDate = formatCampaignStartDate(serverTime, startTime)
                    // Both times are in milliseconds, so the difference is divided by 1000. For
                    // example, 3,600,000 ms gives 3,600 s and 0 days, which shows a countdown.
                    // 90,000,000 ms gives 90,000 s and 1 day, which shows the date tag. Integer
                    // division truncates the remainder.
                    val secondsUntilStart = ((category.item.startTime.orZero() - category.item.serverTime.orZero()) / 1000).toInt()
                    val daysUntilStart = secondsUntilStart / 86400
                    // A fixed literal label placed before the timer or date, 4.dp apart.
                    Text("Dimulai", color = AppColors.TextSecondary, style = AppTheme.typography.caption)
                    Spacer(Modifier.width(4.dp))
                    if (daysUntilStart == 0) {
                        CountdownTimer(secondsUntilStart, TimerColor.RED, onFinished = onCountdownFinished)
                    } else {
                        // RoundedCornerShape(10) rounds each corner by 10 percent of the tag's
                        // size, and the clip runs before the background so the fill is rounded
                        // too.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .clip(RoundedCornerShape(10))
                                .background(AppColors.TagBackground)
                        ) {
                            Text(
                                startDate,
                                Modifier.padding(horizontal = AppDimens.spacingS, vertical = AppDimens.spacingXxs),
                                color = AppColors.TextOnTag,
                                style = AppTheme.typography.captionBold,
                            )
                        }
                    }
                } else {
                    // Seconds until the end, from the same millisecond difference divided by 1000,
                    // truncated.
                    val secondsUntilEnd = ((category.item.endTime.orZero() - category.item.serverTime.orZero()) / 1000).toInt()
                    Text("Berakhir", color = AppColors.TextSecondary, style = AppTheme.typography.caption)
                    Spacer(Modifier.width(4.dp))
                    // ProductCategoryScreen does not pass onCountdownFinished, so there it is the
                    // no-op default.
                    CountdownTimer(secondsUntilEnd, TimerColor.RED, onFinished = onCountdownFinished)
                }
            }
        }
    }
    // The banner is drawn only while isConnected is false. It uses two color resources and
    // forwards its click to onConnectionErrorClick.
    val isConnected by productViewModel.isConnected.collectAsStateWithLifecycle()
    if (!isConnected) {
        Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            ConnectionErrorBanner(
                colorResource(R.color.nebula_red_6),
                colorResource(R.color.nebula_red_2),
                onConnectionErrorClick,
            )
        }
    }
    val bannerState by viewModel.bannerState.observeAsState()
    val productPaging by productViewModel.productPagingState.collectAsStateWithLifecycle()
    val subCategoryPaging by productViewModel.subCategoryPagingState.collectAsStateWithLifecycle()
    val expandedStates by productViewModel.expandedStates.collectAsStateWithLifecycle()
    val collapsedStates by productViewModel.collapsedStates.collectAsStateWithLifecycle()
    // Prefers the view model's selected category when one is set, otherwise the page's own
    // category. It is recomputed when productUiState changes and feeds loading and expand state
    // below.
    val currentCategory by remember(productUiState) {
        derivedStateOf {
            val selected = productUiState.selectedCategory
            if (selected != null) StableHolder(selected) else category
        }
    }
    // Keyed on the hash of selectedFilters, so it reloads category filters when the selected set
    // changes. With the location filter on, location types are added under a fixed key into a copy
    // of the query params, which leaves filterUiState's map untouched.
    LaunchedEffect(filterUiState.selectedFilters.hashCode()) {
        if (productViewModel.isLocationFilterEnabled.value == true) {
            val params = filterUiState.queryParams.toMutableMap()
            productViewModel.locationTypes?.let { params["floctypes"] = it }
            viewModel.loadCategoryFilters(params)
        } else {
            viewModel.loadCategoryFilters(filterUiState.queryParams)
        }
    }
    // Any change in the filter state's hash forwards the whole state to the product view model.
    LaunchedEffect(filterUiState.hashCode()) {
        productViewModel.onFilterChanged(filterUiState)
    }
    // Loads products when the subcategories or the filter state change, unless the filter state is
    // marked applied. A matching subcategory wins; otherwise it loads currentCategory, with
    // location types added when the location filter is on.
    LaunchedEffect(productUiState.subCategories, filterUiState) {
        if (!filterUiState.isApplied) {
            // When parentCategoryId is not -1, including null, a subcategory matches on the
            // selected category's parentId. When it is -1, it matches on the selected category's
            // id. With no selected category, either comparison is against null.
            val matchedCategory = productUiState.subCategories.firstOrNull { subCategory ->
                if (parentCategoryId == null || parentCategoryId != -1) {
                    subCategory.parentId == productUiState.selectedCategory?.parentId
                } else {
                    subCategory.id == productUiState.selectedCategory?.id
                }
            }
            if (matchedCategory != null) {
                productViewModel.isLocationFilterEnabled.value = false
                // The filter view model is told about the match, with a missing id read as 0,
                // before products load with the current query params.
                filterViewModel.selectCategory(matchedCategory.id.orZero(), true)
                productViewModel.loadProducts(matchedCategory, filterUiState.queryParams, isExpressDelivery)
            } else if (productViewModel.isLocationFilterEnabled.value == true) {
                val params = filterUiState.queryParams.toMutableMap()
                productViewModel.locationTypes?.let { params["floctypes"] = it }
                // The params are copied so the location key does not leak into filterUiState.
                productViewModel.loadProducts(currentCategory.item, params, isExpressDelivery)
            } else {
                productViewModel.loadProducts(currentCategory.item, filterUiState.queryParams, isExpressDelivery)
            }
        }
    }
    // Long positional argument list. It passes the selected subcategory id, banner and paging
    // state, and the cart lists. It then passes the refresh lambda, cart and product callbacks,
    // the expand and collapse flags for currentCategory (false when absent), and
    // isCampaignStarted. Last come the expand, toggle, hide-banner and load-more lambdas.
    CategoryProductList(
        currentCategory,
        Modifier,
        viewModel.selectedSubCategoryId.value,
        bannerState,
        productPaging,
        subCategoryPaging,
        cartProducts,
        pendingCartProducts,
        {
            // Refresh clears both pagings before re-fetching the last category request and loading
            // the first page again, then refreshes the category list.
            productViewModel.resetProducts()
            productViewModel.resetSubCategoryProducts()
            productViewModel.fetchCategory(productViewModel.lastCategoryRequest)
            productViewModel.loadMoreProducts(isExpressDelivery)
            viewModel.refreshCategories()
        },
        onChangeCart,
        onProductClick,
        onQuantityChange,
        onWishlistChanged,
        isWishlistEnabled,
        onViewCartClick,
        onProductImpression,
        onProductAddedImpression,
        expandedStates[currentCategory.item.id.orZero()] ?: false,
        collapsedStates[currentCategory.item.id.orZero()] ?: false,
        isCampaignStarted,
        { _: Int? ->
            val categoryId = currentCategory.item.id.orZero()
            // Expanding always sets expanded true and collapsed false for currentCategory; the
            // lambda argument is ignored.
            productViewModel.setExpanded(categoryId, true)
            productViewModel.setCollapsed(categoryId, false)
        },
        { _: Int? ->
            val categoryId = currentCategory.item.id.orZero()
            // Toggle based on the collapsed flag. Collapsed true expands, while false or absent
            // collapses. For example, an id with no entry becomes expanded false and collapsed
            // true.
            if (collapsedStates[categoryId] == true) {
                productViewModel.setExpanded(categoryId, true)
                productViewModel.setCollapsed(categoryId, false)
            } else {
                productViewModel.setExpanded(categoryId, false)
                productViewModel.setCollapsed(categoryId, true)
            }
        },
        {
            // Copies the last banner state with isVisible = false, posts it to the LiveData, and
            // keeps it as the last state so later copies stay hidden.
            val hiddenBannerState = viewModel.lastSubCategoryBannerState.copy(isVisible = false)
            viewModel.subCategoryBannerState.postValue(hiddenBannerState)
            viewModel.lastSubCategoryBannerState = hiddenBannerState
        },
        {
            // The main product paging is tried first. Only when it has no next page, or is
            // loading, does it fall back to subcategory paging. That fallback runs only if there
            // is a next page, nothing is loading, and the selected category is collapsed; a
            // missing id reads as 0.
            val currentPaging = productViewModel.currentPaging
            if (currentPaging.hasNextPage && !currentPaging.isLoading) {
                productViewModel.loadMoreProducts(isExpressDelivery)
            } else {
                val subCategoryPagingState = productViewModel.subCategoryPaging
                if (subCategoryPagingState.hasNextPage && !subCategoryPagingState.isLoading) {
                    val categoryId = productViewModel.selectedCategory.value.id.orZero()
                    val isCollapsed = productViewModel.collapsedStates.value[categoryId] ?: false
                    if (isCollapsed) {
                        productViewModel.loadMoreSubCategoryProducts()
                    }
                }
            }
        },
    )
}

/**
 * Banner carousel for the -1 parent mode. It resolves ProductCategoryViewModel itself and shows
 * when the posted state is visible and has at least one banner.
 */
@Composable
fun SubCategoryBanner(
    onBannerImpression: (CategoryBannerResponse.Content) -> Unit,
    onBannerClick: (CategoryBannerResponse.Content) -> Unit,
) {
    val viewModel: ProductCategoryViewModel = koinViewModel()
    val bannerState by viewModel.subCategoryBannerState.observeAsState()
    // hasBanners is computed once per bannerState inside the remember block. The derived value is
    // true only when isVisible is true and the list is non-empty, so a visible state with an empty
    // list stays hidden.
    val isVisible by remember(bannerState) {
        val hasBanners = bannerState?.banners?.isNotEmpty() == true
        derivedStateOf { bannerState?.isVisible == true && hasBanners }
    }
    // A null state or null banner list gives an empty list.
    val banners by remember(bannerState) { derivedStateOf { bannerState?.banners.orEmpty().toList() } }
    // Shows and hides by expanding and shrinking vertically, so the tabs below slide rather than
    // jump.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        CategoryBannerCarousel(
            banners = banners,
            onBannerImpression = onBannerImpression,
            onBannerClick = onBannerClick,
        )
    }
}

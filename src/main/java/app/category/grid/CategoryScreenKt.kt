/*
 * Renders the category browsing screen. A scaffold holds a search toolbar, a guest bottom bar and
 * a body that switches on the category state observed from ProductCategoryViewModel. When
 * categories exist, a banner, a scrollable tab row and a horizontal pager share one pager state:
 * tab clicks scroll the pager, and each settled page is reported to the caller by its category id.
 * Each page hosts CategoryBody, which gets a SubCategoryViewModel scoped to that category and
 * shows a selected sub category in place of the category when one is set. An empty list and a
 * failure show the same empty-state view.
 */
package app.category.grid

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import bottombar.GuestBottomBar
import com.fendavel.shop.R
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import category.CategoryState
import category.ProductCategoryViewModel
import category.SubCategoryViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.overlay.ImmutableData
import components.AppToolbar
import emptystate.EmptyStateView
import components.ToolbarType
import util.orZero
import kotlinx.coroutines.launch
import loading.CategoryLoading
import org.koin.androidx.compose.koinViewModel
import palette.Palette
import theme.ColorTokens

/**
 * Most callbacks are passed straight through to children. onIndexChanged receives the current
 * page's category id, onPageChange becomes each CategoryBody's onIndexChanged, onCategoryRetry
 * handles bottom bar clicks, and onBannerDismiss drives the empty-state button.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalPagerApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CategoryScreen(
    modifier: Modifier = Modifier,
    onIndexChanged: (Int) -> Unit = {},
    onCategoryClick: (CategoryDataModel) -> Unit = {},
    viewModel: ProductCategoryViewModel = koinViewModel(),
    onRetry: () -> Unit = {},
    onPageChange: (Int) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onBannerClick: (CategoryBannerResponse.Content) -> Unit = {},
    onBannerDismiss: () -> Unit = {},
    onCategoryRetry: () -> Unit = {}
) {
    // This call sits in the composition body rather than in an effect, so it runs again on every
    // recomposition of this function.
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(ColorTokens.statusBar)
    // Tab clicks use this scope because animateScrollToPage suspends and cannot be called directly
    // from onClick.
    val scope = rememberCoroutineScope()

    // The toolbar reports a Boolean: true calls onSearchClick and false calls onRefresh. That
    // lambda is remembered against both callbacks, so the toolbar keeps the same instance until
    // one of them changes. The content lambda ignores the padding it is given, which matches the
    // suppression above.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        topBar = {
            val hint = stringResource(R.string.search_product_here)
            val onToolbarAction = remember(onSearchClick, onRefresh) {
                { isSearch: Boolean -> if (isSearch) onSearchClick() else onRefresh() }
            }
            AppToolbar(ToolbarType.Search.Default(hint, onToolbarAction))
        },
        bottomBar = {
            GuestBottomBar(
                title = viewModel.bottomBarContent.title,
                subtitle = viewModel.bottomBarContent.subtitle,
                onClick = onCategoryRetry
            )
        }
    ) {
        // observeAsState holds null until the LiveData first emits; null falls to the else branch
        // and draws nothing.
        val categoriesState = viewModel.categoryLiveData.observeAsState()
        when (categoriesState.value) {
            CategoryState.Loading -> CategoryLoading()
            is CategoryState.Success -> {
                // categoriesState.value is read through State's getter, which Kotlin cannot smart
                // cast, so the value is read again and cast explicitly.
                val state = categoriesState.value as CategoryState.Success
                if (state.categories.isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        BannerSection(onBannerClick = onBannerClick)
                        // rememberPagerState keeps its state across recompositions, so a later
                        // change to initialCategoryIndex does not move an already created pager.
                        val pagerState = rememberPagerState(initialPage = state.initialCategoryIndex.orZero())
                        // This value is recomputed from currentPage on every recomposition, so the
                        // tab highlight follows the pager. Assigning to it in a tab's onClick does
                        // not trigger recomposition by itself.
                        var selectedIndex = pagerState.currentPage
                        // Keyed on pagerState, so the collector restarts only when a new pager
                        // state is remembered. snapshotFlow emits the starting page first, then
                        // each distinct page change; the caller gets that page's category id
                        // (its banner is fetched by it).
                        LaunchedEffect(pagerState) {
                            // getOrNull skips pages that fall past the end of the list, for
                            // example if the list shrinks while the collector is running.
                            snapshotFlow { pagerState.currentPage }.collect { page ->
                                state.categories.getOrNull(page)?.categoryId?.let(onIndexChanged)
                            }
                        }
                        // An edgePadding of zero keeps the first tab flush with the row's start
                        // edge.
                        ScrollableTabRow(
                            selectedTabIndex = selectedIndex,
                            modifier = Modifier.background(Palette.tabBackground, RectangleShape),
                            backgroundColor = Palette.tabBackground,
                            contentColor = Palette.tabContent,
                            edgePadding = 0.dp
                        ) {
                            // Tabs are created in list order, so a tab's index is also its pager
                            // page. A null name shows as an empty label.
                            state.categories.forEachIndexed { index, category ->
                                Tab(
                                    selected = index == selectedIndex,
                                    onClick = {
                                        selectedIndex = index
                                        scope.launch { pagerState.animateScrollToPage(index) }
                                    },
                                    text = { Text(text = category.categoryName.orEmpty()) }
                                )
                            }
                        }
                        // Pages are keyed by categoryId, so a page's composition state stays with
                        // its category rather than with its position; a null id maps through
                        // orZero.
                        HorizontalPager(
                            count = state.categories.orEmpty().size,
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            state = pagerState,
                            key = { page -> state.categories[page].categoryId.orZero() }
                        ) { page ->
                            CategoryBody(
                                categories = ImmutableData(state.categories[page]),
                                onCategoryClick = onCategoryClick,
                                onRetry = onRetry,
                                onIndexChanged = onPageChange
                            )
                        }
                    }
                } else {
                    // An empty success list reuses the failure view's strings and illustration.
                    val title = stringResource(R.string.text_empty_category_headline)
                    val message = stringResource(R.string.text_empty_category_content)
                    val buttonText = stringResource(R.string.text_refresh)
                    // The button calls onBannerDismiss through a wrapper remembered against that
                    // callback, so EmptyStateView gets a stable lambda.
                    val onRefreshClick = remember(onBannerDismiss) { { onBannerDismiss() } }
                    EmptyStateView(
                        image = R.drawable.illus_category_empty,
                        title = title,
                        message = message,
                        showButton = true,
                        buttonText = buttonText,
                        onButtonClick = onRefreshClick
                    )
                }
            }
            is CategoryState.Fail -> {
                // A failure renders the same empty-state view as an empty list, and its button
                // calls onBannerDismiss.
                val title = stringResource(R.string.text_empty_category_headline)
                val message = stringResource(R.string.text_empty_category_content)
                val buttonText = stringResource(R.string.text_refresh)
                val onRefreshClick = remember(onBannerDismiss) { { onBannerDismiss() } }
                EmptyStateView(
                    image = R.drawable.illus_category_empty,
                    title = title,
                    message = message,
                    showButton = true,
                    buttonText = buttonText,
                    onButtonClick = onRefreshClick
                )
            }
            else -> Unit
        }
    }
}

/**
 * This function resolves ProductCategoryViewModel from Koin itself instead of taking it as a
 * parameter, so it ignores any viewModel passed to CategoryScreen.
 */
@Composable
fun BannerSection(
    onBannerClick: (CategoryBannerResponse.Content) -> Unit
) {
    val viewModel: ProductCategoryViewModel = koinViewModel()
    val bannerState = viewModel.bannerLiveData.observeAsState().value

    // Nothing is drawn before the first emission or when the banner content is empty. After that,
    // shouldShow alone decides visibility.
    if (bannerState != null && bannerState.content.isNotEmpty()) {
        // Toggling shouldShow fades the banner in or out over 1000 ms with linear easing, rather
        // than removing it at once.
        AnimatedVisibility(
            visible = bannerState.shouldShow,
            enter = fadeIn(animationSpec = tween(durationMillis = 1000, easing = LinearEasing)),
            exit = fadeOut(animationSpec = tween(durationMillis = 1000, easing = LinearEasing))
        ) {
            AnimatedCategoryBanner(
                categoryState = bannerState,
                onBannerClick = onBannerClick
            )
        }
    }
}

/**
 * This renders one pager page. By default it shows the category it was given, but a sub category
 * selected in the scoped view model replaces it in the content below.
 */
@Composable
fun CategoryBody(
    categories: ImmutableData<CategoryDataModel>,
    onCategoryClick: (CategoryDataModel) -> Unit = {},
    onRetry: () -> Unit = {},
    onIndexChanged: (Int) -> Unit = {},
    onVisibilityChanged: (Boolean) -> Unit = {},
) {
    var uiItems = categories
    val viewModel: ProductCategoryViewModel = koinViewModel()
    // The sub category view model is scoped to the store owner of this category.
    val subViewModel: SubCategoryViewModel = koinViewModel(
        owner = viewModel.storeFor(categories.data.categoryId.orZero())
    )
    // The value is null until the sub category LiveData emits; in that case neither SubCategories
    // nor the selection override applies.
    val subCategories = subViewModel.categoriesStateLiveData.observeAsState()

    subCategories.value?.let { state ->
        if (state.subCategories.isNotEmpty()) {
            // Remembered so SubCategories receives a stable onClick until the callback or the
            // category wrapper changes.
            val onSubCategoriesShown = remember(onCategoryClick, categories) {
                { onCategoryClick(categories.data) }
            }
            // The sub category row appears only when the list is non-empty. Its click reports the
            // parent category, not the sub category.
            SubCategories(
                viewModel = subViewModel,
                onClick = onSubCategoriesShown
            )
        }
    }

    // If a sub category is selected, the content shows it in place of the parent category.
    subCategories.value?.selectedCategory?.let { uiItems = ImmutableData(it) }

    // The content receives either the original category or the selected sub category, along with
    // the page-level callbacks.
    SubCategoryContent(
        categories = uiItems,
        onIndexChanged = onIndexChanged,
        onRetry = onRetry,
        onVisibilityChanged = onVisibilityChanged
    )
}

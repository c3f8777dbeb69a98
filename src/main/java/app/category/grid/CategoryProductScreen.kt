/*
 * Shows the products of one category inside a swipe-to-refresh container. CategoryProductScreen
 * gets a SubCategoryViewModel scoped to the category id and, from its UI state, shows a skeleton
 * grid, an empty illustration or ProductGrid. The view model is reset with prepareCategoryMap,
 * loadProducts and resetProductState in that order, both when the category changes and on swipe
 * refresh. ProductGrid lays products out in three fixed columns and reports top and end scroll
 * positions back through callbacks.
 */
package app.category.grid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import emptystate.EmptyStateContent
import util.orZero
import app.overlay.ImmutableData
import app.category.grid.CategoryGridContent
import portal.PortalNavigator
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import category.ProductCategoryViewModel
import category.ProductGridState
import category.SubCategoryViewModel

@Composable
internal fun CategoryProductScreen(
    category: ImmutableData<CategoryDataModel>,
    modifier: Modifier = Modifier,
    onPageSelected: (productItem: Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onRefresh: (resetFilter: Boolean) -> Unit = {},
) {
    val productCategoryViewModel: ProductCategoryViewModel = getViewModel()
    // Each category keeps its own view model, scoped to a store owner provided per category id.
    val subCategoryViewModel: SubCategoryViewModel = getViewModel(
        viewModelStoreOwner = productCategoryViewModel.getViewModelStoreOwner(category.data.categoryId.orZero())
    )
    val data = category.data

    // This runs during composition, and a null currentCategory also counts as a change. The
    // assignment makes the ids match, so later recompositions skip the reload until a different
    // category arrives.
    if (data.categoryId != subCategoryViewModel.currentCategory?.categoryId) {
        subCategoryViewModel.currentCategory = data
        subCategoryViewModel.prepareCategoryMap()
        subCategoryViewModel.loadProducts()
        subCategoryViewModel.resetProductState()
    }

    // isRefreshing is fixed at false, so the swipe indicator does not follow the view model's
    // loading flags.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            subCategoryViewModel.prepareCategoryMap()
            subCategoryViewModel.loadProducts()
            subCategoryViewModel.resetProductState()
        },
        modifier = modifier,
    ) {
        val uiState = subCategoryViewModel.uiState.collectAsState().value
        // While uiState is null, nothing is drawn inside the refresh container.
        if (uiState != null) {
            // all() is true on an empty map, so a state with no product lists counts as empty.
            // Loading is checked before refreshing.
            if (uiState.products.values.all { it.isEmpty() }) {
                if (uiState.isLoading) {
                    LoadingIndicator()
                } else if (uiState.isRefreshing) {
                    LoadingContent()
                } else {
                    EmptyState()
                }
            } else {
                // onRefresh is passed through to the caller, while onEndReached goes to the view
                // model.
                ProductGrid(
                    state = uiState,
                    onRefresh = { onRefresh(it) },
                    onEndReached = { subCategoryViewModel.onEndReached(it) },
                    onPageSelected = onPageSelected,
                    onLoadMore = onLoadMore,
                )
            }
        }
    }
}

@Composable
fun LoadingIndicator() {
    // The skeleton is a fixed 3 by 4 grid of 200-high cells with the same side padding as the real
    // grid.
    CategoryGridContent(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        columnCount = 3,
        rowCount = 4,
        itemHeight = 200,
    )
}

@Composable
fun EmptyState() {
    EmptyStateContent(
        image = R.drawable.illus_category_empty,
        title = stringResource(R.string.text_empty_category_headline),
        subtitle = stringResource(R.string.text_empty_category_content),
    )
}

@Composable
fun LoadingContent() {
    LoadingIndicator()
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductGrid(
    state: ProductGridState,
    onRefresh: (resetFilter: Boolean) -> Unit,
    onEndReached: (Boolean) -> Unit,
    portalNavigator: PortalNavigator = get(),
    onPageSelected: (Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
) {

    val context = LocalContext.current
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxSize()
            .testTag("categoryProductGrid"),
        state = state.gridState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        categoryProductItems(
            state = state,
            onProductClick = onPageSelected,
            onLoadMore = onLoadMore,
            portalNavigator = portalNavigator,
            context = context,
        )
    }

    // derivedStateOf means readers of this value update only when the boolean flips, not on every
    // scroll offset.
    val isAtTop by remember {
        derivedStateOf { state.gridState.firstVisibleItemIndex == 0 }
    }
    // Keyed on isAtTop, so onRefresh runs once on first composition and again on each flip, with
    // true when the first visible index is 0.
    LaunchedEffect(isAtTop) {
        onRefresh(isAtTop)
    }

    val isAtEnd by remember {
        derivedStateOf {
            val layoutInfo = state.gridState.layoutInfo
            // With no visible items the index falls back to 0. With 0 items that gives 0 >= -1, so
            // an empty grid counts as at the end. With 30 items and last visible index 29, 29 >=
            // 29 is also at the end.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }
    // Fires on first composition and on every flip, so the view model hears false as well as true.
    LaunchedEffect(isAtEnd) {
        onEndReached(isAtEnd)
    }

}

package app.category.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.overlay.ImmutableData
import button.AppButton
import button.ButtonStyle
import category.ProductCategoryViewModel
import category.SelectCategoryContinuation
import category.SubCategoryViewModel
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.product.model.CategoryDataModel
import emptystate.EmptyStateView
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.compose.get
import portal.PortalNavigator
import category.ProductGridState
import product.ui.model.ProductUiModel
import theme.AppTheme
import util.formatPrice
import util.orZero

/**
 * The products of [categories], loaded page by page by the category's sub-category view model and
 * shown by [ListProductCategoryContent]; reaching the end loads the next page. A tap on a product
 * hands its id to [onIndexChanged], "add to cart" calls [onRetry] (a guest must log in first).
 * [onVisibilityChanged] hears whether the grid's first item is on screen.
 */
@Composable
fun SubCategoryContent(
    categories: ImmutableData<CategoryDataModel>,
    onIndexChanged: (Int) -> Unit = {},
    onRetry: () -> Unit = {},
    onVisibilityChanged: (Boolean) -> Unit = {},
) {
    val category = categories.data
    val viewModel: ProductCategoryViewModel = koinViewModel()
    val subViewModel: SubCategoryViewModel = koinViewModel(owner = viewModel.storeFor(category.categoryId.orZero()))

    // A new category starts from an empty grid and loads its first page.
    LaunchedEffect(category.categoryId) {
        if (subViewModel.currentCategory?.categoryId != category.categoryId) {
            subViewModel.currentCategory = category
            SelectCategoryContinuation(subViewModel, category).invoke()
            subViewModel.prepareCategoryMap()
            subViewModel.resetProductState()
            subViewModel.loadProducts()
        }
    }

    val state = subViewModel.productStateLiveData.observeAsState().value ?: return
    if (state.products.values.all { it.isEmpty() }) {
        if (state.isLoadingProducts) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            EmptyStateView(
                image = R.drawable.illus_category_empty,
                title = stringResource(R.string.text_empty_category_headline),
                message = stringResource(R.string.text_empty_category_content),
                showButton = state.isErrorLoadingProducts,
                buttonText = stringResource(R.string.text_refresh),
                onButtonClick = { subViewModel.loadProducts() }
            )
        }
        return
    }

    ListProductCategoryContent(
        state = state,
        onFirstVisible = onVisibilityChanged,
        onRefresh = RefreshOnTrue(subViewModel),
        imageLoader = get(),
        onPageSelected = onIndexChanged,
        onRetry = onRetry
    )
}

/**
 * The products of [state] in a three-column grid, under a header per sub-category when the
 * category is nested, with a spinner at the end while more can be loaded. [onFirstVisible] hears
 * whether the first item is on screen, [onRefresh] whether the last one is; a tap on a product
 * hands its id to [onPageSelected], "add to cart" calls [onRetry] (a guest must log in first).
 */
@Composable
fun ProductsGrid(
    state: ProductGridState,
    onFirstVisible: (Boolean) -> Unit,
    onRefresh: (Boolean) -> Unit,
    imageLoader: PortalNavigator,
    onPageSelected: (Int) -> Unit,
    onRetry: () -> Unit
) {
    LaunchedEffect(state.scrollState) {
        snapshotFlow { IsFirstPageCheck(state)() }.collect { onFirstVisible(it) }
    }
    LaunchedEffect(state.scrollState, state.hasNextProducts) {
        snapshotFlow { IsLastPageCheck(state)() }.collect { onRefresh(it && state.hasNextProducts) }
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = state.scrollState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        state.products.forEach { entry ->
            if (state.isNestedCategory && entry.value.isNotEmpty()) {
                item(key = "header ${entry.key.categoryId} ${entry.key.categoryName}", span = GridItemKeyProvider) {
                    CategoryHeaderItem(entry)()
                }
            }
            items(entry.value, key = { "${entry.key.categoryName} " + CategoryLabelFormatter(entry)(it) }) { product ->
                ProductTile(product, onClick = { onPageSelected(product.productId) }, onAddClick = onRetry)
            }
        }
        if (state.hasNextProducts) {
            item(key = "loading", span = ListItemKeyProvider) {
                Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/** One product: image, name, price (the discount price when there is one) and an add button. */
@Composable
private fun ProductTile(product: ProductUiModel, onClick: () -> Unit, onAddClick: () -> Unit) {
    val hasDiscount = product.productDiscountPrice.isNotEmpty() && product.productDiscountPrice != "0"
    Column(modifier = Modifier.clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AsyncImage(
            model = product.productUrlImage,
            contentDescription = product.productName,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f)
        )
        Text(
            text = formatPrice(if (hasDiscount) product.productDiscountPrice else product.productPrice),
            style = AppTheme.typography.body
        )
        Text(
            text = product.productName,
            style = AppTheme.typography.regularCaption,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        AppButton(
            onClick = onAddClick,
            style = ButtonStyle.Secondary.Small,
            modifier = Modifier.fillMaxWidth(),
            enabled = product.productStock > 0,
            text = stringResource(R.string.add_to_cart)
        )
    }
}

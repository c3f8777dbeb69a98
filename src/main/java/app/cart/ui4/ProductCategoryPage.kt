/*
 * A category page runs on two view models. The screen reads the page's load state and cart-bar
 * data from ProductCategoryViewModel and keeps the selected tab as local state. CategoryProducts
 * asks that same view model for a store owner for the tab's category id and gets a
 * ProductSubCategoryViewModel from it, which loads and holds the products. Tapping a tab or a chip
 * only changes local state; effects keyed on the chosen category and sub-category then report the
 * selection and start the load. Cart, favourite and click events are not handled here but passed
 * up through the callbacks, and the cart lists from the caller decide the quantity each card
 * shows.
 */
package app.cart.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import alerts.ProductCard
import app.product.ui.ProductUiModel
import app.productcategory.async.CategoriesLoadState
import app.productcategory.async.CategoryAction
import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.ProductSubCategoryViewModel
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import components.AppToolbar
import components.ToolbarType
import emptystate.EmptyStateView
import kotlinx.collections.immutable.ImmutableList
import loading.CategoryLoading
import org.koin.androidx.compose.koinViewModel
import theme.AppColors
import util.ValueUtils
import util.orZero

/**
 * The signed-in category, catalogue or flash-sale page: a tab per category of the view model's
 * page state, the selected tab's sub-categories and its products (loaded by the tab's
 * [ProductSubCategoryViewModel]), each with a quantity stepper and a favourite button, and the
 * cart bar. A failed load offers [onRefresh]; an empty list says the category is empty.
 */
@Composable
fun ProductCategoryScreen(
    onCategorySelected: (Int) -> Unit,
    onCategoryChanged: (Int) -> Unit,
    onCategoryClick: (CategoryDataModel) -> Unit,
    viewModel: ProductCategoryViewModel,
    instantCartItems: ImmutableList<CartDataModel>,
    superCartItems: ImmutableList<CartDataModel>,
    onCartUpdate: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, CategoryDataModel, Boolean, Boolean, Boolean, Int?) -> Unit,
    onProductClick: (Int, String, Boolean, Boolean) -> Unit,
    onFavoriteClick: (Int, Boolean, Boolean) -> Unit,
    onSearchClick: () -> Unit,
    onBackClick: () -> Unit,
    onBannerClick: (CategoryBannerResponse.Content) -> Unit,
    onBannerImpression: (CategoryBannerResponse.Content) -> Unit,
    onCategoryEvent: (CategoryAction) -> Unit,
    onRefresh: () -> Unit,
    isLoading: Boolean,
    isSuperMode: Boolean,
    onDismiss: () -> Unit,
    onCheckCoverageClick: () -> Unit,
    onForgotPinClick: () -> Unit,
    onReload: () -> Unit,
    onProductImpression: (ProductUiModel, CategoryDataModel) -> Unit,
    onProductSelected: (ProductUiModel, CategoryDataModel) -> Unit,
) {
    // The value is null before the first emission. Null, and any state other than Success or Fail,
    // falls to the else branch and shows the loading placeholder.
    val pageState by viewModel.pageStateLiveData.observeAsState()
    // Feeds the cart bar with a badge count and a subtotal. The bar is hidden while this is null
    // or the badge is 0 or less.
    val cartBar by viewModel.productListLiveData.observeAsState()
    // The padding the Scaffold hands to its content is applied in every branch, so nothing is
    // drawn under the toolbar or the cart bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val hint = stringResource(R.string.search_product_here)
            AppToolbar(ToolbarType.Search.Default(hint) { isSearch -> if (isSearch) onSearchClick() else onBackClick() })
        },
        bottomBar = {
            val bar = cartBar
            if (bar != null && bar.badge > 0) {
                // Item count and subtotal sit on the left and the cart button on the right, pushed
                // apart by SpaceBetween.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The badge fills the format argument of the count string. The subtotal is
                    // appended as the model gives it; for example, a badge of 3 gives the
                    // formatted count, then " · ", then the subtotal text unchanged.
                    Text(stringResource(R.string.text_cart_items, bar.badge) + " · " + bar.subtotal)
                    // The cart button only calls onForgotPinClick; this screen does not navigate
                    // by itself.
                    Button(onClick = onForgotPinClick, colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.Primary, contentColor = AppColors.onPrimary)) {
                        Text(stringResource(R.string.title_cart))
                    }
                }
            }
        }
    ) { padding ->
        when (val state = pageState) {
            is CategoriesLoadState.Success -> if (state.categories.isEmpty()) {
                // A successful load with no categories shows the same empty state as a failed
                // load, with a refresh button that calls onRefresh.
                EmptyStateView(
                    image = R.drawable.illus_category_empty,
                    title = stringResource(R.string.text_empty_category_headline),
                    message = stringResource(R.string.text_empty_category_content),
                    modifier = Modifier.padding(padding),
                    showButton = true,
                    buttonText = stringResource(R.string.text_refresh),
                    onButtonClick = onRefresh
                )
            } else {
                // The selection is keyed on the state object, so each new Success starts again
                // from initialCategoryIndex. coerceIn keeps that index in range: with 3
                // categories, 5 becomes 2 and -1 becomes 0. This branch runs only for a non-empty
                // list, so the upper bound is never below 0, which coerceIn would reject.
                var selectedIndex by remember(state) {
                    mutableStateOf(state.initialCategoryIndex.coerceIn(0, state.categories.size - 1))
                }
                // The index stays valid because it is set only from tab indices or from the
                // clamped start value.
                val category = state.categories[selectedIndex]
                // The effect is keyed on the id, so onCategorySelected fires when a category is
                // first shown and when the selected id changes, not on every recomposition. A null
                // id is reported as 0.
                LaunchedEffect(category.categoryId) { onCategorySelected(category.categoryId.orZero()) }
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    // With edgePadding at 0, the first tab starts flush with the screen edge.
                    ScrollableTabRow(selectedTabIndex = selectedIndex, backgroundColor = AppColors.Background, contentColor = AppColors.Primary, edgePadding = 0.dp) {
                        // A tap first updates the local selection, which recomposes and triggers
                        // the effect above. It then reports the index and sends
                        // ShowCategoryContent with the tab's id, using 0 when the id is null.
                        state.categories.forEachIndexed { index, tab ->
                            Tab(
                                selected = index == selectedIndex,
                                onClick = {
                                    selectedIndex = index
                                    onCategoryChanged(index)
                                    onCategoryEvent(CategoryAction.ShowCategoryContent(tab.categoryId.orZero()))
                                },
                                text = { Text(tab.categoryName.orEmpty()) }
                            )
                        }
                    }
                    // The cart list matches the mode, so card quantities come from the super cart
                    // in super mode and from the instant cart otherwise.
                    CategoryProducts(
                        category = category,
                        viewModel = viewModel,
                        cart = if (isSuperMode) superCartItems else instantCartItems,
                        isSuperMode = isSuperMode,
                        onCategoryClick = onCategoryClick,
                        onCartUpdate = onCartUpdate,
                        onProductClick = onProductClick,
                        onFavoriteClick = onFavoriteClick,
                        onProductImpression = onProductImpression,
                        onProductSelected = onProductSelected
                    )
                }
            }
            is CategoriesLoadState.Fail -> EmptyStateView(
                image = R.drawable.illus_category_empty,
                title = stringResource(R.string.text_empty_category_headline),
                message = stringResource(R.string.text_empty_category_content),
                modifier = Modifier.padding(padding),
                showButton = true,
                buttonText = stringResource(R.string.text_refresh),
                onButtonClick = onRefresh
            )
            else -> CategoryLoading(Modifier.padding(padding))
        }
    }
}

/** The tab's sub-categories (with the filter and sort sheet's chip) and its products, three a row. */
@Composable
private fun CategoryProducts(
    category: CategoryDataModel,
    viewModel: ProductCategoryViewModel,
    cart: ImmutableList<CartDataModel>,
    isSuperMode: Boolean,
    onCategoryClick: (CategoryDataModel) -> Unit,
    onCartUpdate: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, CategoryDataModel, Boolean, Boolean, Boolean, Int?) -> Unit,
    onProductClick: (Int, String, Boolean, Boolean) -> Unit,
    onFavoriteClick: (Int, Boolean, Boolean) -> Unit,
    onProductImpression: (ProductUiModel, CategoryDataModel) -> Unit,
    onProductSelected: (ProductUiModel, CategoryDataModel) -> Unit,
) {
    // A null id becomes 0, and 0 is then also the id the store owner is requested for.
    val categoryId = category.categoryId.orZero()
    // The product view model is scoped to the store owner that the page view model returns for
    // this category id, not to this composable.
    val listViewModel: ProductSubCategoryViewModel = koinViewModel(owner = viewModel.getStoreOwnerFor(categoryId))
    // Like the guest page's sub-categories (SelectCategoryContinuation), an all-products tab follows them; it loads the
    // category itself, with its own products and its sub-categories'.
    val allProducts = category.copy(categoryName = stringResource(R.string.title_all_product_category), categoryChilds = null)
    // Null children are dropped. If any remain, the all-products copy is added last: children A
    // and B become A, B, All. With no children the chip list is empty, and the category itself is
    // loaded.
    val children = category.categoryChilds.orEmpty().filterNotNull().let { if (it.isEmpty()) it else it + allProducts }
    // Starts at the first chip, or at the category itself when there are none. The value is
    // remembered only per categoryId, so a new child list for the same id keeps the earlier
    // choice.
    var shown by remember(categoryId) { mutableStateOf(children.firstOrNull() ?: category) }
    // Each new sub-category is loaded with an empty filter map and the current mode. The effect is
    // keyed on shown alone, so a change of mode by itself does not reload.
    LaunchedEffect(shown) { listViewModel.setCategory(shown, emptyMap(), isSuperMode) }
    // Collection pauses while the lifecycle is below STARTED.
    val products by listViewModel.productsLiveData.collectAsStateWithLifecycle()

    // The filter chip comes first, then one chip per sub-category.
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            // The filter chip passes the tab's category to onCategoryClick, not the sub-category
            // being shown.
            Text(stringResource(R.string.title_filter), Modifier.clickable { onCategoryClick(category) }.padding(8.dp))
        }
        // Choosing a chip replaces shown, and the effect keyed on shown then loads its products.
        items(children) { child ->
            Text(child.categoryName.orEmpty(), Modifier.clickable { shown = child }.padding(8.dp))
        }
    }
    // The product groups in the map are flattened into one list, in the map's iteration order.
    val list = products.products.values.flatten()
    // The empty state appears only once loading has finished; an empty list still loading falls
    // through to an empty grid. Its retry button shows only after a failed load and reloads in the
    // current mode.
    if (list.isEmpty() && !products.isLoadingProducts) {
        EmptyStateView(
            image = R.drawable.illus_category_empty,
            title = stringResource(R.string.text_empty_category_headline),
            message = stringResource(R.string.text_empty_category_content),
            showButton = products.isErrorLoadingProducts,
            buttonText = stringResource(R.string.text_refresh),
            onButtonClick = { listViewModel.loadProducts(isSuperMode) }
        )
        // Returning early from the composable skips the grid, so the empty state is drawn alone.
        return
    }
    // Always three columns, whatever the screen width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Product ids serve as item keys, so they must be unique across all the groups, since the
        // grid does not accept repeated keys.
        items(list, key = { it.productId }) { product ->
            val inCart = cart.firstOrNull { it.productId == product.productId }?.productQuantity ?: 0
            // A discount counts only when the discount price is non-blank and not "0". With "" or
            // "0", the card shows productPrice alone and leaves the discount and original-price
            // fields empty.
            val hasDiscount = product.productDiscountPrice.isNotBlank() && product.productDiscountPrice != "0"
            // The quantity shown comes from the chosen cart list and is 0 when the product is
            // absent. The type is "ADD" only when the product was absent and the new quantity is
            // above 0; anything else is "EDIT". From 0 to 1 gives ADD, while 2 to 0 gives EDIT.
            // Weight text that is not a number is sent as null.
            ProductCard(
                modifier = Modifier.clickable {
                    // The selection is reported before navigating, and it carries the sub-category
                    // being shown, not the tab's category.
                    onProductSelected(product, shown)
                    // Does the same as onSelectClick, so tapping the card and tapping select open
                    // the product the same way.
                    onProductClick(product.productId, product.productGrammationLabel, product.isTwentyOne, isSuperMode)
                },
                productId = product.productId,
                title = product.productName,
                imageUrl = product.productUrlImage,
                discount = if (hasDiscount) product.productDiscountPercentage else "",
                quantity = inCart,
                quantityLimit = product.remainingQty,
                remainingQuota = product.remainingQty,
                originalPrice = if (hasDiscount) product.productPrice else "",
                price = if (hasDiscount) product.productDiscountPrice else product.productPrice,
                cartQuantity = inCart,
                stock = product.productStock,
                description = product.productGrammationLabel,
                isFavorite = product.productFavorite,
                limitQuantity = ValueUtils.toIntOrZero(product.limitQuantity),
                onQuantityChange = { newQuantity, _, isAdded, _, _, _ ->
                    val param = ChangeCartParam(productId = product.productId, productQuantity = newQuantity, isSuper = isSuperMode)
                    val weight = ProductWeightDataModel(product.productId, newQuantity, product.productVolume, product.productWeight.toDoubleOrNull())
                    val type = if (inCart == 0 && newQuantity > 0) "ADD" else "EDIT"
                    onCartUpdate(type, param, weight, product.copy(productQuantity = newQuantity), shown, isAdded, isSuperMode, false, shown.categoryId)
                },
                // The page's favourite action takes the product's current flag and turns it over.
                onFavoriteClick = { id, _, _ -> onFavoriteClick(id, product.productFavorite, product.isTwentyOne) },
                onSelectClick = { onProductClick(product.productId, product.productGrammationLabel, product.isTwentyOne, isSuperMode) },
                onImpression = { onProductImpression(product, shown) }
            )
        }
    }
}

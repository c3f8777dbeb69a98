/*
 * Renders one lazy cart list item: the item's key selects a product group, which CartItemBinder
 * shows with the entry's category, and CartProductsGrid below it shows the primary and secondary
 * carts plus paged products. The grid's inputs are derived states that are rebuilt only when their
 * source values change. The grid's layout callback writes the shared position and visible states,
 * and a LaunchedEffect keyed on visible reruns VisibilityEffect with those states.
 */
package app.cart.ui4

import app.activitysheet.NoOpItemAction
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.paging.compose.collectAsLazyPagingItems
import app.cart.grid.CartProductsGrid
import app.product.ui.ProductUiModel
import app.productcategory.async.ProductGridState
import app.productcategory.async.ProductsLoadState
import theme.Dimens
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * Lazy list item of the cart: renders the product group at the given index and
 * the products grid below it.
 */
internal class CartItemsContent(
    private val groups: List<List<ProductUiModel>>,
    private val entry: Map.Entry<CategoryDataModel, List<ProductUiModel>>,
    private val index: Int,
    private val primaryCarts: kotlinx.collections.immutable.ImmutableList<CartDataModel>,
    private val secondaryCarts: kotlinx.collections.immutable.ImmutableList<CartDataModel>,
    private val onUpdateCart: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, Int) -> Unit,
    private val onQuantity: (Int, String, Boolean, Boolean) -> Unit,
    private val onRemove: (Int, Boolean, Boolean) -> Unit,
    private val enabled: Boolean,
    private val onRetry: () -> Unit,
    private val onCategoryClick: (ProductUiModel, CategoryDataModel) -> Unit,
    private val onProductClick: (ProductUiModel, CategoryDataModel) -> Unit,
    private val expanded: Boolean,
    private val state: ProductsLoadState,
    private val cartSummary: ProductGridState,
    private val onCheckout: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Called once per lazy item with that item's key; groups are looked up by this key, while the
     * constructor's index is passed to CartItemBinder unchanged.
     */
    @Composable
    override fun invoke(
        lazy: LazyItemScope,
        key: Int,
    ) {
        // Throws if key is outside groups, so the list's item count must not exceed groups.size.
        val products = groups[key]
        val category = entry.key
        CartItemBinder(
            key,
            a5.r_2.M(products),
            index,
            category,
            primaryCarts = primaryCarts,
            secondaryCarts = secondaryCarts,
            onUpdateCart = remember(onUpdateCart, key, category) {
                // Keyed on the callback, key and category, so an item with a new key or category
                // gets a fresh handler instead of one still bound to the old values.
                CartUpdateHandler(onUpdateCart, key, category)
            },
            onQuantity = onQuantity,
            onRemove = onRemove,
            enabled = enabled,
            onRetry = onRetry,
            onCategoryClick = onCategoryClick,
            onProductClick = onProductClick,
            expanded = expanded,
        )

        // Each remember is keyed on its cart list, so a new list instance builds a new derived
        // state, while the same instance keeps the cached one.
        val primaryItems = remember(primaryCarts) { derivedStateOf(PrimaryCartItemsSupplier(primaryCarts)) }
        val secondaryItems = remember(secondaryCarts) { derivedStateOf(SecondaryCartItemsSupplier(secondaryCarts)) }
        val pagingFlow = remember(state) {
            // The safe cast gives null for every state other than Success; pagingFlow.value is
            // nullable, and when it is null pagingItems is null too.
            derivedStateOf(PagingFlowSupplier(state as? ProductsLoadState.Success))
        }
        val pagingItems = pagingFlow.value?.collectAsLazyPagingItems()
        val loadStateFlag = remember(state, pagingItems) { derivedStateOf(LoadStateFlag(state, pagingItems)) }
        val productsFlag = remember(state, pagingItems) {
            derivedStateOf(ProductsStateFlag(state, products, pagingItems, key, category))
        }

        // Position and visibility of the grid, updated by its layout callback.
        val position = remember { mutableStateOf(Offset.Zero) }
        val visible = remember { mutableStateOf(false) }
        // The effect restarts only when visible.value changes; a VisibilityEffect rebuilt for a
        // new cartSummary or onCheckout is used at the next restart, not while the current run
        // continues.
        LaunchedEffect(
            visible.value,
            remember(visible, cartSummary, onCheckout, position) {
                VisibilityEffect(cartSummary, onCheckout, visible, position)
            },
        )

        // Each callback here is remembered with the values it captures, so the grid gets the same
        // instances until one of those values changes.
        CartProductsGrid(
            Modifier
                .padding(top = Dimens.topPadding)
                .onGloballyPositioned(remember(visible, position) { PositionTracker(visible, position) }),
            primaryItems.value,
            secondaryItems.value,
            pagingItems,
            itemAction = NoOpItemAction,
            loadStateFlag = loadStateFlag.value,
            productsFlag = productsFlag.value,
            enabled = enabled,
            onRetry = onRetry,
            onCartChange = remember(onUpdateCart, category) { CartChangeHandler(onUpdateCart, category) },
            onCartWeightChange = remember(onUpdateCart, category) { CartWeightChangeHandler(onUpdateCart, category) },
            onQuantity = remember(onQuantity) { QuantityChangeHandler(onQuantity) },
            onRemove = onRemove,
            onCategoryClick = remember(onCategoryClick, category) { CategoryClickHandler(category, onCategoryClick) },
        )
    }
}

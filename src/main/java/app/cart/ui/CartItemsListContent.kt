/*
 * Draws one row of a product grid inside a lazy list item and, under it, a paging grid of further
 * search results. The row's cells come from productGroups at the given index. Each card gets
 * wrapper actions that bind the row or flat index, the selectable flag, the expanded-state reader
 * and the pending section entry to the raw callbacks this class holds. The paging grid reads a
 * paging flow built from the search state. Its layout position is recorded through shared states,
 * so a launched effect can scroll the list once the grid is placed.
 */
package app.cart.ui

import alerts.ProductCard
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.cart.ui3.CartItem
import catalog.ProductTypes
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.feature.search.view.presentation.SearchUiState
import app.discount3.ProductUiModel
import productgrid.ProductPagingGrid
import app.cart.ui5.ProductSection
import theme.Dimens
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds every input and callback for a row and keeps no state of its own; all Compose state is
 * created inside invoke.
 */
class CartItemsListContent(
    val productGroups: List<List<ProductUiModel>>,
    val searchPresentation: SearchUiState?,
    val lazyListState: LazyListState,
    val primaryCart: ImmutableList<CartItem>,
    val secondaryCart: ImmutableList<CartItem>,
    val isEditable: Boolean,
    val onRetry: () -> Unit,
    val onQuantityChange: (Int, ProductUiModel, Boolean, Boolean, String) -> Unit,
    val onSelect: (Int, Boolean, Boolean) -> Unit,
    val onItemClick: (ProductUiModel) -> Unit,
    val columnCount: Int,
    val hiddenIndices: List<Int>,
    val onCartUpdate: (
        cartUpdate: ChangeCartParam,
        weightData: ProductWeightDataModel,
        product: ProductUiModel,
        multiSelect: Boolean,
        isMerging: Boolean,
        isOther: Boolean,
        mergeTarget: String,
        cart: ImmutableList<CartItem>
    ) -> Unit,
    val isSelectable: Boolean,
    val expandedState: () -> Boolean,
    val pendingEntry: Map.Entry<ProductSection, ImmutableList<ProductUiModel>>,
    val onWeightChange: (
        cartUpdate: ChangeCartParam,
        weightData: ProductWeightDataModel,
        product: ProductUiModel,
        isWeightEdit: Boolean,
        isFlag: Boolean,
        eventType: String,
        cart: ImmutableList<CartItem>
    ) -> Unit,
    val onNoteChange: (ProductUiModel, String) -> Unit,
    val onNoteSave: (ProductUiModel, String) -> Unit,
    val onRemove: (
        cartUpdate: ChangeCartParam,
        weightData: ProductWeightDataModel,
        product: ProductUiModel,
        cart: ImmutableList<CartItem>,
        sellerNote: String
    ) -> Unit,
    val onEdit: (
        cartUpdate: ChangeCartParam,
        weightData: ProductWeightDataModel,
        product: ProductUiModel,
        isWeightEdit: Boolean,
        cart: ImmutableList<CartItem>,
        sellerNote: String
    ) -> Unit
) {
    // Must be called from composition; focusedRoot is the row's index in productGroups.
    @Composable
    operator fun invoke(items: LazyItemScope, focusedRoot: Int) {
        // focusedRoot must be a valid index into productGroups, or this throws.
        val focusedRow = productGroups[focusedRoot]
        Column(modifier = b90.j_2.n(Modifier)) {
            Row(
                modifier = a5.u_2.x(Modifier.padding(horizontal = 16.dp).fillMaxWidth(), 1)
            ) {
                // Cells missing from this row are filled with empty boxes so the columns stay aligned.
                for (colIndex in 0 until columnCount) {
                    // A row shorter than columnCount yields null here; with columnCount 3 and a
                    // two-item row, column 2 becomes an empty box.
                    val item = focusedRow.getOrNull(colIndex)
                    val isService = item?.productType in ProductTypes.services
                    // Keyed on the service flag and both carts, so the selector is rebuilt only
                    // when the flag or either cart instance changes. derivedStateOf then recomputes
                    // only when the state it reads changes.
                    val cartState = remember(isService, secondaryCart, primaryCart) {
                        derivedStateOf(ProductCartSelector(isService, secondaryCart, primaryCart))
                    }
                    // Columns in hiddenIndices get no spacers; any other column gets 16dp before
                    // and after it, so two visible neighbours sit 32dp apart.
                    if (colIndex !in hiddenIndices) {
                        Spacer(Modifier.width(16.dp))
                    }
                    if (item != null) {
                        // Equal weights give filled and empty cells the same width.
                        Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                            // Flat index that assumes every earlier row is full: row 2 with three
                            // columns at column 1 gives 2 * 3 + 1 = 7.
                            val productRenderCount = focusedRoot * columnCount + colIndex
                            // Reading cartState.value here makes the card follow the selector's
                            // result. The cart and weight actions get the row index and cartState,
                            // while the quantity action gets the flat index and no cart state.
                            ProductCard(
                                index = productRenderCount,
                                cart = cartState.value,
                                product = item,
                                onCartUpdate = CartUpdateAction(
                                    onCartUpdate,
                                    focusedRoot,
                                    isSelectable,
                                    expandedState,
                                    pendingEntry,
                                    cartState
                                ),
                                onWeightChange = WeightChangeAction(
                                    onWeightChange,
                                    focusedRoot,
                                    isSelectable,
                                    expandedState,
                                    pendingEntry,
                                    cartState
                                ),
                                onQuantityChange = QuantityChangeAction(
                                    onQuantityChange,
                                    productRenderCount,
                                    isSelectable,
                                    expandedState,
                                    pendingEntry
                                ),
                                onSelect = onSelect,
                                onProductClick = ProductClickAction(
                                    isSelectable,
                                    onNoteChange,
                                    pendingEntry,
                                    expandedState,
                                    onNoteSave,
                                    onItemClick
                                ),
                                isEditable = isEditable,
                                onRetry = onRetry,
                            )
                        }
                    } else {
                        // There is no fillMaxHeight here, so an empty cell only reserves width.
                        Box(modifier = Modifier.weight(1f))
                    }
                    if (colIndex !in hiddenIndices) {
                        Spacer(Modifier.width(16.dp))
                    }
                }
            }
            Spacer(Modifier.height(Dimens.sectionGap))
            // Any presentation other than SearchUiState.Result reaches the selector as null, and
            // the selector is rebuilt only when searchPresentation changes.
            val pagingFlowState = remember(searchPresentation) {
                derivedStateOf(PagingFlowSelector(searchPresentation as? SearchUiState.Result))
            }
            // A null flow leaves pagingItems null; these items are keys for the two selectors
            // below.
            val pagingItems = pagingFlowState.value?.collectAsLazyPagingItems()
            // Both the visibility and the paging-row selectors are rebuilt whenever the
            // presentation or the collected items change.
            val isPagingVisible = remember(searchPresentation, pagingItems) {
                derivedStateOf(PagingVisibilitySelector(searchPresentation, pagingItems))
            }
            val isPagingRow = remember(searchPresentation, pagingItems) {
                derivedStateOf(
                    PagingRowSelector(searchPresentation, focusedRow, pagingItems, focusedRoot, pendingEntry)
                )
            }
            // These two states are handed to both RowPositionTracker and ScrollToRowEffect, which
            // share them; remember keeps them across recompositions.
            val rowPosition = remember { mutableStateOf(Offset.Zero) }
            val isPositioned = remember { mutableStateOf(false) }
            // The effect restarts each time isPositioned.value changes; its block is remembered on
            // the two states and the list state, so recompositions reuse the same instance.
            LaunchedEffect(
                isPositioned.value,
                remember(isPositioned, lazyListState, rowPosition) {
                    ScrollToRowEffect(lazyListState, isPositioned, rowPosition)
                }
            )
            // The grid's position tracker is remembered on the two shared states. The remove and
            // edit actions get both carts and the pending entry and are built anew on each
            // composition, while the quantity and click wrappers are remembered per callback.
            // productAction is always EmptyProductAction.
            ProductPagingGrid(
                modifier = Modifier
                    .padding(bottom = Dimens.sectionGap)
                    .onGloballyPositioned(
                        remember(isPositioned, rowPosition) { RowPositionTracker(isPositioned, rowPosition) }
                    ),
                primaryCart = a5.r_2.P(primaryCart),
                secondaryCart = a5.r_2.P(secondaryCart),
                pagingItems = pagingFlowState.value?.collectAsLazyPagingItems(),
                productAction = EmptyProductAction,
                isPagingVisible = isPagingVisible.value,
                isPagingRow = isPagingRow.value,
                isEditable = isEditable,
                onRetry = onRetry,
                onRemove = PagingRemoveAction(onRemove, secondaryCart, primaryCart, pendingEntry),
                onEdit = PagingEditAction(onEdit, secondaryCart, primaryCart, pendingEntry),
                onQuantityChange = remember(onQuantityChange) { PagingQuantityAction(onQuantityChange) },
                onSelect = onSelect,
                onItemClick = remember(onItemClick) { PagingClickAction(onItemClick) },
            )
        }
    }
}

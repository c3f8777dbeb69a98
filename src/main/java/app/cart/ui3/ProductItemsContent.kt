/*
 * Renders one product row of a cart list by index. It looks up the entry, attaches a visibility
 * tracker, and uses the neighbouring entries to decide whether order notes go before or after it.
 * It then hands ProductCart callbacks built from the view model, the analytics tracker and the
 * shared selection state. remember keeps the selection, mapper and index callbacks stable across
 * recompositions while their keys stay the same.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.cart.model.Cart
import app.cart.model.CartUIModel
import app.cart.presentation.AddToCartState2
import app.cart.presentation.CartAnalyticsViewModel
import cart.CartViewModel
import util.orZero
import app.overlay.onVisibilityChanged

/**
 * Holds the rows to index into, the cart data used for neighbour checks and edits, and the
 * callbacks and states each row passes on.
 */
private class ProductItemsContent(
    private val items: List<Cart>,
    private val cartData: CartUIModel,
    private val addToCartState: AddToCartState2,
    private val cartViewModel2: CartViewModel,
    private val onSelect: (Cart) -> Unit,
    private val selectedState: MutableState<AddToCartState2>,
    private val onMapped: (Cart) -> Unit,
    private val tracker: CartAnalyticsViewModel,
    private val onComplete: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        val context = LocalContext.current
        // Visibility changes of the row are reported through the tracker together with this entry
        // and its index.
        val modifier = Modifier.onVisibilityChanged(
            context,
            AddProductToCartLambda(tracker, item, index)
        )
        // Compare with the neighbouring cart entries to see whether this one continues or ends a product group
        val showPrefixNote = item.productId != null &&
            cartData.carts?.getOrNull(index.dec())?.productId.orZero() == item.productId
        // Neighbours come from cartData.carts, not items, using the same index. A missing
        // neighbour or neighbour id counts as 0. With ids [5, 5, 9], index 1 gets a prefix note
        // because index 0 is 5, and a suffix note because index 2 is 9. A null product id always
        // shows the suffix note and never the prefix note.
        val showSuffixNote = item.productId == null ||
            cartData.carts?.getOrNull(index.inc())?.productId.orZero() != item.productId

        // isMaxQuantity is true only for AddToCartNotAllowed. The edit callback and processing
        // reference are built anew on each composition, unlike the three remembered callbacks.
        ProductCart(
            modifier = modifier,
            item = item,
            showPrefixOrderNote = showPrefixNote,
            showSuffixOrderNote = showSuffixNote,
            onEditProduct = AddToCartEditLambda(
                onAddToCartEditProduct = onComplete,
                tracker = tracker,
                item = item,
                cartUIModel = cartData,
                cartViewModel = cartViewModel2
            ),
            onSelect = onSelect,
            selectedItem = remember(selectedState) { SelectedStateLambda(selectedState) },
            isMaxQuantity = addToCartState is AddToCartState2.AddToCartNotAllowed,
            isProcessing = CartSheetDataReference(cartViewModel2),
            onMapped = remember(onMapped, item) { ProductMapperLambda(onMapped, item) },
            onViewIndex = remember(cartViewModel2) { IndexChangeHandler(cartViewModel2) }
        )
    }
}

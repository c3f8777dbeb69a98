/*
 * Shows paged similar products in a two-column lazy grid, each cell a ProductCartItem. Cart items
 * are converted to UI models once per cart list, each loaded product is converted as its cell
 * composes, and the caller's callbacks pass straight through to the card.
 */
package similarlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.cart.ui4.ProductCartItem
import app.home.toCartItemModel
import app.product.mapper.toProductUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The similar products, two product cards a row, paged as the grid scrolls: a card's stepper changes its quantity in
 * the cart (onQtyChange; onAddToCart for a weight change), a tap opens the product (onOpenDetail), the heart keeps it
 * (onFavorite). Each card shows how many of it [cartItems] holds.
 */
@Composable
fun SimilarProductList(
    products: LazyPagingItems<ProductDataModel>,
    cartItems: ImmutableList<CartDataModel>,
    onQtyChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    onAddToCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    onOpenDetail: (Int, String, ProductUiModel) -> Unit,
    onFavorite: (Int, Boolean, Boolean) -> Unit,
    onTrackImpression: (ProductUiModel) -> Unit,
    showLoading: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on cartItems, so the mapping reruns only when a different list arrives rather than on
    // every recomposition. All cells share this one converted list.
    val cartUiModels = remember(cartItems) { cartItems.map { toCartItemModel(it) }.toImmutableList() }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // itemCount includes slots that are not yet loaded. Reading products[index] also tells
        // Paging which index is being shown, which drives further loads. A null slot emits nothing
        // for that cell.
        items(products.itemCount) { index ->
            val product = products[index] ?: return@items
            // The parameter names do not match the card's slots: onAddToCart goes to
            // onWeightChange, onOpenDetail to onPageChange, onFavorite to onToggle,
            // onTrackImpression to onDetailClick, showLoading to isExpanded and onDismiss to
            // onUnitClick.
            ProductCartItem(
                index = index,
                cartItems = cartUiModels,
                product = product.toProductUiModel(),
                onChangeCart = onQtyChange,
                onWeightChange = onAddToCart,
                onPageChange = onOpenDetail,
                onToggle = onFavorite,
                onDetailClick = onTrackImpression,
                isExpanded = showLoading,
                onUnitClick = onDismiss,
            )
        }
    }
}

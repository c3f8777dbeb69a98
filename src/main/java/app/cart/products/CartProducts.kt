/*
 * Shows a product list in rows of three, each drawn with its cart state. CartProductsSection takes
 * only the products already loaded in the paging snapshot and hands them, with its callbacks, to
 * CartProductsList. That function splits the products into rows and turns the cart data models
 * into cart items once for each change of the cart list. It then lets CartItemsContent build each
 * row from that row's index.
 */
package app.cart.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.cart.mapper.toCartItem
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Every callback and flag passes through unchanged; only the product source is converted.
 */
@Composable
fun CartProductsSection(
    products: LazyPagingItems<ProductDataModel>,
    cartItems: ImmutableList<CartDataModel> = persistentListOf(),
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = { _, _, _, _ -> },
    onWeightSelected: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = { _, _, _ -> },
    onLabelSelected: (Int, String, ProductUiModel) -> Unit = { _, _, _ -> },
    onToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onItemClick: (ProductUiModel) -> Unit = {},
    showDivider: Boolean = false,
    onRetry: () -> Unit = {},
) {
    // items holds loaded entries only, so unloaded placeholders never reach the list; with 25 of
    // 40 products loaded, 25 are shown.
    val productList = products.itemSnapshotList.items.toImmutableList()

    CartProductsList(
        products = productList,
        cartItems = cartItems.toImmutableList(),
        onChangeCart = onChangeCart,
        onWeightSelected = onWeightSelected,
        onLabelSelected = onLabelSelected,
        onToggle = onToggle,
        onItemClick = onItemClick,
        showDivider = showDivider,
        onRetry = onRetry
    )
}

@Composable
fun CartProductsList(
    modifier: Modifier = Modifier,
    products: ImmutableList<ProductDataModel> = persistentListOf(),
    cartItems: ImmutableList<CartDataModel> = persistentListOf(),
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = { _, _, _, _ -> },
    onWeightSelected: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = { _, _, _ -> },
    onLabelSelected: (Int, String, ProductUiModel) -> Unit = { _, _, _ -> },
    onToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onItemClick: (ProductUiModel) -> Unit = {},
    showDivider: Boolean = false,
    onRetry: () -> Unit = {}
) {
    // chunked keeps a short last row: 7 products give rows of 3, 3 and 1.
    val spanCount = 3
    val columnIndices = listOf(0, 2)
    val chunkedProducts = products.chunked(spanCount)

    // remember rebuilds the mapped list only when cartItems changes. The state object itself is
    // passed on, so the mapping runs when CartItemsContent first reads its value.
    val cartItemList = remember(cartItems) {
        derivedStateOf { cartItems.map { it.toCartItem() } }
    }

    // There is one lazy item per chunk, so count is the number of rows. The index given to each
    // item's content is a row index into chunkedProducts, not a product index.
    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // LazyColumn row keys must be unique, or composition fails. For example, ids 12, 3 and 45
        // give the key "12,3,45,".
        items(
            count = chunkedProducts.size,
            // Row key: the ids of the row's products joined together, each followed by a comma
            key = { chunkedProducts[it].fold(initial = "") { acc, curr -> "$acc${curr.productId}," } },
            itemContent = CartItemsContent(
                chunkedProducts,
                spanCount,
                columnIndices,
                onChangeCart,
                onWeightSelected,
                onLabelSelected,
                onToggle,
                onItemClick,
                showDivider,
                onRetry,
                cartItemList,
            )
        )
    }
}

/*
 * Shows the user's favorite products as a grid of three per row, each cell being a ProductCartItem
 * that also sees the current cart contents. Favorites are split into rows of three and rendered
 * lazily one row at a time, while the cart list is mapped once through toCartItemModel and shared
 * by every cell. Each favorite becomes a ProductUiModel with defaults for null fields and
 * productFavorite always true. All callbacks pass through unchanged, with enableSwipe becoming
 * isExpanded and onReordered becoming onUnitClick.
 */
package app.ui.topbar

import app.home.toCartItemModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.FavoriteItemDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.cart.ui4.ProductCartItem

@Composable
fun FavoriteCartList(
    modifier: Modifier = Modifier,
    favoriteItems: ImmutableList<FavoriteItemDataModel> = persistentListOf(),
    cartItems: ImmutableList<CartDataModel> = persistentListOf(),
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = { _, _, _, _ -> },
    onChangeItem: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = { _, _, _ -> },
    onIndexText: (Int, String, ProductUiModel) -> Unit = { _, _, _ -> },
    onIndexFlags: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onItemSelect: (ProductUiModel) -> Unit = {},
    enableSwipe: Boolean = false,
    onReordered: () -> Unit = {}
) {
    // Seven favorites give rows of 3, 3 and 1; an empty list gives no rows at all.
    val chunkedFavorites = favoriteItems.chunked(3)
    // Columns without spacers on either side
    val indicesForPadding = listOf(0, 2)
    // The mapping reruns only when cartItems differs from the previous value, so every cell reuses
    // one converted list instead of converting it again.
    val productCartItems = remember(cartItems) {
        derivedStateOf {
            cartItems.map { toCartItemModel(it) }
        }
    }

    // The list is padded 16dp at the sides, 8dp on top and 16dp at the bottom, with 16dp between
    // rows.
    LazyColumn(
        modifier = modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // One lazy item per row of three, not per product. For ids 12, 34 and 5, the key is
        // "12,34,5,".
        items(
            count = chunkedFavorites.size,
            // A row's key is its product ids, each followed by a comma
            key = { index ->
                chunkedFavorites[index].fold("") { acc, item ->
                    acc + item.productId + ","
                }
            }
        ) { rowIndex ->
            val itemsRow = chunkedFavorites[rowIndex]
            // The Min intrinsic height sizes the row to fit its tallest cell, and each cell's
            // fillMaxHeight then stretches it so cells in a row share one height.
            Row(modifier = Modifier.fillMaxWidth(fraction = 1.0f).height(IntrinsicSize.Min)) {
                // Every row has exactly three slots, even a short last row, so column widths match
                // across rows.
                for (i in 0 until 3) {
                    val favoriteItem = itemsRow.getOrNull(i)
                    // Only the middle column gets spacers, one on each side, which leaves a single
                    // 16dp gap between neighboring columns.
                    if (!indicesForPadding.contains(element = i)) {
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    // A missing slot in a short last row is replaced by a weighted spacer, so a
                    // lone item keeps its one-third width instead of filling the whole row.
                    if (favoriteItem != null) {
                        Box(modifier = Modifier.weight(weight = 1.0f, fill = true).fillMaxHeight()) {
                            // Index is the item's position in favoriteItems: row 2, column 1 gives
                            // 7.
                            ProductCartItem(
                                index = (rowIndex * 3) + i,
                                cartItems = productCartItems.value.toImmutableList(),
                                product = ProductUiModel(
                                    productId = favoriteItem.productId ?: 0,
                                    productName = favoriteItem.productName ?: "",
                                    productUrlImage = favoriteItem.productImageUrl ?: "",
                                    productPrice = favoriteItem.productPrice ?: "",
                                    productStock = favoriteItem.productStock ?: 0,
                                    productFavorite = true,
                                    isTwentyOne = favoriteItem.isTwentyOne ?: false,
                                    productInventoryDiscountId = favoriteItem.productInventoryDiscountId,
                                    productDiscountPrice = favoriteItem.productDiscountPrice ?: "",
                                    productDiscountPercentage = favoriteItem.productDiscountPercentage ?: "",
                                    productDiscountStock = favoriteItem.productDiscountStock ?: 0,
                                    productDiscountDailyQuota = favoriteItem.productDiscountDailyQuota ?: 0
                                ),
                                onChangeCart = onChangeCart,
                                onWeightChange = onChangeItem,
                                onPageChange = onIndexText,
                                onToggle = onIndexFlags,
                                onDetailClick = onItemSelect,
                                isExpanded = enableSwipe,
                                onUnitClick = onReordered
                            )
                        }
                    } else {
                        // The spacer carries the same weight as a product cell, so three slots
                        // always split the width evenly.
                        Spacer(modifier = Modifier.weight(weight = 1.0f, fill = true))
                    }
                    // This second middle-column spacer separates column 1 from column 2.
                    if (!indicesForPadding.contains(element = i)) {
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
        }
    }
}

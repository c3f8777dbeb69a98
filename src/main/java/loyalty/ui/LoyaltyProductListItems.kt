/*
 * Renders the loyalty products as a LazyColumn: a leading ProductRemoveButton item for the points,
 * then one LoyaltyProductRow per item with a divider after it. Row cart callbacks are adapted by
 * converting the item to a ProductModel before they reach onAddToCart or onRemove. Visibility
 * tracking reports each row, with its index, through onProductClick.
 */
package loyalty.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.loyalty.model.ProductModel
import design.modifier.trackVisibility
import theme.AppColors
import loyalty.mapper.toProductModel
import app.cart.model.LoyaltyItemUiModel
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun LoyaltyProductListItems(
    points: Int,
    items: ImmutableList<LoyaltyItemUiModel>,
    onClick: () -> Unit,
    onProductClick: (Int, LoyaltyItemUiModel) -> Unit,
    onAddToCart: (ChangeCartParam, ProductModel) -> Unit,
    onRemove: (ChangeCartParam, ProductModel) -> Unit
) {
    LazyColumn {
        item {
            ProductRemoveButton(points, onClick = { onClick() })
        }
        // Keys include the index, so two items sharing productId X at indexes 0 and 1 get the
        // distinct keys loyalty-product-0-X and loyalty-product-1-X.
        itemsIndexed(items, key = loyaltyKeyFactory) { index, item ->
            val context = LocalContext.current
            // Reports the item once it becomes visible on screen
            val itemModifier = Modifier.trackVisibility(context) { isVisible ->
                if (isVisible) onProductClick(index, item)
            }
            // The row's second addToCart argument is discarded, and the ProductModel is rebuilt
            // from the item on every callback.
            LoyaltyProductRow(
                points,
                item,
                itemModifier,
                addToCart = { changeCartParam, _ -> onAddToCart(changeCartParam, item.toProductModel()) },
                removeFromCart = { changeCartParam -> onRemove(changeCartParam, item.toProductModel()) }
            )

            // Comes after every row, including the last one.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                thickness = 1.dp,
                color = AppColors.divider
            )
        }
    }
}

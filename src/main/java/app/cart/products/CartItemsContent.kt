/*
 * Renders one row of a lazy cart product grid from rows that are already chunked. invoke picks the
 * row for a lazy item index and walks its column slots. Each filled slot gets a ProductCartItem in
 * an equally weighted Box, and each missing slot gets an empty weighted Box. The callbacks and the
 * current productsState snapshot go to every item unchanged.
 */
package app.cart.products

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.model2.CartUiModel
import app.cart.ui4.ProductCartItem
import app.product.ui.ProductUiModel
import app.shop.mapper.ResultUtils
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.collections.immutable.toPersistentList

/**
 * Columns whose position appears in indices get no horizontal spacers; all other columns are
 * padded on both sides.
 */
private class CartItemsContent(
    private val items: List<List<ProductDataModel>>,
    private val itemCount: Int,
    private val indices: List<Int>,
    private val onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    private val onWeightSelected: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    private val onVariantSelected: (Int, String, ProductUiModel) -> Unit,
    private val onStockToggle: (Int, Boolean, Boolean) -> Unit,
    private val onItemClick: (ProductUiModel) -> Unit,
    private val showDivider: Boolean,
    private val onRetry: () -> Unit
    , private val productsState: State<List<CartUiModel>>) {

    // Lays out one row of up to itemCount products; empty slots keep their share of the width.
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below items.size, or this throws IndexOutOfBoundsException.
        val rowItems = items[index]
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)
        ) {
            // With itemCount 3 and indices [0, 2], only column 1 gets 16dp spacers on each side
            // (32dp fixed), and the remaining width is split evenly across the three weighted
            // boxes.
            for (i in 0..<itemCount) {
                if (!indices.contains(i)) Spacer(Modifier.width(16.dp))
                rowItems.getOrNull(i)?.let { item ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The flat position is row times columns plus column, so row 2, column 1
                        // with itemCount 3 gives 7. Reading productsState.value here makes the row
                        // recompose when that state changes.
                        ProductCartItem(
                            index = index * itemCount + i,
                            productsState = productsState.value.toPersistentList(),
                            productItem = ResultUtils.toProductUiModel(item),
                            changeCartAction = onChangeCart,
                            weightSelectedAction = onWeightSelected,
                            variantSelectedAction = onVariantSelected,
                            stockToggleAction = onStockToggle,
                            itemClickAction = onItemClick,
                            showDivider = showDivider,
                            onRetry = onRetry
                        )
                    }
                } ?: Box(Modifier.weight(1f))
                // Mirrors the leading spacer, so two adjacent padded columns end up 32dp apart.
                if (!indices.contains(i)) Spacer(Modifier.width(16.dp))
            }
        }
    }

}

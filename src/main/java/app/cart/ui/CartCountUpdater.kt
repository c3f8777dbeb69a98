package app.cart.ui

import androidx.compose.runtime.MutableState
import app.discount3.ProductUiModel
import app.cart.ui5.ProductSection
import kotlinx.collections.immutable.ImmutableList

class CartCountUpdater(
    private val countState: MutableState<Int>,
    private val groups: List<List<ProductUiModel>>,
    private val cartEntry: Map.Entry<ProductSection, ImmutableList<ProductUiModel>>
) : (Boolean) -> Unit {
    /**
     * Exactly nine products still shows every row. With 12 products and 5 rows, the collapsed
     * count is 3.
     */
    override operator fun invoke(isSelected: Boolean) {
        // Shows every row when expanded; otherwise sections with more than nine products show three rows.
        val count = when {
            isSelected -> this.groups.size
            this.cartEntry.value.size > 9 -> 3
            else -> this.groups.size
        }
        this.countState.value = count
    }
}

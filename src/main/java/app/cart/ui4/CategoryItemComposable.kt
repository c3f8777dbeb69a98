/*
 * Bundles every argument CategoryProductRow needs into one data class, so a row of category
 * products can be held as a value and drawn later by invoking it inside a composition. Because it
 * is a data class, two instances compare equal only when all fields do, including the lambdas and
 * the Modifier they hold.
 */
package app.cart.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel

data class CategoryItemComposable(
    val itemIndex: Int,
    val productProvider: ImmutableList<ProductUiModel>,
    val categoryIndex: Int,
    val category: CategoryDataModel,
    val modifier: Modifier,
    val cartItemProvider: ImmutableList<CartDataModel>,
    val productCartProvider: ImmutableList<CartDataModel>,
    val onQuantityChange: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean) -> Unit,
    val onCartAdd: (Int, String, Boolean, Boolean) -> Unit,
    val onCartRemove: (Int, Boolean, Boolean) -> Unit,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
    val onProductSelect: (ProductUiModel, CategoryDataModel) -> Unit,
    val onProductDeselect: (ProductUiModel, CategoryDataModel) -> Unit,
    val isSelected: Boolean
) {
    /**
     * Must be called from a composable context; it only forwards the stored fields to
     * CategoryProductRow, passing isEnabled as isEnabledNow.
     */
    @Composable
    operator fun invoke() {
        CategoryProductRow(
            itemIndex = itemIndex,
            productProvider = productProvider,
            categoryIndex = categoryIndex,
            category = category,
            modifier = modifier,
            cartItemProvider = cartItemProvider,
            productCartProvider = productCartProvider,
            onQuantityChange = onQuantityChange,
            onCartAdd = onCartAdd,
            onCartRemove = onCartRemove,
            isEnabledNow = isEnabled,
            onClick = onClick,
            onProductSelect = onProductSelect,
            onProductDeselect = onProductDeselect,
            isSelected = isSelected
        )
    }
}

/*
 * Renders the "other products" heading for a category group: the first category key's name
 * followed by the product count in parentheses. It appears only when at least one selected row
 * holds products. Each value is read through remember with derivedStateOf, so it is recomputed
 * when the grid state it reads changes.
 */
package app.cart.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.ui.ImmutableData
import app.product.ui.ProductUiModel
import app.productcategory.async.ProductGridState
import com.fendavel.shop.data.product.model.CategoryDataModel
import app.settings.AppSettings

data class OtherCategoryHeader(
    private val categoryState: ProductGridState,
    private val categoryScope: ImmutableData<CategoryDataModel>,
    private val selectedCategories: State<List<List<ProductUiModel>>>
) {
    @Composable
    operator fun invoke() {
        // Only show if there are products
        if (selectedCategories.value.any { it.isNotEmpty() }) {
            // The category keys are remembered against both the grid state and the scope, so a
            // change to either rebuilds the supplier.
            val categories by remember(categoryState, categoryScope) {
                derivedStateOf { CategoryKeysSupplier(categoryState, categoryScope).invoke() }
            }

            val productCount = remember(categories) {
                derivedStateOf { CategoryProductCountProvider(categoryState).invoke() }
            }

            // The label is hidden when the key list is null or empty, or when its first entry is
            // null.
            if (!categories.isNullOrEmpty() && categories?.firstOrNull() != null) {
                val isApplicable by remember(categoryState) {
                    derivedStateOf { FirstCategoryProductProvider(categoryState).invoke() }
                }

                // Whether the label is displayed depends on whether hubModels contains the
                // location type of the first product in the grid.
                val isReplacementType = AppSettings.hubModels.contains(isApplicable?.locationType)

                val label = buildString {
                    append(categories?.firstOrNull()?.categoryName)
                    append(" Lainnya (")
                    append(productCount.value)
                    append(")")
                }

                DeliveryTypeLabel(
                    modifier = Modifier.padding(start = 16.dp),
                    content = label,
                    shouldDisplay = isReplacementType
                )
            }
        }
    }
}

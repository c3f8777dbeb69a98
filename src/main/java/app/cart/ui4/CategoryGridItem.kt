/*
 * Renders a category's options as a TitledSelectionList whose selected id is the model's
 * categoryId, passed through ValueUtils.orZero because the model or its id may be null.
 */
package app.cart.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import util.ValueUtils
import app.product.ui.SelectableOption
import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun LazyItemScope.CategoryGridItem(
    model: CategoryDataModel?,
    categories: ImmutableList<SelectableOption>,
    onCategoryChecked: (SelectableOption, Boolean) -> Unit
) {
    val categoryId: Int = ValueUtils.orZero(model?.categoryId)
    // The wrapper is remembered with onCategoryChecked as the key, so the list receives the same
    // lambda instance until the callback changes, which avoids needless recomposition.
    val onChecked = remember(onCategoryChecked) {
        { category: SelectableOption, isChecked: Boolean ->
            onCategoryChecked(category, isChecked)
        }
    }
    TitledSelectionList(
        selectedId = categoryId,
        items = categories,
        onSelect = onChecked
    )
}

/*
 * Shows the category filter row inside a lazy list item. It shows one selected "all product
 * categories" chip when select-all is on or there is no filter input. Otherwise it shows the
 * sub-category chips for the current input and forwards their clicks.
 */
package app.cart.ui4

import app.filter.CategoryFilterUiState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import filter.FilterInputItem
import chat.ui.compose.ChipByType
import chat.ui.compose.ChipType
import com.fendavel.shop.R

@Composable
fun LazyItemScope.CategoryFilterItem(
    filterState: CategoryFilterUiState,
    onAllCategoriesClick: () -> Unit,
    filterInput: State<FilterInputItem?>,
    onCategorySelected: (FilterInputItem, Boolean) -> Unit,
) {
    // Reading filterInput.value here subscribes this item to that State, so it recomposes when the
    // input changes.
    if (filterState.isSelectAll || filterInput.value==null) {
        ChipByType(
            chipType = ChipType.Filter.Selected,
            isSelected = true, text = stringResource(R.string.title_all_product_category), onClick = { onAllCategoriesClick() }
        )
    } else {
        filterInput.value?.let {
            SubCategories(item = it, onSelected = { item, isSelected -> onCategorySelected(item, isSelected) })
        }
    }
}

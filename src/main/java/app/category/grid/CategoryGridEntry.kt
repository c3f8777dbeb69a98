/*
 * Composable entry point for the category grid. It passes every argument unchanged to
 * CategoryBody, including a category state whose data may be null. It adds no state, layout or
 * logic of its own.
 */
package app.category.grid

import androidx.compose.runtime.Composable
import app.overlay.ImmutableData
import com.fendavel.shop.data.product.model.CategoryDataModel

@Composable
fun CategoryGridEntry(
    categoryState: ImmutableData<CategoryDataModel?>,
    onCategoryClick: (CategoryDataModel) -> Unit,
    onRetry: () -> Unit,
    onPageSelected: (Int) -> Unit,
    onVisibilityChanged: (Boolean) -> Unit
) {
    CategoryBody(
        categoryState = categoryState,
        onCategoryClick = onCategoryClick,
        onRetry = onRetry,
        onPageSelected = onPageSelected,
        onVisibilityChanged = onVisibilityChanged
    )
}

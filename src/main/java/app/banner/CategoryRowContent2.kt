package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * Content composable for displaying a row of category items.
 */
class CategoryRowContent2(
    private val categories: List<CategoryDataModel>,
    private val onCategoryClick: (CategoryDataModel) -> Unit,
    private val columnCount: Int
) {
    /**
     * Runs as a single item of an outer lazy list, which holds this horizontally scrolling row.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Gaps add (n - 1) * 14.dp between n items; 5 categories give 56.dp of gaps, plus 32.dp of
        // start and end padding.
        LazyRow(
            // Modifier for the LazyRow to occupy full width.
            modifier = Modifier.fillMaxWidth(),

            // Padding applied to the content inside the LazyRow.
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),

            // Places a 14.dp gap between items.
            horizontalArrangement = Arrangement.spacedBy(14.dp),

            // Defines the content of the LazyRow using a reusable CategoryRowContent block.
            content = CategoryRowContent(categories, onCategoryClick, columnCount)
        )
    }
}

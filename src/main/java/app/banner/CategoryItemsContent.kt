/*
 * Renders one row of a category grid inside a lazy list. categories already holds the rows, and
 * the row at index is laid out as three equal-weight slots. A filled slot wraps a CategoryItem
 * that is aligned start, centre or end, with 16dp padding on its outer side. An empty slot becomes
 * a Spacer of the same weight, so a short row keeps the column widths. Every item sends its click
 * to the shared onClick.
 */
package app.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.product.model.CategoryDataModel

class CategoryItemsContent(
    private val categories: List<List<CategoryDataModel>>,
    private val onClick: (CategoryDataModel) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be a valid row of categories, because List.get throws when it is out of
        // range.
        val rowItems = categories[index]
        Row(modifier = Modifier.fillMaxWidth()) {
            // For example, a row of two models fills slots 0 and 1 and gives slot 2 a Spacer, so
            // each item still takes a third of the width. Models past the third are not shown.
            rowItems.getOrNull(0)?.let { model ->
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    CategoryItem(
                        modifier = Modifier.padding(start = 16.dp, end = 4.dp),
                        model = model,
                        onClick = onClick,
                    )
                }
            } ?: Spacer(modifier = Modifier.weight(1f))

            rowItems.getOrNull(1)?.let { model ->
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    CategoryItem(
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                        model = model,
                        onClick = onClick,
                    )
                }
            } ?: Spacer(modifier = Modifier.weight(1f))

            rowItems.getOrNull(2)?.let { model ->
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    CategoryItem(
                        modifier = Modifier.padding(start = 4.dp, end = 16.dp),
                        model = model,
                        onClick = onClick,
                    )
                }
            } ?: Spacer(modifier = Modifier.weight(1f))
        }

    }
}

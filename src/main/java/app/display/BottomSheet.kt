/*
 * Lays out the given sub-categories as a full-width scrolling list of tappable names, each
 * followed by a divider.
 */
package app.display

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import product.ui.model.SubCategoryDataModel
import theme.AppTheme

/**
 * Sub-category picker shown in the category sheet: one row a sub-category, a tap hands it to [onClick].
 */
@Composable
fun BottomSheet(
    models: ImmutableList<SubCategoryDataModel>,
    onClick: (SubCategoryDataModel) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Compose needs the keys in a list to be unique, so categoryId values must not repeat. A
        // row with no id uses the model's hashCode as its key. A null name shows as an empty row
        // that can still be tapped.
        items(models, key = { it.categoryId ?: it.hashCode() }) { model ->
            Text(
                text = model.categoryName.orEmpty(),
                style = AppTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(model) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
            // Drawn after every row, the last one included.
            Divider()
        }
    }
}

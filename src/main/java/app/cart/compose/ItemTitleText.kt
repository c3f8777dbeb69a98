/*
 * Shows a category's name as full-width text in the regular headline style; QuantityCheckbox uses
 * it as its tab label.
 */
package app.cart.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dlp.ui.CategoryItem
import theme.Typography2

@Composable
internal fun ItemTitleText(item: CategoryItem) {
    Text(
        text = item.categoryName,
        modifier = Modifier.fillMaxWidth(),
        style = Typography2.regularHeadline
    )
}

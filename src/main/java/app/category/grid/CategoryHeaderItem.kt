/*
 * Renders the category of a category-to-products map entry as a bold, start-aligned 18sp title in
 * the app font; the entry's product list is never read.
 */
package app.category.grid

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.fendavel.shop.data.product.model.CategoryDataModel
import product.ui.model.ProductUiModel
import theme.AppFonts
import palette.ColorPalette

class CategoryHeaderItem(
    private val entry: Map.Entry<CategoryDataModel, List<ProductUiModel>>
) {
    @Composable
    operator fun invoke() {
        // A null category name renders as an empty Text rather than skipping the title.
        val name = entry.key.categoryName.orEmpty()
        Text(
            text = name,
            color = ColorPalette.titleText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Start
        )
    }
}

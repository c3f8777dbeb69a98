/*
 * Draws the header for one category section of a lazy list. It takes a map entry pairing a
 * category with its products, but only the key's name is shown.
 */
package app.cart.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel
import theme.AppFonts
import theme.ThemeColors

class CategoryHeaderItem(
    private val entry: Map.Entry<CategoryDataModel, List<ProductUiModel>>
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") item: LazyItemScope) {
        // A null category name is shown as empty text rather than failing.
        Text(
            text = entry.key.categoryName ?: "",
            color = ThemeColors.titleText,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/*
 * Renders a lazy-list item with a left-padded header text, built from a localized string plus a
 * fixed suffix. It appears only when the wrapped category list's content is non-null and
 * non-empty; otherwise the item emits nothing.
 */
package app.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import resources.StringResources.getString
import theme.ThemeAccess
import com.fendavel.shop.R
import com.fendavel.shop.data.product.model.CategoryListModel

/**
 * Displays a category header with localized title when the category list has content.
 */
class CategoryHeaderItem(private val categoryList: CategoryListModel) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A null or empty content list skips the whole block, so neither the header nor its
        // padding takes up space.
        categoryList.content?.takeIf { it.isNotEmpty() }?.let {
            // The suffix is appended after the lookup, so it is the same in every locale.
            val headerTitle = getString(R.string.text_all_category) + "\ud83d\udc4c\ud83c\udffb"

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Header text composable
                Text(
                    text = headerTitle,
                    color = ColorPalette.headerText,
                    style = ThemeAccess.typography.boldBody2
                )
            }
        }
    }
}

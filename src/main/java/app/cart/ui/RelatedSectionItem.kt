/*
 * Renders one lazy-list section from a category-to-products map entry. It draws a spacer, then the
 * section title, then a header unless the category's modeName matches one fixed value. Whether
 * that header shows a divider depends on the location type of the entry's first product.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import config.LocationTypes
import kotlinx.collections.immutable.ImmutableList
import app.discount3.ProductUiModel
import com.fendavel.shop.feature.search.view.presentation.CategoryState
import components.VerticalSpacer
import theme.AppTypography
import theme.ThemeAccess

class RelatedSectionItem(
        private val sectionTitle: String,
        private val sectionEntry: Map.Entry<CategoryState, ImmutableList<ProductUiModel>>,
    ) : @Composable (LazyItemScope) -> Unit {

        @Composable
        override fun invoke(scope: LazyItemScope) {
            // The 16.dp horizontal padding is on the Column, so the spacer, title and header all
            // share the same inset.
            val modifier: Modifier = Modifier.padding(horizontal = 16.dp)
            val title = sectionTitle
            val entry = sectionEntry
            Column(modifier = modifier) {
                VerticalSpacer(ThemeAccess.Default)
                Text(text = title, style = AppTypography.sectionTitle)
                // The related-products section is shown without the section header.
                if (entry.key.modeName != "Produk Terkait") {
                    // Only the first product decides the divider. An empty product list gives
                    // null, and isDivider then falls back to false, so the header still draws,
                    // just without a divider.
                    val headerState = entry.value.firstOrNull()
                    val isDivider: Boolean = headerState
                        ?.let { item ->
                            item.locationType in LocationTypes.flaggedTypes
                        }
                        ?: false
                    // The header sits below the title inside the same padded Column.
                    RelatedSectionHeader(showDivider = isDivider)
                }
            }
        }
    }

/*
 * Shows a horizontal row of category tiles, each an icon over a label, but only when the catalogue
 * state is a success. renderCategoryRow maps the content to UI models, drops hidden ones and hands
 * the list to CategoryItemsRenderer, which draws each tile through renderPicker. A click reports
 * the category to onSelect, and a tile becoming visible reports it to onToggle. Within the row,
 * both callbacks carry the tile's position in the shown list, counted from 1. Default handlers do
 * nothing, so either callback may be left out.
 */
package app.category.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.customer.address.CategoryDataUiModel
import androidx.compose.material.Text
import app.overlay.onVisibilityChanged
import app.state.CatalogueState
import app.ui.modifier.itemStyle
import coil.compose.AsyncImage
import mapper.toCategoryDataUiModel
import theme.ThemeAccess

object CategoryPicker {

    @Composable
    fun renderPicker(
        modifier: Modifier = Modifier,
        index: Int = 0,
        category: CategoryDataUiModel = CategoryDataUiModel(),
        onSelect: (CategoryDataUiModel) -> Unit = EmptyItemClickHandler,
        onToggle: (CategoryDataUiModel, Boolean) -> Unit = NoOpItemToggleHandler,
    ) {
        val context = LocalContext.current
        val colors = ThemeAccess.colors
        val typography = ThemeAccess.typography
        // A click passes the category as received; a position is added only when the caller wraps
        // onSelect, as CategoryItemsRenderer does.
        val baseModifier =
            modifier.itemStyle().clickable {
                onSelect(category)
            }.onVisibilityChanged(context) { isVisible ->
                if (isVisible) {
                    onToggle(CategoryDataUiModel.withPositionOnScreen(category, index + 1), isVisible)
                }
            }
        Column(
            modifier = baseModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AsyncImage(
                model = category.iconUrl,
                contentDescription = "",
                modifier =
                    Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(colors.iconBackground),
                contentScale = ContentScale.Crop,
            )
            // The fixed width keeps labels aligned under the 48 dp icons; long names wrap to two
            // lines and then end in an ellipsis.
            Text(
                text = category.categoryName,
                modifier =
                    Modifier
                        .width(64.dp)
                        .padding(top = 8.dp),
                color = colors.labelText,
                style = typography.itemLabel,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

    /**
     * Does nothing; it is the default select handler for renderCategoryRow.
     */
    object EmptyItemSelectHandler : (CategoryDataUiModel) -> Unit {
        override fun invoke(category: CategoryDataUiModel) {
        }
    }

    /**
     * Ignores both arguments; it is the default visibility handler for renderCategoryRow.
     */
    object NoOpItemSelectHandler : (CategoryDataUiModel, Boolean) -> Unit {
        override fun invoke(
            category: CategoryDataUiModel,
            isVisible: Boolean,
        ) {
        }
    }

    @Composable
    fun renderCategoryRow(
        modifier: Modifier = Modifier,
        state: CatalogueState = CatalogueState.Idle,
        onSelect: (CategoryDataUiModel) -> Unit = EmptyItemSelectHandler,
        onToggle: (CategoryDataUiModel, Boolean) -> Unit = NoOpItemSelectHandler,
    ) {
        // Any state other than Success renders nothing, not even an empty row.
        if (state !is CatalogueState.Success) return
        // Recomputed only when a different state is passed in. A null content gives null here.
        val data by
            remember(state) {
                derivedStateOf {
                    state.catalogueDataModel.content?.map { it.toCategoryDataUiModel() }
                }
            }
        // Hidden categories are removed before indexing, so positions count only shown tiles: with
        // the second of three hidden, the third reports position 2. Null data gives an empty list
        // and so an empty row.
        val items by
            remember(data) {
                derivedStateOf {
                    data?.filterNot { it.isHidden } ?: emptyList()
                }
            }
        LazyRow(
            modifier = modifier.padding(top = 16.dp).fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // contentType gives null for every index, so all tiles share one type; itemContent
            // draws the tile at each index from the same filtered list.
            items(
                count = items.size,
                contentType = ItemAccessor(items),
                itemContent = CategoryItemsRenderer(items, onSelect, onToggle),
            )
        }
    }

    /**
     * Does nothing; it is the default select handler for renderPicker.
     */
    object EmptyItemClickHandler : (CategoryDataUiModel) -> Unit {
        override fun invoke(category: CategoryDataUiModel) {
        }
    }

    /**
     * Ignores both arguments; it is the default visibility handler for renderPicker.
     */
    object NoOpItemToggleHandler : (CategoryDataUiModel, Boolean) -> Unit {
        override fun invoke(
            category: CategoryDataUiModel,
            isVisible: Boolean,
        ) {
        }
    }
}

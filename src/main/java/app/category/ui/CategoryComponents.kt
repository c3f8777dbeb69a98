/*
 * Draws a titled four-column grid of category tiles once the category state has loaded; each tile
 * is a square card with a cropped image and an optional caption. CategorySection gives each grid
 * cell an item built by IndexedItemSupplier through derivedStateOf, then hands that item to
 * CategoryItem. Taps go through ItemClickAction to the select callback. The visibility hook gets a
 * CheckedChangeAction that passes only true signals on to the toggle callback. The remember keys
 * keep these wrapper objects stable between recompositions until their inputs change.
 */
package app.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.customer.address.CategoryDataUiModel
import app.overlay.onVisibilityChanged
import app.state.CategoryState
import app.ui.grid2.LayoutGrid
import coil.compose.AsyncImage
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.LocalColors
import theme.LocalTypography

/**
 * A null item still gives a tappable card: the image model is null, no caption is drawn, and a
 * click reports null.
 */
@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    item: CategoryDataUiModel? = null,
    onClick: (CategoryDataUiModel?) -> Unit = {}
) {
    // The Row supplies the RowScope that weight(1f) needs, so the card fills the row's width and
    // aspectRatio(1f) then makes it square.
    Row {
        Card(
            modifier = modifier
                .background(
                    color = Color(0xFFDAE1EB),
                    shape = RoundedCornerShape(8.dp)
                )
                .weight(1f)
                .aspectRatio(1f),
            shape = RoundedCornerShape(8.dp),
            elevation = 8.dp
        ) {
            // Keyed on onClick and item, the remembered ItemClickAction is rebuilt only when
            // either one changes, so the clickable modifier gets the same object otherwise.
            Box(
                modifier = Modifier
                    .clickable(onClick = remember(onClick, item) { ItemClickAction(onClick, item) })
            ) {
                AsyncImage(
                    model = item?.categoryUrlImage,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
                // Comparing with true skips the caption both when item is null and when
                // titleVisible is false.
                if (item?.titleVisible == true) {
                    Text(
                        text = item.categoryName,
                        modifier = Modifier.padding(8.dp).fillMaxWidth(),
                        color = LocalColors.current.black,
                        textAlign = TextAlign.Start,
                        style = LocalTypography.current.italicHint
                    )
                }
            }
        }
    }
}

/**
 * Draws nothing for any state other than Success, including the default Loading.
 */
@Composable
fun CategorySection(
    modifier: Modifier = Modifier,
    state: CategoryState = CategoryState.Loading,
    categories: ImmutableList<CategoryDataUiModel> = persistentListOf(),
    onItemSelect: (CategoryDataUiModel?) -> Unit = {},
    onItemToggle: (CategoryDataUiModel, Boolean) -> Unit = { _, _ -> }
) {
    if (state is CategoryState.Success) {
        Column(
            modifier = modifier
        ) {
            // Emptiness is judged on state.data.content, but the grid draws from categories.
            if (state.data.content.isNotEmpty()) {
                // An empty title falls back to the string resource; a non-empty one is shown as
                // given.
                val showTitle = state.title.ifEmpty { stringResource(id = R.string.title_all_category) }
                Text(
                    text = showTitle,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    color = LocalColors.current.black,
                    style = LocalTypography.current.boldBody2
                )
                // The cell count comes from categories, and each cell's index reads that same
                // list.
                LayoutGrid(
                    columns = 4,
                    itemCount = categories.size,
                    modifier = Modifier.padding(start = 10.dp, top = 12.dp, end = 10.dp)
                ) { index ->
                    val itemState = remember(categories[index]) {
                        // The derived state reads categories at this index lazily and numbers
                        // positions from one, so index 0 becomes position 1; it is remembered per
                        // list element.
                        derivedStateOf(IndexedItemSupplier(categories, index))
                    }
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The toggle wrapper is remembered on onItemToggle and itemState and
                        // passed, with the current context, to the visibility modifier;
                        // onItemSelect goes to the tile unchanged.
                        CategoryItem(
                            modifier = Modifier
                                .padding(start = 6.dp, end = 6.dp, bottom = 12.dp)
                                .onVisibilityChanged(
                                    LocalContext.current,
                                    remember(onItemToggle, itemState) { CheckedChangeAction(onItemToggle, itemState) }
                                ),
                            item = itemState.value,
                            onClick = onItemSelect
                        )
                    }
                }
            }
        }
    }
}

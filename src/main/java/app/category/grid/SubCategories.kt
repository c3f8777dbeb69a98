/*
 * Shows a horizontal strip of subcategories, but only when there is more than one. The strip holds
 * a header button that shows the count, followed by a scrollable row whose items come from
 * CategoryItemsContent. The state comes from observing the view model's LiveData, so the strip
 * recomposes whenever a new state is published, for example by SelectCategoryAction. An effect
 * keyed on the selected item's index then brings that item into view.
 */
package app.category.grid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.AppButton
import category.SubCategoryViewModel
import kotlinx.coroutines.launch
import palette.ColorPalette
import theme.AppColors
import theme.AppTheme

/**
 * Draws an outlined, themed button 30dp tall with a list icon and the count as its label; it never
 * shows a loading state.
 */
@Composable
fun SubCategoryHeader(
  modifier: Modifier = Modifier,
  count: Int = 0,
  onClick: () -> Unit = {}
) {
  val border = BorderStroke(ButtonDefaults.OutlinedBorderSize, AppTheme.colors.border)
  val colors = ButtonDefaults.buttonColors(
    backgroundColor = AppTheme.colors.buttonBackground,
    contentColor = AppColors.buttonContent
  )

  AppButton(
    isLoading = false,
    onClick = onClick,
    modifier = modifier.height(30.dp),
    border = border,
    colors = colors,
    icon = { Icon(imageVector = Icons.Default.List, contentDescription = null) }
  ) {
    Text(text = count.toString())
  }
}

@Composable
fun SubCategories(
  viewModel: SubCategoryViewModel,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = NoOpAction
) {
  // With no initial value this is null until the LiveData holds a state, so every read below is
  // null-safe.
  val state by viewModel.categoriesStateLiveData.observeAsState()

  val subCategories = state?.subCategories
  val selectedCategory = state?.selectedSubCategory

  Column(modifier = modifier) {
    // A null list counts as 0, so the strip is hidden for none or one subcategory.
    if ((subCategories?.size ?: 0) > 1) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, top = 4.dp, bottom = 12.dp)
      ) {
        // The background comes before the padding, so it also fills the 8dp gap to the header's
        // right.
        Box(
          modifier = Modifier
            .background(color = ColorPalette.secondary)
            .padding(end = 8.dp)
        ) {
          SubCategoryHeader(count = subCategories.orEmpty().size, onClick = onClick)
        }

        // Kept across recompositions so the scroll position survives and the effect below can read
        // the layout.
        val scrollState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        LazyRow(state = scrollState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
          // Each item is built by calling the result of CategoryItemsContent with that item's
          // index.
          items(subCategories.orEmpty().size) { index ->
            CategoryItemsContent(subCategories.orEmpty(), selectedCategory, viewModel)(index)
          }

          // With spacedBy, the last item is followed by an 8dp gap plus this 8dp spacer.
          item { Spacer(Modifier.width(8.dp)) }
        }

        // This is -1 when no item matches and null when the list is null.
        val index = subCategories?.indexOfFirst {
          category -> category.categoryId == selectedCategory?.categoryId
        }

        if (index != null && index >= 0) {
          // Center the selected item when it is visible, otherwise jump to it
          LaunchedEffect(index) {
            // Only items currently laid out appear here, with pixel offsets measured from the
            // viewport start.
            val selectedItem = scrollState.layoutInfo.visibleItemsInfo
              .firstOrNull { it.index == index }

            if (selectedItem != null) {
              val viewportCenterX = scrollState.layoutInfo.viewportSize.width / 2
              val targetItemCenterX = selectedItem.offset + (selectedItem.size / 2)

              // For example, a 400px viewport has its center at 200; an item at offset 300 with
              // size 100 has its center at 350, so the row scrolls 150px forward. A negative
              // result scrolls back.
              val scrollOffset = targetItemCenterX - viewportCenterX

              scrollState.scrollBy(scrollOffset.toFloat())
            } else {
              // This puts the item at the viewport start rather than the center.
              scrollState.scrollToItem(index, 0)
            }
          }
        }
      }
    }
  }
}

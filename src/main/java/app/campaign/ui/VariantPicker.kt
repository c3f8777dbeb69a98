/*
 * Draws a variant section: a title row with a "see all" chip, a horizontal row of variant tiles,
 * and a divider. The items of every VariantUiModel are flattened into one list, each passed
 * through withProductId with its parent model's productId. Both the tile row and the see-all
 * callback read that one flattened list. A tapped tile reports its variantId through
 * onVariantSelect.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chip.Chip
import app.chip.ChipSize
import app.chip.SwipeState
import util.orZero
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import product.pdp.VariantItem2
import product.pdp.VariantUiModel
import theme.ThemeAccess
import theme.ThemeColors
import theme.Typography2

@Composable
fun  drawVariantPicker (
    modifier: Modifier = Modifier,
    selectedVariantMasterId: Int? = null,
    variants: PersistentList<VariantUiModel> = persistentListOf(),
    onVariantSelect: (Int) -> Unit = { },
    onShowAll: (String, Int, Boolean) -> Unit = { _, _, _ -> },
) {
    // With no variants nothing is drawn, not even the title row or the divider.
    if (variants.isEmpty()) return

    val flatList = ArrayList<VariantItem2>()
    // Fills flatList in model-then-item order. For example, two models with 2 and 3 items give 5
    // entries, and the first two carry the first model's productId.
    val flatIndices = variants.map { detail ->
        detail.variantItems.map { item ->
            flatList.add(item.withProductId(detail.productId))
        }
    }

    // True only when the first model has more than one item. A missing size counts as zero through
    // orZero. The value is recomputed when the variants list changes.
    val shouldShowAll = remember(variants) {
        derivedStateOf { variants.firstOrNull()?.variantItems?.size.orZero() > 1 }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reads the theme local before styling the title
            ThemeAccess.current
            Text(
                text = "Pilih Varian",
                style = Typography2.sectionTitle,
            )
            // Sends all flattened variant ids joined by commas (for example "11,12,20"), the
            // selected id passed through orZero, and the current shouldShowAll value.
            Chip(
                text = "Lihat Semua",
                size = ChipSize.TINY,
                swipeState = SwipeState.booleanOne,
                onClick = {
                    onShowAll(
                        flatList.joinToString(",") { it.variantId.toString() },
                        selectedVariantMasterId.orZero(),
                        shouldShowAll.value,
                    )
                },
            )
        }
        LazyRow(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                    bottom = 16.dp,
                )
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp),
        ) {
            // Keys start with the position, so they stay distinct even when two models repeat a
            // variant id. A tile is selected when its variantId's text equals the selected id's
            // text. A null selection matches no tile.
            items(
                count = flatList.size,
                key = { index ->
                    "$index-${flatList[index].masterVariantId}-${flatList[index].variantId}"
                }
            ) { idx ->
                app.layout.TabLayout(
                    variant = flatList[idx],
                    selected = flatList[idx].variantId.toString().equals(selectedVariantMasterId?.toString()),
                    showAll = shouldShowAll.value,
                    onClick = {
                        onVariantSelect(flatList[idx].variantId)
                    },
                )
            }
        }
        // A 1dp divider, inset 16dp on each side, closes the section below the tile row.
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ThemeColors.dividerColor,
            thickness = 1.dp,
        )
    }
}

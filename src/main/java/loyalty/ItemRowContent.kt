/*
 * Shows tiers as a horizontal row of chips. The chip whose key equals selectedKey is selected, and
 * a tap passes that key to onItemClick.
 */
package loyalty

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import app.loyalty.model.TierItemUiModel
import chip.ChipByType
import chip.ChipType

@Composable
private fun ItemRowContent(
    tiers: ImmutableList<TierItemUiModel>,
    selectedKey: String,
    onItemClick: (String) -> Unit
) {
    LazyRow {
        // Item keys combine key and name, and every item shares one content type.
        items(
            count = tiers.size,
            key = { index: Int -> ItemKeyFactory(index, tiers[index]) },
            contentType = { null }
        ) { index: Int ->
            val item = tiers[index]
            val key: String = item.key
            // The click lambda is remembered per callback and item, so it is rebuilt only when
            // either one changes.
            ChipByType(
                type = ChipType.Default,
                isSelected = key == selectedKey,
                text = item.name,
                onClick = remember(
                    onItemClick,
                    item
                ) { { onItemClick.invoke(key) } }
            )
        }
    }
}

package app.search.popular

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import chip.ChipByType
import chip.ChipType
import com.fendavel.shop.data.search.popular.model.KeywordModel
import com.google.accompanist.flowlayout.FlowRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun KeywordChips(
    modifier: Modifier = Modifier.padding(8.dp),
    models: ImmutableList<KeywordModel> = persistentListOf(),
    onClick: (KeywordModel) -> Unit = NoOpKeywordClick
) {
    Column(
        modifier = modifier
    ) {
        // Chips wrap onto a new line when a row is full, with 8dp between chips and 12dp between
        // lines.
        FlowRow(
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 12.dp
        ) {
            // An empty list leaves the column empty. Every chip shares one test tag.
            models.forEach {
                // Each chip gets its own no-argument click bound to its keyword.
                ChipByType(
                    ChipType.Icon.LeftIcon,
                    Modifier.testTag("searchKeywordChip"),
                    false,
                    it.getKeyword(),
                    KeywordChipClick(onClick, it)
                )
            }
        }
    }
}

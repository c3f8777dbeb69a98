/*
 * Lays out one chip per keyword, each with a leading search icon, wrapping onto new lines as
 * needed. Each chip's click forwards its own keyword to the single callback through a bound
 * handler. An empty list draws no chips.
 */
package app.search.popular

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.chip.Chip
import app.chip.ChipIcon
import com.fendavel.shop.R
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
        // Chips sit 8dp apart along a line, and wrapped lines sit 12dp apart.
        FlowRow(
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 12.dp
        ) {
            models.forEach {
                // Every chip carries the same test tag, so tests find the chips as a group.
                Chip(
                    modifier = Modifier.testTag("searchKeywordChip"),
                    label = it.keyword,
                    icon = ChipIcon.Leading(painterResource(R.drawable.ic_search_grey)),
                    onClick = KeywordChipClick(onClick, it)
                )
            }
        }
    }
}

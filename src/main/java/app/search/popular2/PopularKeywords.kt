/*
 * Wraps the keyword chips in a FlowRow so they continue on a new line once a line fills, with 8dp
 * between chips and no gap between lines.
 */
package app.search.popular2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.search.popular.model.KeywordModel
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun PopularKeywords(
    modifier: Modifier = Modifier.padding(8.dp),
    keywords: List<KeywordModel> = emptyList(),
    onKeywordClick: (KeywordModel) -> Unit = NoOpKeywordAction
) {
    Column(
        modifier = modifier
    ) {
        FlowRow(mainAxisSpacing = 8.dp, crossAxisSpacing = 0.dp) {
            // With the default empty list, only the padded, empty column is laid out.
            KeywordChipsContent(keywords, onKeywordClick)
        }
    }
}

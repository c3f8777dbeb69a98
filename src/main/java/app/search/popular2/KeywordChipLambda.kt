package app.search.popular2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.fendavel.shop.data.search.popular.model.KeywordModel

/**
 * Chip label displaying the provided KeywordModel's keyword text.
 *
 * @param keyword The KeywordModel whose `keyword` text will be shown in the chip label.
 */
@Composable
fun RowScope.KeywordChipLambda(keyword: KeywordModel) {
    // The raw keyword text is shown as is, with no truncation or line limit applied here.
    Text(text = keyword.keyword)
}

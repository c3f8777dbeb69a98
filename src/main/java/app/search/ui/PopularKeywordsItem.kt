/*
 * Lets a lazy list host the popular-keyword section as a single item by passing all four stored
 * values unchanged to PopularSearchSection.Content.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.popular2.PopularSearchSection
import com.fendavel.shop.data.search.popular.model.KeywordModel
import kotlinx.collections.immutable.ImmutableList

class PopularKeywordsItem(
    private val showAll: Boolean,
    private val keywords: ImmutableList<KeywordModel>,
    private val onKeywordClick: (KeywordModel) -> Unit,
    private val onItemRemove: (Int) -> Unit
) : @Composable (LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // PopularSearchSection.Content decides how showAll limits the list and what index
        // onItemRemove receives; this class only forwards them.
        PopularSearchSection.Content(
            showAll = showAll,
            keywords = keywords,
            onKeywordClick = onKeywordClick,
            onItemRemove = onItemRemove
        )
    }

}

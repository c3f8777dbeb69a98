/*
 * Shows PopularSearch in its loading form, with showLoading true and an empty keyword list, while
 * keyword clicks and refresh still reach the given callbacks.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.popular.PopularSearch
import com.fendavel.shop.data.search.popular.model.KeywordModel
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun LazyItemScope.KeywordListItem(
    onKeywordClick: (KeywordModel) -> Unit,
    onShowAll: () -> Unit
) {
    PopularSearch(
        showLoading = true,
        keywords = persistentListOf(),
        onKeywordClick = onKeywordClick,
        onRefresh = onShowAll
    )
}

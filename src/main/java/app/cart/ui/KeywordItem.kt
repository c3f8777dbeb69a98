/*
 * Renders the loaded popular keywords with PopularSearch in its non-loading form, with refresh
 * wired to onShowAll.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.popular.PopularSearch
import com.fendavel.shop.data.search.popular.model.KeywordModel
import com.fendavel.shop.feature.search.view.presentation.KeywordState
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun LazyItemScope.KeywordItem(
    state: KeywordState,
    onKeywordClick: (KeywordModel) -> Unit,
    onShowAll: () -> Unit
) {
    // state must be KeywordState.KeywordLoaded, or the cast throws ClassCastException; its data is
    // copied into an immutable list.
    PopularSearch(
        showLoading = false,
        keywords = (state as KeywordState.KeywordLoaded).data.toImmutableList(),
        onKeywordClick = onKeywordClick,
        onRefresh = onShowAll
    )
}

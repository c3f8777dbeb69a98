/*
 * Writes the chosen keyword's text into the shared query state first, then reports the selection
 * to onEvent as SearchEvent.OnKeywordClick.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.search.popular.model.KeywordModel

class OnKeywordSelected(
    private val onEvent: (SearchEvent) -> Unit,
    private val query: MutableState<String>
) : (KeywordModel) -> Unit {

    override fun invoke(keyword: KeywordModel) {
        query.value = keyword.keyword
        onEvent(SearchEvent.OnKeywordClick(keyword))
    }

}

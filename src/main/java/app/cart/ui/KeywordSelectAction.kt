/*
 * Handles a keyword tap by first writing the keyword text into queryState and then sending
 * OnKeywordClick with the full model to onSelect.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.search.popular.model.KeywordModel
import com.fendavel.shop.feature.search.view.presentation.SearchEvent2

internal class KeywordSelectAction(
    private val queryState: MutableState<String>,
    private val onSelect: (SearchEvent2) -> Unit
) : (KeywordModel) -> Unit {
    override fun invoke(keyword: KeywordModel) {
        queryState.value = keyword.keyword
        onSelect(SearchEvent2.OnKeywordClick(keyword))
    }
}

/*
 * Keyword click callback that ignores its KeywordModel argument and does nothing.
 */
package app.search.ui

import com.fendavel.shop.data.search.popular.model.KeywordModel

object DefaultKeywordClickHandler : (KeywordModel) -> Unit {
    override fun invoke(p1: KeywordModel) = Unit
}

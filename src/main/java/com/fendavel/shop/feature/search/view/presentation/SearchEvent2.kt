/*
 * Defines a closed set of search events: category and keyword clicks that carry their models, plus
 * argument-less clear-history and dismiss events.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.data.search.popular.model.KeywordModel

sealed class SearchEvent2 {
    data class OnCategoryClick(
        val model: CategoryModel,
    ) : SearchEvent2()

    data class OnKeywordClick(
        val data: KeywordModel,
    ) : SearchEvent2()

    object ClearHistoryClick : SearchEvent2()
    object DismissEvent : SearchEvent2()
}

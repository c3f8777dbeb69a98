/*
 * Enumerates the search screen actions that the emitters in this package pass to onEvent. Actions
 * with a payload are data classes compared by value, and actions without one are singleton
 * objects.
 */
package app.search.ui

import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.data.search.popular.model.KeywordModel

sealed class SearchEvent {
    data class OnSearchValueChanged(val item: String) : SearchEvent()
    data class OnAutoCompleteClick(val item: String) : SearchEvent()
    object OnClearHistoryClick : SearchEvent()
    data class OnKeywordClick(val item: KeywordModel) : SearchEvent()
    object OnCloseClick : SearchEvent()
    object OnDismissClick : SearchEvent()
    object OnSearchBarClick : SearchEvent()
    /**
     * productId is the plain Int that OnProductEmitter receives.
     */
    data class OnProductClick(val productId: Int) : SearchEvent()
    object OnVoiceSearchClick : SearchEvent()
    object OnScanClick : SearchEvent()
    data class OnCategoryClick(val item: CategoryModel) : SearchEvent()
    object OnViewAllClick : SearchEvent()
}

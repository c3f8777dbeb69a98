/*
 * Reacts to new search text. For non-empty text it requests autocomplete, saves the text as a
 * recent search in a coroutine on the view model scope, reloads the category section and refetches
 * results at the current selectedPosition. Empty text does nothing.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.lifecycle.viewModelScope
import app.search.FlocTypesCheckAlt
import kotlinx.coroutines.launch

public class SearchTextChangeHandler(
    private val activity: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
) : (String) -> Unit {

    public override fun invoke(p1: String) {
        val vm = activity.productViewModel
        if (p1.isNotEmpty()) {
            vm.fetchAutoComplete(p1)
            // Saving is launched and not awaited, so the lookups below start without waiting for
            // it.
            vm.viewModelScope.launch {
                vm.saveRecentSearch(p1)
            }
            val ht = FlocTypesCheckAlt(vm)
            val gm = if (vm.queryParams.isEmpty()) {
                vm.isGlobalMode
            } else {
                false
            }
            vm.loadCategoryPageSection(p1, ht.invoke(), gm)
            vm.resetPageState()
            // Unlike IgnoreAutoCorrectRef, this keeps the current selectedPosition instead of
            // resetting it to 1.
            vm.fetchSearchResults(ht.invoke(), vm.selectedPosition.value, p1)
            return
        }
    }
}

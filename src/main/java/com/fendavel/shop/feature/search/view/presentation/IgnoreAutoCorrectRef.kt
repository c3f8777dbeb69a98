/*
 * Reruns the search for the current keyword: it reloads the category section, resets paging, sets
 * selectedPosition to 1 and fetches results for position 1.
 */
package com.fendavel.shop.feature.search.view.presentation

import app.search.FlocTypesCheck

public class IgnoreAutoCorrectRef(
    private val receiver: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
) : () -> Unit {

    public override fun invoke() {
        val vm = receiver.productViewModel
        val ht = FlocTypesCheck(vm)
        // Global mode applies only when queryParams is empty; any query parameter forces false.
        val gm = if (vm.queryParams.isEmpty()) {
            vm.isGlobalMode
        } else {
            false
        }
        val q = vm.keywordLiveData.value ?: ""
        vm.loadCategoryPageSection(q, ht.invoke(), gm)
        vm.resetPageState()
        vm.selectedPosition.value = 1
        // The result fetch reads keywordSource, not the keywordLiveData used for the category
        // section.
        val q2 = vm.keywordSource.value ?: ""
        vm.fetchSearchResults(ht.invoke(), 1, q2)
        return
    }
}

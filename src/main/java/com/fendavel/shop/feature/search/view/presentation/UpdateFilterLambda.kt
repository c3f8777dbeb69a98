/*
 * Clears every filter selection in the search list view model. Each filter section has its main
 * and secondary content deselected, and every quick filter is unselected. The resulting copy is
 * then published and stored as currentState; the string argument is not used.
 */
package com.fendavel.shop.feature.search.view.presentation

import filter.FilterSection

public class UpdateFilterLambda(
    private val activity: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
) : (String) -> Unit {

    public override fun invoke(p1: String) {
        val listVm = activity.searchListViewModel
        val currentState = listVm.currentState
        val deselected = currentState.filter.map { section ->
            section.withContent(
                listVm.deselectAll(section.mainContent),
                listVm.deselectAll(section.secondaryContent),
            )
        }
        val cleared = currentState.quickFilter.map { item ->
            item.withSelected(false)
        }
        val newState = currentState.copy(
            filter = deselected,
            quickFilter = cleared,
        )
        // The new state is published before currentState is replaced, so during publishState the
        // view model's currentState still holds the old selections.
        listVm.publishState(newState)
        listVm.currentState = newState
    }
}

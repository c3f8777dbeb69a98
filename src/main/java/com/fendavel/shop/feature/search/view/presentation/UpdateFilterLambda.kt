package com.fendavel.shop.feature.search.view.presentation

import filter.FilterSection

public class UpdateFilterLambda(
    private val activity: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
) : (String) -> Unit {

    public override fun invoke(p1: String) {
        val listVm = activity.searchListViewModel
        val currentState = listVm.state
        // Every section keeps its structure, with its main and secondary content fully deselected.
        val deselected = currentState.filterList.map { section ->
            FilterSection.withContent(
                section,
                listVm.deselectAll(section.mainContent),
                listVm.deselectAll(section.secondaryContent),
            )
        }
        // All quick filters are unselected.
        val cleared = currentState.quickFilterList.map { item ->
            item.withSelected(false)
        }
        val newState = currentState.copy(
            filterList = deselected,
            quickFilterList = cleared,
        )
        // The state is both published and stored, so later reads of state match what observers
        // received.
        listVm.publishState(newState)
        listVm.state = newState
    }
}

package app.search.domain

/**
 * The search page's filter step as the search module binds it; the filter and sort selection
 * itself runs in SearchFilterViewModel.
 */
class SearchFilterUseCase

/*
 * Submits a feedback click event for the keyword, then calls the dismiss callback with false.
 */
package com.fendavel.shop.feature.search.view.presentation

class KeywordSubmitHandler(
    private val onSubmit: (SearchEvent) -> Unit,
    private val onDismiss: (Boolean) -> Unit
) : (String) -> Unit {

    override fun invoke(keyword: String) {
        onSubmit(SearchEvent.FeedbackClickEvent(keyword))
        onDismiss(false)
    }
}

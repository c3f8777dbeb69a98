/*
 * Passes each submitted query string unchanged to the home view model's pushScreen.
 */
package com.fendavel.shop.feature.home.view.activity

internal class SearchQueryHandler(
    private val activity: CustomerHomeContainerActivity
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        activity.homeViewModel.pushScreen(query)
    }
}

/*
 * Builds the Branch event for opening the cart screen, as a callback that fills the BranchParams
 * it is given.
 */
package app.cart.presentation

import analytics.branch.BranchParams

class CartOpenScreenEvent(
    private val analytics: CartAnalyticsViewModel,
    private val params: Array<Pair<String, Any>>,
) : Function1<BranchParams, Unit> {
    private val screenName: String = "cart"

    /**
     * The screen name goes in screenName, with "openScreen" as the category.
     */
    override fun invoke(eventParams: BranchParams) {
        eventParams.putAnalyticsData(
            analytics.createUserEventData().copy(
                eventCategory = "openScreen",
                screenName = screenName,
            )
        )
        // Caller-given params go through the analytics view model's filter and conversion before
        // being added.
        eventParams.putAll(analytics.filterAndConvertParams(params.toList()))
    }
}

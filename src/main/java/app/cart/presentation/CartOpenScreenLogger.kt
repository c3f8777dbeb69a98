/*
 * Fills a BranchParams with cart screen-open data: user event data copied with category
 * "openScreen" and screen name "cart", then the extra params after the analytics view model
 * filters and converts them.
 */
package app.cart.presentation

import analytics.branch.BranchParams

class CartOpenScreenLogger(
    private val analytics: CartAnalyticsViewModel,
    private val params: Array<Pair<String, Any>>,
    ) : Function1<BranchParams, Unit> {
        private val screenName: String = "cart"

        override fun invoke(eventParams: BranchParams) {
            eventParams.putAnalyticsData(
                analytics.createUserEventData().copy(
                    eventCategory = "openScreen",
                    screenName = screenName,
                )
            )
            eventParams.putAll(analytics.filterAndConvertParams(params.toList()))
        }
    }

/*
 * Reports one view_component event with a current and a next voucher id to two trackers,
 * firebaseAnalytics first and then mixpanelAnalytics, each through logEvent with its own params
 * builder.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchTracker

class ViewComponentTracker(
    private val firebaseAnalytics: BranchTracker,
    private val mixpanelAnalytics: BranchTracker
) {

    fun trackViewComponent(
        eventParams: CommonPropertyModel,
        currentVoucherId: Int,
        nextVoucherId: Int
    ) {
        // Named arguments matter here: both builders declare nextVoucherId before
        // currentVoucherId, so positional calls in this method's order would swap the ids.
        firebaseAnalytics.logEvent(
            "view_component",
            params = ViewComponentVoucherFirebaseEvent(
                eventParams = eventParams,
                currentVoucherId = currentVoucherId,
                nextVoucherId = nextVoucherId
            )
        )

        mixpanelAnalytics.logEvent(
            "view_component",
            params = ViewComponentVoucherMixpanelEvent(
                eventParams = eventParams,
                currentVoucherId = currentVoucherId,
                nextVoucherId = nextVoucherId
            )
        )

    }
}

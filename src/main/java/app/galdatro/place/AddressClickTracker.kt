/*
 * Records a pick-location click as an analytics event. The event gets fixed labels, the current
 * address's customer id (null when there is no address) and the result of bb0.o_2.C1 on the user
 * id, and is sent under the same click_component name.
 */
package app.galdatro.place

import app.analytics.address.ClickComponentProperties
import app.analytics.event.ClickComponentEvent

internal class AddressClickTracker (private val viewModel: SearchPlaceViewModel) : () -> Unit {
    override fun invoke() {
        val event = ClickComponentEvent(
            "click_component",
            "pick location",
            "click cari lokasimu disini",
            "",
            viewModel.userSession.getCurrentAddress()?.customerId,
            "pick location",
            bb0.o_2.C1(viewModel.userSession.getUserId()),
        )
        viewModel.addressAnalytics.tracker.track("click_component", properties = ClickComponentProperties(event))
    }
}

package app.deeplink.order

import app.portal.deeplink.DeeplinkNavigator
import app.banner2.BannerState
import state.DefaultBannerState

class DeeplinkDependencies(
    val deeplinkNavigator: DeeplinkNavigator,
    services: DefaultBannerState,
) {
    /**
     * Exposed only as BannerState, so callers see just that type's members.
     */
    val services: BannerState = services
}

package routing

import app.guest.deeplink.GuestDeeplinkRouter
import app.portal.deeplink.DeeplinkArg

/** The "guest-home" deeplink: opens the guest home through the router's navigator. */
class HomeDeeplinkLambda(private val router: GuestDeeplinkRouter) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        router.deeplinkNavigator.startDeeplink(arg.context, arg, router.navigator.getResult().guestMainIntent(arg.context))
    }
}

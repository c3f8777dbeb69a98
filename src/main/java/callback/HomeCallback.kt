package callback

import app.portal.deeplink.DeeplinkNavigator

/** What the home container asks of the activity that hosts it. */
interface HomeCallback {
    /** Opens a deep link that arrived before the home was shown, if one is waiting. */
    fun handlePendingDeeplink(deeplinkNavigator: DeeplinkNavigator)
}

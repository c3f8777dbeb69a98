/*
 * Holds the navigator and the address settings source that the deeplink handlers use to build
 * router intents.
 */
package deeplink

import app.portal.deeplink.DeeplinkNavigator
import customer.address.AddressSettingsSource

class DeeplinkContext(
    val deeplinkNavigator: DeeplinkNavigator,
    linkResolver: AddressSettingsSource
) {
    val linkResolver: AddressSettingsSource = linkResolver
}

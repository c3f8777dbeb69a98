package deeplink

import app.portal.deeplink.DeeplinkNavigator
import customer.address.AddressSettingsSource
import customer.settings.AddressSettingsRepository

class DeeplinkContext(
    val deeplinkNavigator: DeeplinkNavigator,
    linkResolver: AddressSettingsRepository
) {
    /**
     * Same repository instance, exposed only through the AddressSettingsSource type.
     */
    val linkResolver: AddressSettingsSource = linkResolver
}

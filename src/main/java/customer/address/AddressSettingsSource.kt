package customer.address

import app.core.BaseComponent
import app.routing.AppRouter

/**
 * Extends BaseComponent with the AppRouter used for navigation.
 */
interface AddressSettingsSource : BaseComponent {
    fun router(): AppRouter
}

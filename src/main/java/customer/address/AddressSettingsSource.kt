package customer.address

import app.core.BaseComponent
import app.routing.AstroRouter

/**
 * Extends BaseComponent with the AstroRouter used for navigation.
 */
interface AddressSettingsSource : BaseComponent {
    fun router(): AstroRouter
}

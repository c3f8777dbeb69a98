package app.factory

import app.routing.AstroRouter
import customer.address.AddressSettingsSource

class DefaultFactory : AddressSettingsSource {
    /**
     * Returns the app's one router object.
     */
    override fun router(): AstroRouter {
        return AstroRouter
    }
}

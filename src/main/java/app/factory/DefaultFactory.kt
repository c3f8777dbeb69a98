package app.factory

import app.routing.AstroRouter
import customer.address.AddressSettingsSource

class DefaultFactory : AddressSettingsSource {
    /**
     * Returns a new router on every call; nothing is cached.
     */
    override fun router(): AstroRouter {
        return AstroRouter()
    }
}

package serviceapi

import app.routing.AppRouter
import portal.Hub

/** The search module's hub: other modules get from it the router that opens the search page. */
interface CartItemContext : Hub {
    fun createService(): AppRouter
}

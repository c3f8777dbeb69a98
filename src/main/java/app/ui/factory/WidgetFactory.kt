package app.ui.factory

import account.navigation.Provider
import app.routing.AstroRouter

/**
 * The guest feature's [Provider] hub: hands out the app router, which builds the guest home,
 * product, search and category intents.
 */
class WidgetFactory : Provider {
    override fun getResult(): AstroRouter = AstroRouter
}

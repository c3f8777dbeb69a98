package account.navigation

import app.routing.AstroRouter
import portal.Hub

/**
 * Portal that also hands back the AstroRouter through getResult.
 */
interface Provider : Hub  {
    fun getResult(): AstroRouter
}

package account.navigation

import app.routing.AppRouter
import portal.Hub

/**
 * Portal that also hands back an AppRouter through getResult.
 */
interface Provider : Hub  {
    fun getResult(): AppRouter
}

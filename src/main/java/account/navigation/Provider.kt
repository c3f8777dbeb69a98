package account.navigation

import app.routing.AppRouter
import portal.Portal

/**
 * Portal that also hands back an AppRouter through getResult.
 */
interface Provider : Portal  {
    fun getResult(): AppRouter
}

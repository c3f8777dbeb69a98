package app.routing

import android.content.Context
import android.content.Intent

/**
 * The router a hub hands back (account.navigation.Provider, AddressSettingsSource): the screen
 * intents, built by AstroRouter.
 */
open class AppRouter {
    fun guestIntent(context: Context): Intent = AstroRouter.guestMainIntent(context)

    /** The place search, which takes the address entry point. */
    fun addressIntent(context: Context): Intent = AstroRouter.searchPlaceIntent(context)
}

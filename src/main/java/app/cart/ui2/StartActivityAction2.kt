/*
 * Returns a callback that takes the navigation host, builds an intent for its home tab and starts
 * that activity from the given context.
 */
package app.cart.ui2

import android.content.Context
import app.navigation2.NavigationHost
import app.navigation2.TabDestination

fun StartActivityAction2(context: Context) =
    { navigationHost: NavigationHost ->
        context.startActivity(
            navigationHost.navController.createIntent(
                context = context,
                tab = TabDestination.HOME
            )
        )
    }

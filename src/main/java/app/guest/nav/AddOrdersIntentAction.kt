/*
 * Builds an ORDERS tab intent through IntentFactory from the host's navigator and the owner's
 * context, then appends it to intents.X.
 */
package app.guest.nav

import android.content.Intent
import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import m3.x0_2

internal class AddOrdersIntentAction(
    private val intents: x0_2,
    private val owner: PinTitleCoroutine,
) : (NavigationHost) -> Unit {
    override fun invoke(nav: NavigationHost) {
        // Orders tab opens as a fresh task
        intents.X += IntentFactory.createIntent(
            nav.navigator,
            owner.context,
            TabDestination.ORDERS,
            null,
            null,
            12
        ).apply {
            // With both flags the activity starts a new task and clears the existing one, dropping
            // earlier activities.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}

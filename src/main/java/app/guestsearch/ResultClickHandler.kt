/*
 * Opens a guest product detail screen for the stored index when invoked with a Provider, serving
 * as a one-argument click callback.
 */
package app.guestsearch

import account.navigation.Provider
import com.fendavel.shop.feature.guest.search.GuestSearchActivity

internal class ResultClickHandler(
    private val activity: GuestSearchActivity,
    private val index: Int,
) : Function1<Provider, Unit> {
    override fun invoke(function: Provider) {
        activity.startActivity(
            function
                .getResult()
                .guestPdpIntent(index, activity),
        )
    }
}

/*
 * Starts the screen a HomeScreenProvider supplies, building its intent with 0L and false as fixed
 * arguments.
 */
package app.cart.ui6

import android.content.Context
import app.launch.HomeScreenProvider

class StartActivityFunction(
    private val context: Context
) : (HomeScreenProvider) -> Unit {
    override fun invoke(it: HomeScreenProvider) {
        context.startActivity(it.getScreen().createIntent(context, 0L, false))
    }
}

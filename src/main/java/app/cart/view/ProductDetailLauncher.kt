/*
 * Starts the activity for the screen that the provider returns, building its intent with 0L as the
 * argument.
 */
package app.cart.view

import android.content.Context
import app.launch.HomeScreenProvider

class ProductDetailLauncher(
    private val context: Context,
) : (HomeScreenProvider) -> Unit {
    override fun invoke(screen: HomeScreenProvider) {
        context.startActivity(screen.getScreen().createIntent(context = context, 0L))
    }
}

/*
 * A no-argument callback that, on each call, hands the navigator HomeScreenProvider's class and a
 * new ProductDetailLauncher for the stored context.
 */
package app.cart.view

import android.content.Context
import app.launch.HomeScreenProvider
import portal.PortalNavigator

class CartFeatureRegistrar (
    private val context: Context,
    private val registry: PortalNavigator,
) : () -> Unit {
    override fun invoke() {
        registry.navigate(HomeScreenProvider::class, ProductDetailLauncher(context))
    }
}

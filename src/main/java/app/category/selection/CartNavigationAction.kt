/*
 * Opens the cart tab from the category screen by building an intent from the host's navController
 * with TabDestination.CART.
 */
package app.category.selection

import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import kotlin.jvm.internal.Ref
import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination

/**
 * Opens the cart tab from the product category screen.
 */
class CartNavigationAction(
    val activity: ProductCategoryActivity,
    val source: Ref.BooleanRef
) : (NavigationHost) -> Unit {
    /**
     * Because source is a shared Ref.BooleanRef, activeTab takes the value it holds when this
     * runs, not its value at construction.
     */
    override fun invoke(navHost: NavigationHost) {
        activity.startActivity(
            IntentFactory.createIntent(
                factory = navHost.navController,
                context = activity,
                tab = TabDestination.CART,
                activeTab = source.element
            )
        )
    }
}

/*
 * Returns to the home tab in instant cart mode, building the intent from the host's navController
 * and starting it as a fresh task.
 */
package app.category.selection

import android.content.Intent
import cart.CartMode
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination

/**
 * Opens the home tab in instant cart mode as a fresh task.
 */
class HomeNavigationAction(
    val activity: ProductCategoryActivity
) : (NavigationHost) -> Unit {
    override fun invoke(navHost: NavigationHost) {
        activity.startActivity(
            IntentFactory.createIntent(
                factory = navHost.navController,
                context = activity,
                tab = TabDestination.HOME,
                mode = CartMode.INSTANT
            ).apply {
                // NEW_TASK together with CLEAR_TASK clears the existing task before home starts,
                // so Back does not lead to the category screen.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
    }
}

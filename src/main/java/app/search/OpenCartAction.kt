/*
 * Given a NavigationHost, builds a cart-tab intent from its nav controller and starts it from the
 * search activity.
 */
package app.search

import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.search.view.presentation.SearchProductActivity
import kotlin.jvm.internal.Ref

class OpenCartAction(
    private val activity: SearchProductActivity,
    private val cartFlag: Ref.BooleanRef
) : (NavigationHost) -> Unit  {
	/**
	 * cartFlag is read at call time, so changes made after construction are used.
	 */
	override fun invoke(it: NavigationHost) {
		activity.startActivity(
			IntentFactory.createIntent(
				it.navController,
				activity,
				TabDestination.CART,
				cartFlag.element
			)
		)
	}
}

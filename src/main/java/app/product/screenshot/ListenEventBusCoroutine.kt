/*
 * Suspends until the activity is destroyed, so it must be launched in its own coroutine.
 * Collection stops on each stop and restarts on start.
 */
package app.product.screenshot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.cart.CartAction
import app.cart.CartLoader
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/** Refreshes the page on every GET_CART event while the activity is started. */
suspend fun ProductDetailPageActivity.listenEventBusCoroutine() {
    this.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer GET_CART cancels the block of an earlier one that has not finished.
        CartLoader.cartState.filter { it == CartAction.GET_CART }.collectLatest {
            refreshPage()
        }
    }
}

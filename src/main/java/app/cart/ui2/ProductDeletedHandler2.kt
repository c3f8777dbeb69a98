/*
 * Returns a handler for the delete screen state. On Done it shows the product-deleted snackbar,
 * turns loading on and syncs the analytics super-cart flag with the preference. It also restores
 * the cart for the current cart count (0 when null) and refreshes the summary's order method
 * without a full refresh. Any other state turns loading off.
 */
package app.cart.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsTracker
import app.cart.presentation.DeliveryViewModel
import app.cart.presentation.PromoViewModel
import app.cart.presentation.PwpViewModel
import app.cart.presentation.ScreenState
import app.cart.presentation.SnackbarViewModel
import app.cart.presentation.SuperCartViewModel
import util.orZero
import com.fendavel.shop.R

fun ProductDeletedHandler2(
    context: Context,
    snackbarState: SnackbarViewModel,
    cartViewModel: DeliveryViewModel,
    analytics: AnalyticsTracker,
    addressViewModel: PwpViewModel,
    productViewModel: SuperCartViewModel,
    summaryViewModel: PromoViewModel,
    isLoadingState: MutableState<Boolean>
) = { state: ScreenState ->
    if (state is ScreenState.Done) {
        val message = context.getString(R.string.product_deleted)
        snackbarState.showMessage(message = message)
        isLoadingState.value = true

        analytics.setSuperCartActive(cartViewModel.isPreferenceEnabled())

        val cartCountValue = productViewModel.cartCount.value.orZero()
        addressViewModel.callRestoreCart(cartCountValue)

        summaryViewModel.updateState(isOrderMethodRefresh = true, refresh = false)
    } else {
        isLoadingState.value = false
    }
}

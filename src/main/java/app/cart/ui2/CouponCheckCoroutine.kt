/*
 * Chooses the first argument for cartViewModel.n from the coupon selection size and the preference
 * state, then calls it in a new coroutine on the given scope, so invoke returns at once without
 * waiting.
 */
package app.cart.ui2

import app.cart.presentation.DeliveryViewModel
import app.cart.ui3.CartTabUiModel
import e1.u_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CouponCheckCoroutine(
    private val selectedCoupons: Ref.ObjectRef<u_2<CartTabUiModel>>,
    private val couponRules: DeliveryViewModel,
    private val scope: CoroutineScope,
    private val cartViewModel: xu.h
) {
    operator fun invoke() {
        // Only more than one selection with the preference enabled gives 1; a single selection, or
        // a disabled preference, gives 0.
        if (selectedCoupons.element.size > 1 && couponRules.isPreferenceEnabled()) {
            scope.launch {
                cartViewModel.n(
                    1,
                    0f
                )
            }
        } else {
            scope.launch {
                cartViewModel.n(
                    0,
                    0f
                )
            }
        }
    }
}

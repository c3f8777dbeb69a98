/*
 * Singleton callback that accepts a PlatformFeeDataModel and does nothing with it.
 */
package app.cart.ui3

import com.fendavel.shop.data.cart.model.PlatformFeeDataModel

object NoOpPlatformFeeLambda : (PlatformFeeDataModel) -> Unit {
    override fun invoke(fee: PlatformFeeDataModel) {
        // No-op
    }
}

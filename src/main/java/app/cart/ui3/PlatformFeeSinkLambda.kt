/*
 * Singleton callback that accepts a PlatformFeeDataModel and discards it.
 */
package app.cart.ui3

import com.fendavel.shop.data.cart.model.PlatformFeeDataModel

object PlatformFeeSinkLambda : (PlatformFeeDataModel) -> Unit {
    override fun invoke(fee: PlatformFeeDataModel) {
        // No-op
    }
}

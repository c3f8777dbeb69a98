/*
 * Adapts a three-argument banner callback into a one-Boolean function, passing the state's current
 * banner and the fixed index on each call.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.BannerUiModel
import kotlin.jvm.internal.Lambda

class IndexedToggleLambda(
    val callback: (BannerUiModel, Int, Boolean) -> Unit,
    val index: Int,
    val selectedState: State<BannerUiModel>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        callback(selectedState.value, index, p1)
    }
}

/*
 * Passes a banner and its index to the selection callback only when the third argument is true,
 * and replaces that argument with the current value of the shared visibility state.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.BannerUiModel
import kotlin.jvm.internal.Lambda

internal class ConditionalBannerAction(
    private val onBannerSelected: Function3<BannerUiModel, Int, Boolean, Unit>,
    private val bannerVisibleState: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<BannerUiModel, Int, Boolean, Unit> {
    override fun invoke(p1: BannerUiModel, p2: Int, p3: Boolean) {
        if (p3) {
            onBannerSelected(p1, p2, bannerVisibleState.value)
        }
    }
}

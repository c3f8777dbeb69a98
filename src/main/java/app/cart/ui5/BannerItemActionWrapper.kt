/*
 * Adapts a two-argument banner callback to the four-argument handler, appending the selection flag
 * read when invoked and the Empty layout.
 */
package app.cart.ui5

import app.customer.address.BannerLayout
import app.customer.address.BannerUiModel
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class BannerItemActionWrapper(
    private val onBannerAction: Function4<BannerUiModel, Int, Boolean, BannerLayout, Unit>,
    private val selectedState: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<BannerUiModel, Int, Unit> {
    override fun invoke(p1: BannerUiModel, p2: Int) {
        onBannerAction(p1, p2, selectedState.value, BannerLayout.Empty)
    }
}

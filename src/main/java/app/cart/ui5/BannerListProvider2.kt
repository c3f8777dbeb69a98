/*
 * Supplies the banners to show by taking the Success data of the banner state and mapping each
 * item to its UI model, recomputed from the current state value on every call.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.BannerUiModel
import app.customer.address.toBannerUiModel
import app.state.BannerState
import kotlin.jvm.internal.Lambda

internal class BannerListProvider2(
    private val bannerListState: State<BannerState>
) : Lambda<List<BannerUiModel>>(0), Function0<List<BannerUiModel>> {
    override fun invoke(): List<BannerUiModel> {
         // Any state other than Success yields an empty list.
         return (bannerListState.value as? BannerState.Success)?.data.orEmpty()
            .map { it.toBannerUiModel() }

    }
}

package app.cart.ui5

import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerState
import app.customer.address.BannerUiModel

class FirstItemColorLambda(
    val cartState: PagerState,
    val bannersState: State<List<BannerUiModel>>
) : Function0<String> {
    override fun invoke(): String {
        // Needs at least one banner, since floorMod by zero throws. Page 1073741825 with three
        // banners gives index 2.
        val length = bannersState.value.size
        // The pager starts in the middle of the Int range so it can scroll endlessly both ways.
        val index = Math.floorMod(cartState.currentPage - 1073741823, length)
        val banners = bannersState.value
        val currentPage = banners.getOrNull(index)
        val textColor = currentPage?.textColor
        // Black is used when the banner is missing or its color is null or empty.
        return if (textColor.isNullOrEmpty()) "#000000" else textColor
    }
}

/*
 * Wraps CategoryBannerSection as a callable so it can be invoked again later with the captured
 * click and long-click callbacks.
 */
package app.cart.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse

internal class CategoryBannerContent(
    private val changedFlags: Int,
    private val onBannerClick: (CategoryBannerResponse.Content) -> Unit,
    private val onBannerLongClick: (CategoryBannerResponse.Content) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The lowest bit of the captured changedFlags is forced
        // on, and the result goes through updateChangedFlags.
        CategoryBannerSection(onBannerClick, onBannerLongClick, composer, updateChangedFlags(changedFlags or 1))
    }
}

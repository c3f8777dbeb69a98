/*
 * Builds the body of an animated-visibility block as a callable object. Each call reads the
 * current banner list from the State, wraps it in ImmutableData and passes it to CategoryBanner.
 * It also passes a modifier carrying ChipDimens.bottomSpacing and the two captured callbacks. The
 * scope and changed arguments are not used; only the captured changedFlags feed the flags
 * argument.
 */
package app.cart.ui4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import app.product.ui.ImmutableData
import theme.ChipDimens

internal class CategoryBannerAnimatedContent(
    private val onBannerClick: (CategoryBannerResponse.Content) -> Unit,
    private val onBannerSelect: (CategoryBannerResponse.Content) -> Unit,
    private val changedFlags: Int,
    private val banners: State<List<CategoryBannerResponse.Content>>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val bannerData = ImmutableData(banners.value)
        val modifier = androidx.compose.foundation.layout.e_2.j(
            Modifier,
            0.0F,
            0.0F,
            0.0F,
            ChipDimens.bottomSpacing,
            7
        )
        // changedFlags is shifted left by six, and only the bits inside masks 0x380 and 0x1c00 are
        // kept. For example, 8 becomes 512, which passes the 0x380 mask and gives 512. 64 becomes
        // 4096, which passes only the 0x1c00 mask and gives 4096.
        val shiftedFlags = changedFlags shl 6
        CategoryBanner(
            bannerData,
            modifier,
            onBannerClick,
            onBannerSelect,
            composer,
            (shiftedFlags and 0x380) or (shiftedFlags and 0x1c00),
            0,
        )
    }
}

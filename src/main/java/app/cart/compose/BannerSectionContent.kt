/*
 * Renders one banner list item from a component model and turns the banner's two callbacks into
 * HomeAction values sent to a single handler: a banner click becomes OnBannerClick and an image
 * click becomes OnBannerImpress.
 */
package app.cart.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dlp.ui.BannerUiModel
import app.dlp.ui.ComponentUiModel
import app.home.state.HomeAction

internal class BannerSectionContent(
    private val headerScope: ComponentUiModel,
    private val onBannerClick: (HomeAction) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Banner(
            bannerUiModel = headerScope.data as BannerUiModel,
            onBannerClick = { position, bannerItem ->
                onBannerClick(HomeAction.OnBannerClick(position ?: 1, bannerItem))
            },
            onBannerImageClick = { position, bannerItem ->
                onBannerClick(HomeAction.OnBannerImpress(position ?: 1, bannerItem))
            },
        )
    }
}

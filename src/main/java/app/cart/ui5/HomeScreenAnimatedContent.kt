/*
 * Renders the full-width top banner for an animated-content state and wires its layout and events
 * back into shared state. Each composition does three things. It measures the banner and stores
 * its height plus bottomCompensate in tutorialButtonSizePx. It fades the banner against the
 * overlay alpha. It passes the banner list, pager state, screen size and the three bar heights, as
 * raw Float values, to FullTopBanner. Click and view callbacks consult isTutorialVisible, and a
 * click also clears it.
 */
package app.cart.ui5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.customer.address.BannerLayout
import app.customer.address.BannerUiModel
import app.home.viewmodel.HomeViewModel2
import com.google.accompanist.pager.PagerState
import kotlinx.collections.immutable.toImmutableList

class HomeScreenAnimatedContent(
    private val tutorialButtonSizePx: MutableState<Dp>,
    private val density: Density,
    private val bottomCompensate: Dp,
    private val animatedOverlayAlpha: State<Float>,
    private val viewModel: HomeViewModel2,
    private val pagerState: PagerState,
    private val onBannerClick: (BannerUiModel, Int,  Boolean, BannerLayout?) -> Unit,
    private val isTutorialVisible: MutableState<Boolean>,
    private val onBannerView: ((BannerUiModel, Int, Boolean) -> Unit),
    private val bannerList: State<List<BannerUiModel>>,
    private val idleTopBarHeight: State<Dp>,
    private val tutorialTopBarHeight: MutableState<Dp>,
    private val bannerBarHeight: MutableState<Dp>
)  {  @Composable operator fun invoke(
    contentParams: AnimatedContentScope,
    animatedContentState: Boolean
)
{if (animatedContentState) {
    // Both branches of animatedContentState make this same call. The remember keys rebuild the
    // positioning lambda only when tutorialButtonSizePx, density or bottomCompensate change. For
    // example, a 600 px banner at density 2 is 300 dp, and with a 16 dp compensation it stores 316
    // dp.
    FullTopBanner(
        Modifier.fillMaxWidth().onGloballyPositioned(
            remember<(LayoutCoordinates) -> Unit>(tutorialButtonSizePx, density, bottomCompensate) {
                { coordinates ->
                    tutorialButtonSizePx.value =
                        with(density) { coordinates.size.height.toDp() } + bottomCompensate
                }
            }
        ).graphicsLayer(
            remember<GraphicsLayerScope.() -> Unit>(animatedOverlayAlpha) {
                {
                    // Banner alpha is one minus the overlay alpha: an overlay at 0.3 leaves the
                    // banner at 0.7, and a fully opaque overlay hides it.
                    alpha =
                        - animatedOverlayAlpha.value + 1f
                    // Offscreen compositing draws the banner into its own buffer before applying
                    // alpha, so overlapping children fade as one image.
                    compositingStrategy = CompositingStrategy.Offscreen
                }
            }
        ),
        1073741823,
        Pair(viewModel.deviceAttributesUtility.getScreenWidth(), viewModel.deviceAttributesUtility.getScreenHeight()),
        pagerState,
        bannerList.value.toImmutableList(),
        remember(onBannerClick, isTutorialVisible) {
            { bannerItem: BannerUiModel, bannerIndex: Int ->
                onBannerClick(bannerItem, bannerIndex, isTutorialVisible.value, null)
                // Visibility is passed to the click handler before it is cleared, so the handler
                // learns whether the tutorial was showing at the moment of the click.
                isTutorialVisible.value = false
            }
        },
        remember(onBannerView, isTutorialVisible) {
            { bannerItem: BannerUiModel, bannerIndex: Int, isSelected: Boolean ->
                if (isTutorialVisible.value) {
                    // Banner views are reported only while the tutorial is visible; otherwise they
                    // are dropped.
                    onBannerView(bannerItem, bannerIndex, isSelected)
                }
            }
        },
        idleTopBarHeight.value.value,
        tutorialTopBarHeight.value.value,
        bannerBarHeight.value.value
    )
} else {
    // Mirrors the call above argument for argument, including the remember keys and the callbacks.
    FullTopBanner(
        Modifier.fillMaxWidth().onGloballyPositioned(
            remember<(LayoutCoordinates) -> Unit>(tutorialButtonSizePx, density, bottomCompensate) {
                { coordinates ->
                    tutorialButtonSizePx.value =
                        with(density) { coordinates.size.height.toDp() } + bottomCompensate
                }
            }
        ).graphicsLayer(
            remember<GraphicsLayerScope.() -> Unit>(animatedOverlayAlpha) {
                {
                    alpha =
                        - animatedOverlayAlpha.value + 1f
                    compositingStrategy = CompositingStrategy.Offscreen
                }
            }
        ),
        1073741823,
        Pair(viewModel.deviceAttributesUtility.getScreenWidth(), viewModel.deviceAttributesUtility.getScreenHeight()),
        pagerState,
        bannerList.value.toImmutableList(),
        remember(onBannerClick, isTutorialVisible) {
            { bannerItem: BannerUiModel, bannerIndex: Int ->
                onBannerClick(bannerItem, bannerIndex, isTutorialVisible.value, null)
                isTutorialVisible.value = false
            }
        },
        remember(onBannerView, isTutorialVisible) {
            { bannerItem: BannerUiModel, bannerIndex: Int, isSelected: Boolean ->
                if (isTutorialVisible.value) {
                    onBannerView(bannerItem, bannerIndex, isSelected)
                }
            }
        },
        idleTopBarHeight.value.value,
        tutorialTopBarHeight.value.value,
        bannerBarHeight.value.value
    )
}
}
}

/*
 * Composes the home banner carousel. It reads the title and padding state, remembers one wrapper
 * per callback or state setter, and hands them all to HomeBannerCarousel. Each wrapper is rebuilt
 * only on first composition or when the composer reports one of its keys changed, so the carousel
 * receives the same function instances across recompositions. User actions flow back through these
 * wrappers into the caller's callbacks and MutableState objects. Banner clicks go through
 * BannerSelectLambda, which resolves the banner under the current page.
 */
package app.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.fendavel.shop.data.campaign.model.BannerDataModel
import kotlin.jvm.internal.Lambda
import lazylayout.PagerState

class HomeBannerCarouselContent(
    private val pageOffsetState: MutableState<Float>,
    private val sizeState: MutableState<Dp>,
    private val colors: Density,
    private val onPrevClick: () -> Unit,
    changedFlags: Int,
    private val onNextClick: () -> Unit,
    private val onSwipeStart: () -> Unit,
    private val onSwipeEnd: () -> Unit,
    private val startPaddingState: MutableState<Dp>,
    private val endPaddingState: MutableState<Dp>,
    private val pagerState: PagerState,
    private val bannersState: State<List<BannerDataModel>>,
    private val onBannerClick: (BannerDataModel) -> Unit,
    private val indicatorFractionState: MutableState<Float>,
    private val contentPaddingState: MutableState<Dp>,
    private val titleState: State<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // 0xb masks bits 0, 1 and 3. The block is skipped only when bit 1 (2) is the only one of
        // these set and the composer allows skipping. For example, changed 0x6 masks to 2.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The raw float of contentPaddingState is read during composition, so a change to that
            // state reruns this block.
            val modifier = androidx.compose.foundation.layout.f_2.h(
                Modifier,
                contentPaddingState.value.value
            )
            // Each callback is remembered so it keeps its identity while its keys are unchanged
            composer.startReplaceableGroup(1618982084)
            // Uses or instead of || so every changed() call runs. Each call consumes a slot, and
            // short-circuiting would shift the slots read later.
            val layoutChanged = composer.changed(pageOffsetState) or
                composer.changed(sizeState) or
                composer.changed(colors)
            var layoutCallback = composer.rememberedValue()
            if (layoutChanged || layoutCallback === Composer.Empty) {
                // Rebuilt whenever colors, pageOffsetState or sizeState is a different object, so
                // the remembered callback never holds stale references.
                layoutCallback = AutoCompleteHandler(colors, pageOffsetState, sizeState)
                composer.updateRememberedValue(layoutCallback)
            }
            composer.endReplaceableGroup()
            val layoutModifier = androidx.compose.ui.layout.c_2.a(modifier, layoutCallback as (Any?) -> Unit)
            // Reading titleState here makes this block recompose when the title changes.
            val title = titleState.value

            // The blocks below share group key 1157296644 and are matched by position, so their
            // order must stay the same on every composition.
            composer.startReplaceableGroup(1157296644)
            val prevChanged = composer.changed(onPrevClick)
            var prevAction = composer.rememberedValue()
            if (prevChanged || prevAction === Composer.Empty) {
                prevAction = OnPrevClickLambda(onPrevClick)
                composer.updateRememberedValue(prevAction)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            val nextChanged = composer.changed(onNextClick)
            var nextAction = composer.rememberedValue()
            if (nextChanged || nextAction === Composer.Empty) {
                nextAction = OnNextClickLambda(onNextClick)
                composer.updateRememberedValue(nextAction)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            val swipeStartChanged = composer.changed(onSwipeStart)
            var swipeStartAction = composer.rememberedValue()
            if (swipeStartChanged || swipeStartAction === Composer.Empty) {
                swipeStartAction = OnSwipeStartLambda(onSwipeStart)
                composer.updateRememberedValue(swipeStartAction)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            val swipeEndChanged = composer.changed(onSwipeEnd)
            var swipeEndAction = composer.rememberedValue()
            if (swipeEndChanged || swipeEndAction === Composer.Empty) {
                swipeEndAction = OnSwipeEndLambda(onSwipeEnd)
                composer.updateRememberedValue(swipeEndAction)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            val startPaddingChanged = composer.changed(startPaddingState)
            var startPaddingSetter = composer.rememberedValue()
            if (startPaddingChanged || startPaddingSetter === Composer.Empty) {
                startPaddingSetter = DpStateSetter(startPaddingState)
                composer.updateRememberedValue(startPaddingSetter)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            val endPaddingChanged = composer.changed(endPaddingState)
            var endPaddingSetter = composer.rememberedValue()
            if (endPaddingChanged || endPaddingSetter === Composer.Empty) {
                // SetDpStateLambda writes each Dp it receives into endPaddingState.
                endPaddingSetter = SetDpStateLambda(endPaddingState)
                composer.updateRememberedValue(endPaddingSetter)
            }
            composer.endReplaceableGroup()

            // The constant 1073741823 is both a remember key and the page offset given to
            // BannerSelectLambda. For example, current page 1073741825 resolves with a page
            // difference of 2.
            val bannerKeys = arrayOf<Any?>(pagerState, 1073741823, bannersState, onBannerClick)
            composer.startReplaceableGroup(-568225417)
            var bannerChanged = false
            // Every key is compared, without stopping at the first change, so each key keeps its
            // own slot.
            for (key in bannerKeys) {
                bannerChanged = bannerChanged or composer.changed(key)
            }
            var bannerSelect = composer.rememberedValue()
            if (bannerChanged || bannerSelect === Composer.Empty) {
                bannerSelect = BannerSelectLambda(pagerState, 1073741823, onBannerClick, bannersState)
                composer.updateRememberedValue(bannerSelect)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1157296644)
            val indicatorChanged = composer.changed(indicatorFractionState)
            var indicatorSetter = composer.rememberedValue()
            if (indicatorChanged || indicatorSetter === Composer.Empty) {
                // SetFloatStateLambda stores each reported fraction into indicatorFractionState.
                indicatorSetter = SetFloatStateLambda(indicatorFractionState)
                composer.updateRememberedValue(indicatorSetter)
            }
            composer.endReplaceableGroup()

            // Passes the title and the remembered wrappers, each cast back to the function type
            // HomeBannerCarousel takes.
            HomeBannerCarousel(
                layoutModifier,
                title,
                prevAction as () -> Unit,
                nextAction as () -> Unit,
                swipeStartAction as () -> Unit,
                swipeEndAction as () -> Unit,
                startPaddingSetter as (Dp) -> Unit,
                endPaddingSetter as (Dp) -> Unit,
                bannerSelect as () -> Unit,
                indicatorSetter as (Float) -> Unit,
                composer,
                0,
                0
            )
        }
    }
}

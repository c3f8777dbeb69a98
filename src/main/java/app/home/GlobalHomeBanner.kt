/*
 * Shows a list of banners as a horizontal pager that seems endless, with each banner drawn as a
 * clickable cropped image. The pager starts in the middle of an Int-sized page range and maps each
 * page back to a banner with wrapIndex. A coroutine moves it forward one page every four seconds.
 * Page changes report the zero-based index, while clicks go through BannerIndexLambda, which
 * reports a one-based position.
 */
package app.home

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.customer.address.BannerUiModel
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

@Composable
fun SingleBanner(
    bannerData: BannerUiModel,
    modifier: Modifier = Modifier,
    onClick: (BannerUiModel) -> Unit = {}
) {
    val shape = RoundedCornerShape(8.dp)

    // Keyed on both inputs, so a new click lambda is made only when the callback or the banner
    // changes.
    val clickAction = remember(onClick, bannerData) {
        { onClick.invoke(bannerData) }
    }

    AsyncImage(
        model = bannerData.urlImage, contentDescription = null, modifier = modifier
            .fillMaxWidth()
            .height(138.dp)
            .background(color = Color.LightGray)
            .clip(shape)
            .clickable(onClick = clickAction),
        contentScale = ContentScale.Crop
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun GlobalHomeBanner(
    modifier: Modifier = Modifier,
    banners: ImmutableList<BannerUiModel> = persistentListOf(),
    onBannerIndex: (BannerUiModel, Int) -> Unit = { _, _ -> },
    onPageChange: (BannerUiModel, Int) -> Unit = { _, _ -> }
) {
    // With no banners nothing is drawn, and no pager state or effects are created.
    if (banners.isEmpty()) return

    // Start in the middle of a virtually endless pager so it can scroll both ways
    val start = Int.MAX_VALUE / 2
    val pagerState = rememberPagerState(initialPage = start)

    // The Unit key starts this loop once; it is cancelled when the composable leaves composition.
    LaunchedEffect(Unit) {
        while (true) {
            // Gives other coroutines a turn on each pass and lets cancellation take effect.
            yield()

            delay(4000)

            // The next page is worked out before scrolling, from the page current at that moment.
            val next = pagerState.currentPage + 1
            pagerState.animateScrollBy(
                0f,
                animationSpec = tween(600)
            )
            // Jumps to the next page without animation.
            pagerState.scrollToPage(next)
        }
    }

    // Runs again on every page change, whether it comes from the timer or from a user swipe.
    LaunchedEffect(pagerState.currentPage) {
        // With 3 banners, page start+5 gives floorMod(5, 3) = 2, and page start-1 gives
        // floorMod(-1, 3) = 2.
        val idx = wrapIndex(pagerState.currentPage - start, banners.size)
        onPageChange.invoke(banners[idx], idx)
    }

    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        HorizontalPager(
            count = Int.MAX_VALUE,
            state = pagerState,
            itemSpacing = 8.dp,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            userScrollEnabled = true
        ) { page ->
            val index = wrapIndex(page - start, banners.size)
            val banner = banners[index]
            SingleBanner(
                bannerData = banner,
                onClick = remember(banners, onBannerIndex) {
                    // Position comes from indexOf, so equal banners that appear more than once all
                    // report the first one's position.
                    BannerIndexLambda(banners, onBannerIndex)
                }
            )
        }
    }
}

/**
 * floorMod keeps negative offsets in 0 until size, for example floorMod(-4, 3) = 2. A size of 0
 * returns the value unchanged.
 */
fun wrapIndex(value: Int, size: Int): Int =
    if (size == 0) value else Math.floorMod(value, size)

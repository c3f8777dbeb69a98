/*
 * Shows category banners as rounded 140dp images that report clicks and tell the caller which
 * banner is showing. An empty list draws nothing and a single banner is drawn as one static image.
 * Two or more banners go into a pager with a very large page count, where each page number is
 * folded back onto a list index with a non-negative modulo. The pager advances one page every four
 * seconds, and a drag handler moves it at most one page per pointer.
 */
package app.cart.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.functional2.Colors
import app.product.ui.ImmutableData
import coil.compose.AsyncImage
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import com.google.accompanist.pager.HorizontalPager
import lazylayout.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay

/**
 * Draws one banner cropped to fill the width. The background comes before the clip, so it fills
 * the square bounds, while the image and its click area are clipped to 8dp corners.
 */
@Composable
fun CategoryBannerItem(
    bannerData: ImmutableData<CategoryBannerResponse.Content>,
    modifier: Modifier = Modifier,
    onClick: (CategoryBannerResponse.Content) -> Unit = NoopContentCallbackOne,
) {
    AsyncImage(
        model = bannerData.value.bannerUrlImage,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp)
            .background(l1.x_2.i)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                onClick = { onClick(bannerData.value) }
            ),
        contentScale = ContentScale.Crop
    )
}
@Composable
fun CategoryBanner(
    bannerState: ImmutableData<List<CategoryBannerResponse.Content>>,
    modifier: Modifier = Modifier,
    onBannerClick: (CategoryBannerResponse.Content) -> Unit = NoopContentCallbackTwo,
    onBannerChanged: (CategoryBannerResponse.Content) -> Unit= NoopContentCallbackThree
) {
    val bannerList = bannerState.value
    val itemCount = bannerList.size
    // An empty list draws nothing and never calls onBannerChanged.
    if (itemCount == 0) return

    // Handle single banner edge case
    if (itemCount == 1) {
        val banner = bannerList.firstOrNull()
        if (banner != null) {
            // The padding comes after the clip, so it insets the image inside the rounded box
            // rather than outside it.
            AsyncImage(
                model = banner.bannerUrlImage,
                contentDescription = null,
                modifier = modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .background(l1.x_2.i)
                    .clip(RoundedCornerShape(8.dp))
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .clickable(
                        onClick = { onBannerClick(banner) }
                    ),
                contentScale = ContentScale.Crop
            )
            // Runs in an effect keyed on the banner, so it fires once per banner shown.
            LaunchedEffect(banner) {
                // This runs again only if a different banner object is passed in.
                onBannerChanged(banner)
            }
        }
        return
    }


    // Start in the middle of the virtual page range
    val bigValue = Int.MAX_VALUE / 2
    // Starting near the middle of the range leaves about a billion pages on each side, so swiping
    // left or right feels endless.
    val pagerState: PagerState = rememberPagerState(initialPage = bigValue)
    val coroutineScope = rememberCoroutineScope()

    // Auto-scroll effect
    LaunchedEffect(key1 = Unit) {
        // The loop runs until the effect is cancelled, which happens when this branch leaves
        // composition.
        while (true) {
            // This suspends until the next frame is produced, so each four-second wait starts from
            // a drawn frame.
            withFrameNanos { }
            delay(4000)
            val nextPage = pagerState.currentPage + 1
            pagerState.animateScrollToPage(nextPage)
        }
    }

    // Update banner changed callback
    LaunchedEffect(key1 = pagerState.currentPage) {
        // mod always gives a non-negative index, unlike %. For example, with 3 banners, page
        // bigValue + 2 maps to 2 and page bigValue - 1 also maps to 2.
        val virtualPage = (pagerState.currentPage - bigValue).mod(bannerList.size)
        onBannerChanged(bannerList[virtualPage])
    }

    // The strip is drawn first, so the pager's banners paint over it.
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // Bottom strip drawn behind the pager
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(70.dp)
                .background(Colors.bannerStrip)
                .align(Alignment.BottomCenter)
        )

        HorizontalPager(
            count = Int.MAX_VALUE,
            modifier = Modifier
                .pointerInput(Unit) {
                    // One handler instance lives for the whole gesture scope. It ignores zero
                    // drags and later events from a pointer it has already handled, so each
                    // pointer triggers at most one step, either next or previous.
                    detectHorizontalDragGestures(
                        onHorizontalDrag = PagerSwipeHandler(
                            scope = coroutineScope,
                            pagerState = pagerState,
                            bannerList = bannerState
                        )
                    )
                },
            state = pagerState,
            itemSpacing = 8.dp,
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
            userScrollEnabled = true
        ) { page ->
            val index = (page - bigValue).mod(itemCount)
            CategoryBannerItem(
                bannerData = ImmutableData(bannerList[index]),
                onClick = onBannerClick
            )
        }
    }
}

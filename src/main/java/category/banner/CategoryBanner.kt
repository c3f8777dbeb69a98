/*
 * Renders category banners from a list: nothing when it is empty, one clickable cropped image when
 * it has one item, and otherwise an endless horizontal pager. The pager starts in the middle of
 * Int.MAX_VALUE pages and maps each page index back into the list with a modulo, so the banners
 * repeat in both directions. A launched effect advances one page every four seconds. A drag
 * detector on the pager moves it one page per gesture. Tapping any banner hands its content item
 * to onClick.
 */
package category.banner

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.overlay.ImmutableData
import coil.compose.AsyncImage
import palette.ColorPalette
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 *
 * @param modifier for this single image
 */
@Composable
fun CategoryBannerItem(
    bannerData: ImmutableData<CategoryBannerResponse.Content>,
    modifier: Modifier = Modifier,
    onClick: (CategoryBannerResponse.Content) -> Unit = { _ -> },
) {
    // The caller's modifier comes first, then a fixed 140 dp height. The clip is applied before
    // clickable, so tap feedback stays inside the rounded corners.
    AsyncImage(
        model = bannerData.data.bannerUrlImage,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp)
            .background(color = Color.Transparent)
            .clip(RoundedCornerShape(8))
            .clickable {
                // Passes the unwrapped content item, not its ImmutableData wrapper.
                onClick(bannerData.data)
            },
        contentScale = ContentScale.Crop,
    )
}

/**
 * Render the Banner Category, as a single image or as an auto-scrolling pager
 * @param modifier for container of the component
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CategoryBanner(
    bannerState: ImmutableData<List<CategoryBannerResponse.Content>>,
    modifier: Modifier = Modifier,
    onClick: (CategoryBannerResponse.Content) -> Unit = { _ -> },
) {

    // Returning on an empty list also keeps the modulo in the pager from running with a size of
    // zero.
    if (bannerState.data.isEmpty()) return

    if (bannerState.data.size == 1) {
        val firstBanner: CategoryBannerResponse.Content? = bannerState.data.firstOrNull()
        firstBanner?.let {
            // Here the padding sits inside the 140 dp height and before clickable, so the 16 dp
            // inset edges do not react to taps.
            AsyncImage(
                model = firstBanner.bannerUrlImage,
                contentDescription = null,
                modifier = modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .background(color = Color.Transparent)
                    .clip(RoundedCornerShape(8))
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .clickable {
                        onClick(it)
                    },
                contentScale = ContentScale.Crop,
            )
        }
    } else {
        // Start in the middle of a practically endless page count so the banners can loop both ways
        val currentState = rememberPagerState(Int.MAX_VALUE / 2)
        // Drag callbacks are not suspend functions, so page animations are launched in this scope.
        // The scope is cancelled when the banner leaves composition.
        val pagerCoroutineScope = rememberCoroutineScope()

        // Keyed on Unit, so the loop starts once and runs until leaving composition cancels it.
        LaunchedEffect(Unit) {
            while (true) {
                yield()
                delay(4000)
                // The target is read before any animation runs, so from page 1073741823 the loop
                // scrolls to 1073741824.
                val currentPage = currentState.currentPage + 1
                currentState.animateScrollBy(0f, tween(600))
                // An offset of 0 lands the target page aligned to the pager's start padding.
                currentState.animateScrollToPage(currentPage, 0f)
            }
        }

        // The outer box stacks a 70 dp strip, aligned to the bottom, behind the lower part of the
        // pager.
        Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
            // This box is declared before the pager, so it is drawn underneath the banners.
            Box(modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .height(70.dp)
                .background(ColorPalette.bannerBackground))
            // Page p shows item (p − 1073741823) mod size. With 3 banners, the start page
            // 1073741823 shows item 0, and page 1073741822 shows item 2, because Kotlin's mod
            // never returns a negative value.
            HorizontalPager(
                count = Int.MAX_VALUE,
                state = currentState,
                modifier = Modifier.pointerInput(Unit) {
                    // Only the first drag event with a non-zero amount in a gesture changes the
                    // page. A negative drag amount (finger moving left) moves forward, and a
                    // positive one moves back.
                    var handledPointerId: PointerId? = null
                    detectHorizontalDragGestures(
                        onHorizontalDrag = drag@{ change, dragAmount ->
                            if (dragAmount == 0f || change.id == handledPointerId) return@drag
                            handledPointerId = change.id
                            when {
                                dragAmount < 0f -> {
                                    pagerCoroutineScope.launch {
                                        // When the raw page index equals lastIndex, the pager
                                        // jumps to page 0. Otherwise it moves to the next page,
                                        // for example from 1073741823 to 1073741824.
                                        if (currentState.currentPage == bannerState.data.lastIndex) currentState.animateScrollToPage(
                                            0, 0f
                                        )
                                        else {
                                            val currentPage: Int = currentState.currentPage + 1
                                            currentState.animateScrollToPage(currentPage, 0f)
                                        }
                                    }
                                }
                                dragAmount > 0f -> {
                                    pagerCoroutineScope.launch {
                                        // This mirrors the forward case: raw page 0 jumps to
                                        // lastIndex, and any other page moves back by one.
                                        if (currentState.currentPage == 0) currentState.animateScrollToPage(
                                            bannerState.data.lastIndex, 0f
                                        )
                                        else {
                                            val previousPage: Int = currentState.currentPage - 1
                                            currentState.animateScrollToPage(previousPage, 0f)
                                        }
                                    }
                                }
                            }
                        }
                    )
                },
                itemSpacing = 8.dp,
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
                userScrollEnabled = true,
            ) { page ->
                CategoryBannerItem(
                    ImmutableData(
                        data = bannerState.data[(page - Int.MAX_VALUE / 2).mod(bannerState.data.size)],
                    ),
                    onClick = onClick,
                )
            }
        }
    }
}

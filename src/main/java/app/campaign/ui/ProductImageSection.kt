/*
 * Renders a product's images as a swipeable horizontal pager with a row of dots overlaid at the
 * bottom. ProductImageSection owns the pager state. A snapshotFlow collector reports each new
 * current page to onPageChanged, and the same currentPage is passed to PageIndicator to highlight
 * one dot. Each page passes its image URL to FullWidthText, which loads it with Coil's AsyncImage.
 */
package app.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.collectLatest
import product.pdp.PdpUiModel

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProductImageSection(
    modifier: Modifier = Modifier,
    product: PdpUiModel = PdpUiModel(),
    onPageChanged: (Int) -> Unit = {}
) {
    // The remembered state keeps the page position across recompositions, and its currentPage
    // drives both the callback and the indicator.
    val pagerState = rememberPagerState()
    // Without this wrapper, the effect would keep invoking the lambda captured when it first
    // launched.
    val currentOnPageChanged by rememberUpdatedState(onPageChanged)
    // Keyed only on pagerState, so this collector starts once and calls the latest onPageChanged.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page and then only values that differ from the last one,
        // so with three images the first composition reports 0 and a swipe to the second image
        // reports 1.
        snapshotFlow {
            pagerState.currentPage
        }.collectLatest { pageIndex ->
            currentOnPageChanged.invoke(pageIndex)
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The page count follows productImages.size, so an empty list gives a pager with no pages.
        HorizontalPager(
            count = product.productImages.size,
            state = pagerState,
        ) { index ->
            val imageUrl = product.productImages[index].imageUrl
            // A null imageUrl is replaced with an empty string before it is passed on as the image
            // model.
            FullWidthText(text = imageUrl ?: "")
        }
        // Box stacks its children from the same origin, so this Spacer does not move the pager or
        // the indicator.
        Spacer(modifier = Modifier.padding(4.dp))
        // The indicator is shown only for two or more images.
        if (product.productImages.size > 1) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
            ) {
                // Reading currentPage here recomposes the dots on each page change; for example,
                // currentPage 1 of 3 colours the middle dot.
                PageIndicator(
                    selectedIndex = pagerState.currentPage,
                    count = product.productImages.size,
                    selectedColor = colorResource(id = R.color.color_galaxy_blue_2),
                    defaultColor = colorResource(id = R.color.grey_3)
                )
            }
        }
    }
}

@Composable
internal fun FullWidthText(modifier: Modifier = Modifier, text: String = "") {
    // The image is at most as tall as the screen is wide.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    Column(
        modifier = modifier
            .heightIn(max = screenWidth.dp)
            .fillMaxSize()
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        AsyncImage(
            model = text,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Colours the dot at selectedIndex with selectedColor and every other dot with defaultColor; a
 * selectedIndex outside 0 until count highlights none.
 */
@Composable
internal fun PageIndicator(
    modifier: Modifier = Modifier,
    count: Int = 0,
    selectedIndex: Int = 0,
    selectedColor: Color = colorResource(R.color.color_galaxy_blue_2),
    defaultColor: Color = colorResource(R.color.grey_3),
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Wrapped width plus centre alignment keeps a short row of dots centred in the full-size
        // Box.
        LazyRow(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
        ) {
            // The padding sits outside the 6dp circle, so each dot takes 10dp of width and five
            // dots need 50dp.
            items(count) { index ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(if (index == selectedIndex) selectedColor else defaultColor)
                )
            }
        }
    }
}

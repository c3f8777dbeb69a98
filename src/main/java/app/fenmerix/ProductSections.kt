/*
 * Builds a product image carousel. ImagePagerSection pages through the model's productImages and
 * renders each page's URL through TextSection, which loads it with Coil's AsyncImage, scaled to
 * fit the width. The pager's current page is passed to ColorRow, which is overlaid at the bottom
 * centre of the carousel as a dot indicator when there is more than one image.
 */
package app.fenmerix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.product.pdp.PdpUiModel
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

// Page indicator: one dot per page, the dot at selectedIndex drawn in selectedColor.
@Composable
fun ColorRow(
    modifier: Modifier = Modifier,
    count: Int = 0,
    selectedIndex: Int = 0,
    unselectedColor: Color = colorResource(id = R.color.color_galaxy_blue_2),
    selectedColor: Color = colorResource(id = R.color.grey_3)
) {

    // The full-width Box lets the row of dots be centred horizontally whatever its count, and a
    // count of 0 draws no dots.
    Box(modifier = modifier.fillMaxWidth()) {
        LazyRow(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .align(Alignment.Center),
            content = {
                items(count) { index ->
                    val color = if (index == selectedIndex) selectedColor else unselectedColor
                    // Each dot is 8dp with 4dp padding on each side, so each one takes 16dp of row
                    // width. For example, a count of 3 gives a 48dp row.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(8.dp)
                            .background(color = color, shape = CircleShape)
                    )
                }
            }
        )
    }
}

@Composable
fun TextSection(
    modifier: Modifier = Modifier,
    text: String = ""
) {
    // The screen width in dp is passed to widthIn as the upper bound on the width available to the
    // image.
    val maxWidth = LocalConfiguration.current.screenWidthDp
    Column(
        modifier = modifier
            .fillMaxWidth()
            .widthIn(max = maxWidth.dp)
    ) {
        // The text parameter is handed to Coil as the image model. ContentScale.Fit keeps the
        // whole image visible across the width and keeps its aspect ratio.
        AsyncImage(
            model = text,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.Fit
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable

fun ImagePagerSection(
    modifier: Modifier = Modifier,
    pdp: PdpUiModel = PdpUiModel()
) {
    // The remembered pager state persists across recompositions and supplies currentPage to the
    // indicator.
    val pagerState = rememberPagerState()
    val size = pdp.productImages.size
    Box(
        modifier = modifier
            .fillMaxWidth()) {
        // There is one page per product image, so an empty list gives a pager with no pages.
        HorizontalPager(count = size, state = pagerState) {
            // The page index runs from 0 to size - 1, so get stays in bounds. A null imageUrl is
            // passed on as an empty string.
            val s = pdp.productImages.get(it).imageUrl
            TextSection(text = s?:"")
        }
        Spacer(modifier = Modifier.padding(4.dp))
        // Dots appear only for two or more images. For example, with 3 images on page 1, the
        // middle dot is drawn in grey_3 and the other two in galaxy blue.
        if(size > 1){
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
            ) {
                ColorRow(
                    count = size,
                    selectedIndex = pagerState.currentPage,
                    unselectedColor = colorResource(id = R.color.color_galaxy_blue_2),
                    selectedColor = colorResource(id = R.color.grey_3)
                )
            }
        }
    }
}

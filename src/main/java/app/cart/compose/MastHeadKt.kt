package app.cart.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dlp.ui.MastHeadImageUiModel
import app.dlp.ui.MastHeadLayout
import app.dlp.ui.MastHeadUiModel
import app.indicator.IndicatorRow
import app.overlay.onVisibilityChanged
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Renders a masthead (hero banner image) from [MastHeadUiModel].
 *
 * Layout:
 *   - MASTHEAD_CAROUSEL: horizontal pager of images with a page indicator; reports the
 *     visible image through onImageChanged
 *   - other layouts: first image only, skipped when it has no URL; reports every image
 *     through onImageChanged once visible
 *   - no layout: nothing is shown
 *
 * @param mastHeadUiModel The masthead UI model containing masthead images
 * @param modifier Modifier for the masthead
 * @param onImageClicked Callback with (position, image) when masthead is clicked
 * @param onImageChanged Callback with (position, image) when the masthead becomes visible
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MastHead(
    mastHeadUiModel: MastHeadUiModel,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onImageClicked: (Int, MastHeadImageUiModel) -> Unit = { _, _ -> },
    onImageChanged: (Int, MastHeadImageUiModel) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current

    // Track visibility of each image position
    val temporarySelectedImages = remember {
        mutableStateOf(
            mutableMapOf<Int, Boolean>().apply {
                // Pre-seeds every position as not visible. remember has no key, so a later change
                // to the image list does not reseed this map.
                mastHeadUiModel.images.forEachIndexed { index, _ -> this[index] = false }
            }
        )
    }

    // Track whether the masthead itself is visible
    var isMastHeadVisible by remember { mutableStateOf(false) }

    // Keyed on visibility alone, so this fires each time the masthead becomes visible again, not
    // when the user swipes to another page.
    LaunchedEffect(isMastHeadVisible) {
        if (isMastHeadVisible) {
            if (mastHeadUiModel.layout == MastHeadLayout.MASTHEAD_CAROUSEL) {
                // Takes the highest-index page currently marked visible; last() throws if no entry
                // is true, so the page callback must set its flag to true along with
                // isMastHeadVisible.
                val visibilityEntry = temporarySelectedImages.value.filter { it.value }.toList().last()
                val position = visibilityEntry.first
                // Positions reported to callbacks are one-based, so page 0 is reported as 1.
                onImageChanged(position + 1, mastHeadUiModel.images[position])
            } else {
                // Reports every image, although this layout only shows the first one.
                mastHeadUiModel.images.forEachIndexed { index, value ->
                    onImageChanged(index + 1, value)
                }
            }
        }
    }

    Box {
        when (mastHeadUiModel.layout) {
            null -> Unit
            MastHeadLayout.MASTHEAD_CAROUSEL -> {
                // Carousel: one page per image with a page indicator at the bottom
                val pagerState = rememberPagerState()
                HorizontalPager(
                    count = mastHeadUiModel.images.size,
                    modifier = Modifier.fillMaxWidth(),
                    state = pagerState
                ) { page ->
                    MastHeadImage(
                        modifier = Modifier.onVisibilityChanged(context) { visible ->
                            isMastHeadVisible = visible
                            // Mutating the map does not trigger recomposition. It is only read
                            // when the effect runs after isMastHeadVisible changes.
                            temporarySelectedImages.value[page] = visible
                        },
                        image = mastHeadUiModel.images[page],
                        onClick = { onImageClicked(page + 1, it) }
                    )
                }
                // Follows pagerState.currentPage, so the highlighted dot changes as the user
                // swipes.
                IndicatorRow(
                    mastHeadUiModel.images.size,
                    pagerState.currentPage,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 18.dp)
                )
            }
            // Other layouts: first image only, skipped when it has no URL
            else -> {
                // A return here leaves MastHead entirely, so nothing is drawn when there are no
                // images or the URL is empty.
                val image = mastHeadUiModel.images.firstOrNull() ?: return
                if (image.url.isNullOrEmpty()) return
                MastHeadImage(
                    modifier = Modifier.onVisibilityChanged(context) { visible ->
                        isMastHeadVisible = visible
                        // Only index 0 is tracked, because this layout shows only the first image.
                        temporarySelectedImages.value[0] = isMastHeadVisible
                    },
                    image = image,
                    onClick = { onImageClicked(1, it) }
                )
            }
        }
    }
}

/**
 * Renders a single clickable masthead image.
 */
@Composable
fun MastHeadImage(
    modifier: Modifier = Modifier.fillMaxWidth(),
    image: MastHeadImageUiModel,
    onClick: (MastHeadImageUiModel) -> Unit = {}
) {
    Box(
        modifier = modifier.clickable { onClick(image) }
    ) {
        // A placeholder of -1 means there is no placeholder resource
        if (image.placeholder != -1) {
            // painterResource needs a real resource id, so the -1 case uses the branch without a
            // placeholder.
            AsyncImage(
                model = image.url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                placeholder = painterResource(image.placeholder),
                contentScale = ContentScale.FillHeight
            )
        } else {
            AsyncImage(
                model = image.url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

/*
 * Draws a banner's images in one of five arrangements, chosen by the layout's ordinal, and reports
 * clicks and impressions through two callbacks with 1-based positions. All layouts share two
 * remembered values: isVisible and a map of visibility per index, both written by
 * onVisibilityChanged callbacks. A LaunchedEffect keyed on isVisible reads that map and sends
 * impressions through onBannerImageClick. BannerImage draws one image, either from a local
 * drawable or from a URL.
 */
package app.cart.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dlp.ui.BannerImageUiModel
import app.dlp.ui.BannerLayout
import app.dlp.ui.BannerUiModel
import app.overlay.onVisibilityChanged
import app.indicator.IndicatorRow
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Banner(bannerUiModel: BannerUiModel
           , modifier: Modifier = Modifier.fillMaxWidth()
           , onBannerClick: (Int, BannerImageUiModel) -> Unit = { _, _ -> }
           , onBannerImageClick: (Int, BannerImageUiModel) -> Unit = { _, _ -> }) {
  val context = LocalContext.current
  // Every layout writes here, so the most recent visibility callback decides the value.
  val isVisible = remember { mutableStateOf(false) }
  // visibility of each banner image, keyed by its index
  val visibility = remember {
    // Built only on first composition, since remember has no key. For example, 3 images give
    // {0:false, 1:false, 2:false}, so every index has an entry.
    val visibilityByIndex = mutableMapOf<Int, Boolean>()
    bannerUiModel.images.mapIndexed { index, _ -> visibilityByIndex.put(index, false) }
    mutableStateOf(visibilityByIndex)
  }
  // Restarts whenever isVisible changes, but only reports when it becomes true.
  LaunchedEffect(isVisible.value) {
    if (isVisible.value) {
      if (bannerUiModel.layout == BannerLayout.BANNER_CAROUSEL) {
        // The map keeps insertion order 0..n-1, so the last true entry is the highest visible
        // index. For example, {0:true, 1:true, 2:false} reports position 2 with images[1].
        val indexOfLastViewed = visibility.value.filter { it.value }.toList().last().first
        onBannerImageClick(indexOfLastViewed + 1, bannerUiModel.images[indexOfLastViewed])
      } else if (bannerUiModel.layout == BannerLayout.BANNER_SLIDE) {
        var impressedBannerUrls = visibility.value.filter { it.value }.toList()
        // True when exactly one image is not visible. For example, with 4 images and 3 visible,
        // all 4 entries are reported as positions 1 to 4.
        if (impressedBannerUrls.lastIndex == bannerUiModel.images.lastIndex - 1) {
          impressedBannerUrls = visibility.value.toList()
        }
        // Reports each visible index as its position, with the image at that index.
        impressedBannerUrls.forEach { (index, _) ->
          onBannerImageClick(index + 1, bannerUiModel.images.get(index))
        }
      } else {
        // Other layouts report every image at once.
        bannerUiModel.images.forEachIndexed { index, bannerImageUiModel ->
          onBannerImageClick(index + 1, bannerImageUiModel)
        }
      }
    }
  }
  // branches follow the declaration order of BannerLayout
  when(bannerUiModel.layout?.ordinal) {
    // Only the first image is shown, and its visibility is stored under index 0. An empty list
    // draws nothing.
    0 -> {
      bannerUiModel.images.firstOrNull()?.let { firstImage ->
        Box(modifier = modifier
                .onVisibilityChanged(context) { visible ->
                  isVisible.value = visible
                  visibility.value.put(0, isVisible.value)
                }) {
          // A click here always reports position 1.
          BannerImage(firstImage, onClick = { bannerImage -> onBannerClick(1, bannerImage) })
        }
      }
    }
    1 -> {
      Column(modifier = modifier) {
        // The pager's current page also drives the indicator below.
        val pagerState = rememberPagerState()
        HorizontalPager(count = bannerUiModel.images.size, modifier = Modifier.fillMaxWidth(), state = pagerState) { page ->
          bannerUiModel.images.getOrNull(page)?.let { bannerImageUiModel ->
            BannerImage(bannerImageUiModel, Modifier.onVisibilityChanged(context) { visible ->
              isVisible.value = visible
              // Each page records its own entry, while isVisible takes the value from whichever
              // page reported last.
              visibility.value.put(page, isVisible.value)
            }, { bu -> onBannerClick(bannerUiModel.images.indexOf(bu) + 1, bu) })
          }
        }
        IndicatorRow(bannerUiModel.images.size, pagerState.currentPage, Modifier.padding(top = 7.dp))
      }
    }
    2 -> {
      // Only the whole row's visibility is tracked here, so the per-index map keeps its initial
      // false values.
      Row(modifier = modifier.onVisibilityChanged(context) { isVisible.value = it }) {
        bannerUiModel.images.forEachIndexed { index, bannerImageUiModel ->
          // at most three images are shown side by side
          if (index <= 2) {
            // indexOf returns the first equal element, so two equal images report the same
            // position.
            BannerImage(bannerImageUiModel, Modifier.weight(0.5f), { bu -> onBannerClick(bannerUiModel.images.indexOf(bu) + 1, bu) })
            // This compares against the whole list, so with 5 images a spacer follows indices 0, 1
            // and 2.
            if (index != bannerUiModel.images.size - 1) {
              Spacer(modifier = Modifier.padding(horizontal = 7.dp))
            }
          }
        }
      }
    }
    3 -> {
      Column(modifier = modifier.onVisibilityChanged(context) { isVisible.value = it }) {
        // Only the first two images are used, so chunked(2) yields at most one row.
        val gridImages = bannerUiModel.images.take(2)
        gridImages.chunked(2).forEachIndexed { index, batchBanners ->
          Row(modifier = Modifier.fillMaxWidth()) {
            batchBanners.getOrNull(0)?.let { bannerImageUiModel ->
              BannerImage(bannerImageUiModel, Modifier.weight(0.5f), { bu -> onBannerClick(bannerUiModel.images.indexOf(bu) + 1, bu) })
            }
            batchBanners.getOrNull(1)?.let { bannerImageUiModel ->
              Spacer(modifier = Modifier.padding(horizontal = 7.dp))
              BannerImage(bannerImageUiModel, Modifier.weight(0.5f), { bu -> onBannerClick(bannerUiModel.images.indexOf(bu) + 1, bu) })
            }
          }
          // (size + 1) / 2 is the row count, so spacers go only between rows. For example, 2
          // images give 3 / 2 - 1 = 0, so no spacer is added.
          if (index < (gridImages.size + 1) / 2 - 1) {
            Spacer(modifier = Modifier.padding(vertical = 7.dp))
          }
        }
      }
    }
    4 -> {
      // Uses its own fillMaxWidth rather than the modifier parameter.
      LazyRow(modifier = Modifier.fillMaxWidth()) {
        itemsIndexed(bannerUiModel.images) { index, bannerImageUiModel ->
          BannerImage(bannerImageUiModel, Modifier.onVisibilityChanged(context) { visible ->
            isVisible.value = visible
            // Items are composed lazily, so only composed items record visibility.
            visibility.value.put(index, isVisible.value)
          }, { bu -> onBannerClick(bannerUiModel.images.indexOf(bu) + 1, bu) })
        }
      }
    }
    else -> {}
  }
}

@Composable
fun BannerImage(image: BannerImageUiModel, modifier: Modifier = Modifier.fillMaxWidth(), onClick: (BannerImageUiModel) -> Unit = {}){
  // -1 means there is no drawable. Otherwise the id serves as both the model and the placeholder,
  // and the image is drawn without the passed modifier or click handler.
  if (image.placeholder != -1) {
    // a local drawable replaces the remote image
    AsyncImage(image.placeholder, null, Modifier.fillMaxWidth(), placeholder = painterResource(image.placeholder), contentScale = ContentScale.FillWidth)
  } else {

    // The box stays clickable even when the URL is empty and draws nothing.
    Box(modifier = modifier.clickable { onClick(image) }){
      if (image.url.length > 0) {
        AsyncImage(image.url, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
      }
    }
  }
}

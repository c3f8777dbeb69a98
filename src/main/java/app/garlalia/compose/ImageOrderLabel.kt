/*
 * Composable label, centred in a full-width box with 8 dp side padding, that formats a string
 * resource with a one-based page number and the image count.
 */
package app.garlalia.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.LocalColors
import theme.LocalTypography

/**
 * Shows the position of the current page out of [images].
 */
@Composable
fun ImageOrderLabel(
  title: xu.h,
  images: Int
) {
  Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
    // k() is raised by one before formatting, so a value of 0 with 5 images is formatted as 1 and
    // 5; the colour comes from the theme's primary text entry and the style from its title entry.
    Text(
      text = stringResource(
        R.string.stream_compose_image_order,
        title.k() + 1,
        images
      ),
      modifier = Modifier.align(Alignment.Center),
      color = LocalColors.current.textPrimary,
      style = LocalTypography.current.title
    )
  }
}

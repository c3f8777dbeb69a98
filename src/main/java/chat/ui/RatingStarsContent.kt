/*
 * Shows a centred rating prompt above a row of five 48dp star images. Every star calls the same
 * onClick with no star index, so the callback cannot tell which star was tapped or what rating it
 * means.
 */
package chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.ThemeAccess

@Composable
internal fun RatingStarsContent(onClick: () -> Unit) {
  Column {
    // Uses 8dp padding on the sides and 16dp on top, with none below, so the stars sit directly
    // under the prompt.
    Text(
      modifier = Modifier.padding(
        start = 8.dp,
        top = 16.dp,
        end = 8.dp,
        bottom = 0.dp
      ).fillMaxWidth(),
      text = stringResource(id = R.string.text_give_rating),
      color = ThemeAccess.colors.headlineText,
      textAlign = TextAlign.Center,
      style = ThemeAccess.typography.regularHeadline
    )
    
    // Has end padding of 16dp and no start padding, so the centred group sits 8dp left of the full
    // width's midpoint.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(end = 16.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The count 5 is fixed, and each image gets its own clickable modifier wrapping the shared
      // callback.
      repeat(5) {
        Image(
          modifier = Modifier
            .size(48.dp)
            .align(Alignment.CenterVertically)
            .clickable { onClick() },
          painter = painterResource(id = R.drawable.ic_star),
          contentDescription = ""
        )
      }
    }
  }
}

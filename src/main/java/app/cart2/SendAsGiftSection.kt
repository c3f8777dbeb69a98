/*
 * Draws an explanatory sheet for the send-as-gift option: a close button sits above a white card
 * with rounded top corners. The card holds a title, a description, four icon-and-label steps, a
 * closing note and a confirm button. SendAsGiftContent builds the layout and calls GiftInfoItem
 * once for each step. The close button and the confirm button both call the same onClose callback,
 * so the caller decides what dismissing does. No state is kept; all text, icons and colors come
 * from resources and the theme.
 */
package app.cart2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import button.AppButton
import button.ButtonVariant
import theme.AppDimens
import theme.AppTheme

object SendAsGiftSection {

  @Composable
  fun GiftInfoItem(icon: Int, label: String, cardGiftRequest: Modifier = Modifier) {
    Row(
      modifier = cardGiftRequest,
      horizontalArrangement = Arrangement.Start
    ) {
      Icon(
        painter = painterResource(id = icon),
        contentDescription = "",
        modifier = Modifier.size(32.dp),
        tint = Color.Unspecified
      )
      Text(
        text = label,
        modifier = Modifier
          .weight(1f)
          .padding(start = 8.dp)
          .align(Alignment.CenterVertically),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.italicCaption
      )
    }
  }

  @Composable
  fun SendAsGiftContent(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
  ) {
    Column {
      // fillMaxWidth together with Arrangement.End pins the close button to the right edge.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        FloatingActionButton(
          onClick = { onClose() },
          modifier = Modifier
            .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
            .size(40.dp, 40.dp),
          backgroundColor = Color.White
        ) {
          Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
      }
      // The same radius rounds the card's top corners, the drag handle and the home indicator, so
      // changing it restyles all three.
      val cornerRadius = AppDimens.cornerRadius
      // The clip comes before the background so the white fill is cut to the rounded top corners;
      // in the reverse order the corners would be painted square.
      Box(
        modifier = Modifier
          .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
          .background(Color.White)
      ) {
        Column(modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)) {
          // Drag handle at the top of the sheet
          Divider(
            modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .width(36.dp)
              .clip(RoundedCornerShape(cornerRadius)),
            color = AppTheme.colors.dragHandle,
            thickness = 4.dp
          )
          Text(
            text = stringResource(R.string.send_as_gift_title),
            modifier = Modifier.padding(top = 24.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.boldBody1
          )
          Text(
            text = stringResource(R.string.send_as_gift_information_description),
            modifier = Modifier.padding(top = 6.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.semiboldLabel
          )
          // The first step sits 16dp below the description and each later step 12dp below the
          // previous one.
          GiftInfoItem(
            icon = R.drawable.ic_write_address,
            label = stringResource(R.string.send_as_gift_info_item_1),
            cardGiftRequest = Modifier.padding(top = 16.dp)
          )
          GiftInfoItem(
            icon = R.drawable.ic_write_gift,
            label = stringResource(R.string.send_as_gift_info_item_2),
            cardGiftRequest = Modifier.padding(top = 12.dp),
          )
          GiftInfoItem(
            icon = R.drawable.ic_greeting_card,
            label = stringResource(R.string.send_as_gift_info_item_3),
               cardGiftRequest = Modifier.padding(top = 12.dp),
          )
          GiftInfoItem(
            icon = R.drawable.ic_finish_order,
            label = stringResource(R.string.send_as_gift_info_item_4),
               cardGiftRequest = Modifier.padding(top = 12.dp),
          )
          Text(
            text = stringResource(R.string.send_as_gift_information_description_2),
               modifier = Modifier.padding(top = 12.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.italicLarge
          )
          // The wrapping Box exists only to add 32dp of space above the button.
          Box(modifier = Modifier.padding(top = 32.dp)) {
            AppButton(
              onClick = { onClose() },
              variant = ButtonVariant.Filled.Primary,
              text = stringResource(R.string.text_understand)
            )
          }
          // Home indicator at the bottom of the sheet
          Box(
            modifier = Modifier
              .width(134.dp)
              .align(Alignment.CenterHorizontally)
              .padding(top = 21.dp)
          ) {
            // The Divider fills the width of its 134dp parent Box, and the Box's 21dp top padding
            // sits above the bar inside that width.
            Divider(
              modifier = Modifier.clip(RoundedCornerShape(cornerRadius)),
              color = AppTheme.colors.homeIndicator,
              thickness = 5.dp
            )
          }
        }
      }
    }
  }

}

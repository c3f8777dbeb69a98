/*
 * Renders a 60dp-tall elevated card split into two equal tappable halves, with the coin amount on
 * the left and the balance on the right, separated by a thin vertical divider. Each half shows an
 * icon, a localized title and either the formatted amount, when its result is Success, or a
 * rounded placeholder box otherwise. The two results are checked independently, so one half can
 * show its amount while the other still shows the placeholder. Both tap callbacks default to
 * no-ops.
 */
package account.address.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.state3.CoinBalanceResult
import app.state3.CoinResult
import app.ui.layout.shapedBox
import com.fendavel.shop.R
import design.FontSizes
import typography.TextColors
import palette.ColorPalette
import typography.FontFamilies
import util.ValueUtils

@Composable
fun showAccountBalance(
  coinState: CoinResult,
  balanceState: CoinBalanceResult,
  modifier: Modifier = Modifier,
  onCoinClick: () -> Unit = {},
  onBalanceClick: () -> Unit = {}
) {
  // Taken from the composition, so it can only be read inside a composable; it is used only to
  // resolve the two title strings.
  val context = LocalContext.current

  // Padding comes after fillMaxWidth and height, so the 16dp side insets are taken out of the full
  // width rather than added to it.
  Surface(
    modifier = modifier
      .fillMaxWidth()
      .height(60.dp)
      .padding(start = 16.dp, end = 16.dp),
    elevation = 12.dp,
  ) {

    Row {
      // Both halves use weight(1f), so they share equally the width left after the 1dp divider,
      // and fillMaxHeight with clickable makes the whole half the tap target.
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .weight(1f)
          .clickable { onCoinClick() },
        verticalArrangement = Arrangement.Center
      ) {
        Row(
          modifier = Modifier.padding(start = 10.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Image(
            painter = painterResource(R.drawable.ic_coin),
            contentDescription = null,
          )
          Column(
            modifier = Modifier.padding(start = 10.dp)
          ) {
            Text(
              text = context.resources.getString(R.string.account_title_coin),
              style = TextStyle(
                color = ColorPalette.label,
                fontSize = FontSizes.label,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.primary,
              ),
            )
            // The smart cast to Success exposes coin; every other CoinResult variant falls through
            // to the placeholder.
            if (coinState is CoinResult.Success) {
              // Formatted with no currency prefix, unlike the balance half.
              val rate = ValueUtils.format(coinState.coin)
              Text(
                text = rate,
                style = TextStyle(
                  color = TextColors.amount,
                  fontSize = FontSizes.amount,
                  fontWeight = FontWeight.Bold,
                  fontFamily = FontFamilies.primary,
                )
              )
            } else {
              // Placeholder while no amount is available
              shapedBox(
                shape = RoundedCornerShape(4.dp),
                modifier = Modifier.size(100.dp, 16.dp)
              )
            }
          }
        }
      }
      // The 1dp width and fillMaxHeight draw a vertical line, and the 8dp vertical padding keeps
      // it off the card's top and bottom edges.
      Divider(
        color = ColorPalette.divider,
        modifier = Modifier
          .fillMaxHeight()
          .width(1.dp)
          .padding(vertical = 8.dp)
      )
      // Mirrors the coin half, with its own icon, title, state and callback.
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .weight(1f)
          .clickable { onBalanceClick() },
        verticalArrangement = Arrangement.Center
      ) {
        Row(
          modifier = Modifier.padding(start = 10.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Image(
            painter = painterResource(R.drawable.ic_balance),
            contentDescription = null,
          )
          Column(
            modifier = Modifier.padding(start = 10.dp)
          ) {
            Text(
              text = context.resources.getString(R.string.account_title_balance),
              style = TextStyle(
                color = ColorPalette.label,
                fontSize = FontSizes.label,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.primary,
              )
            )
            // Any non-Success balance result shows the same 100 by 16dp placeholder as the coin
            // half, so both halves keep a matching size while loading.
            if (balanceState is CoinBalanceResult.Success) {
              // "Rp" is joined directly to the formatted value with no space between them.
              val rate = "Rp" + ValueUtils.format(balanceState.balance)
              Text(
                text = rate,
                style = TextStyle(
                  color = TextColors.amount,
                  fontSize = FontSizes.amount,
                  fontWeight = FontWeight.Bold,
                  fontFamily = FontFamilies.primary,
                )
              )
            } else {
              // Placeholder while no amount is available
              shapedBox(
                shape = RoundedCornerShape(4.dp),
                modifier = Modifier.size(100.dp, 16.dp)
              )
            }
          }
        }
      }
    }
  }
}

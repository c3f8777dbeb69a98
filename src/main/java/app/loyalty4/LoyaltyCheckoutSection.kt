/*
 * Draws a 60 dp tall strip holding a checkout label, a coin icon with the formatted coin balance,
 * a thin divider and a cart icon topped by a points badge. Only the cart image takes clicks, and
 * its onClick defaults to a shared do-nothing object. The badge's circle comes from a separate
 * function object handed to drawBehind.
 */
package app.loyalty4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppColors
import theme.AppTheme
import util.formatNumber

object LoyaltyCheckoutSection {

    /**
     * Default for onClick, so leaving out the callback still gives a clickable cart image that
     * does nothing.
     */
    object DefaultNoOpAction : () -> Unit {
        override fun invoke() {}
    }

    // Circle drawn behind the cart count badge
    object CoinDrawBehind : (DrawScope) -> Unit {
        /**
         * The radius equals the larger side of the badge text, so a 10 by 14 dp text gets a circle
         * 28 dp across, centered on the text and spreading past its bounds.
         */
        override fun invoke(scope: DrawScope) {
            scope.drawCircle(color = AppColors.cartBadgeBackground, radius = scope.size.maxDimension)
        }
    }

    /**
     * coins reach the balance text through formatNumber, while points reach the cart badge through
     * plain toString, without that formatting.
     */
    @Composable
    fun showCheckout(
        points: Int,
        coins: Int,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = DefaultNoOpAction,
    ) {
        // background comes before padding, so the color also fills the horizontal padding.
        val phoneSpecs = modifier.fillMaxWidth().background(colorResource(R.color.color_selector_active))
        // Reused as the horizontal padding, the coin icon's width and height, and the gap before
        // the cart box, so changing it moves all of them.
        val topPadding = 16.dp
        // The fixed 60 dp height has no vertical padding, and Center puts the one row in its
        // middle.
        Column(
            modifier = phoneSpecs.padding(horizontal = topPadding).height(60.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val wrapContentHeight = stringResource(R.string.loyalty_check_out)
                Text(
                    text = wrapContentHeight,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.checkoutLabel
                )
                Spacer(modifier = Modifier.width(4.dp))
                val ic_textSize = painterResource(R.drawable.ic_loyalty_coin)
                Image(
                    painter = ic_textSize,
                    contentDescription = null,
                    modifier = Modifier.width(topPadding).height(topPadding).align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Builds the formatted count, one space, then the loyalty_coin string.
                val formatCountText = "${formatNumber(coins)} ${stringResource(R.string.loyalty_coin)}"
                // weight(1f) gives this text all leftover width, pushing the divider and cart box
                // to the end.
                Text(
                    text = formatCountText,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    style = AppTheme.typography.coinBalance
                )
                Spacer(modifier = Modifier.width(4.dp))
                Divider(
                    modifier = Modifier.width(1.dp).height(32.dp),
                    color = Color.White
                )
                Spacer(modifier = Modifier.width(topPadding))
                // TopEnd puts the badge at the box's top right corner, drawn over the cart image
                // composed before it.
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // matchParentSize makes the whole 32 dp square the click target.
                    val cart = painterResource(R.drawable.ic_loyalty_cart)
                    Image(
                        painter = cart, contentDescription = null,
                        modifier = Modifier.matchParentSize().clickable(onClick = onClick)
                    )
                    val coinNumber = points.toString()
                    // minWidth 10 dp keeps a one-digit badge from being narrower than that, and
                    // maxLines 1 stops long counts from wrapping.
                    Text(
                        text = coinNumber,
                        modifier = Modifier.defaultMinSize(minWidth = 10.dp).drawBehind(CoinDrawBehind),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AppTheme.typography.cartBadge
                    )
                }
            }
        }
    }
}

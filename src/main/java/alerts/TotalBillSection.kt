/*
 * Draws a fixed-height card with a localized total-bill label above the formatted amount. A Box
 * layers a decorative image pinned to the bottom-end corner beneath a text column anchored at
 * start-center, so the text paints over the image. The caller's modifier is applied first, and the
 * card then fills the width and is clipped to 8 dp rounded corners with a matching border and
 * background.
 */
package alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import com.fendavel.shop.R
import theme.Typography2
import util.formatPrice

/**
 * amount defaults to 0.0 and is handed to formatPrice as is, with no rounding or sign check here.
 */
@Composable
fun totalBill(modifier: Modifier = Modifier, amount: Double = 0.0) {
        // Clipping comes before the background, so the fill and the image inside both stay within
        // the rounded corners.
        Box(
                modifier =
                        modifier.fillMaxWidth()
                                .height(74.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .border(1.dp, ColorPalette.cardBorder, RoundedCornerShape(8.dp))
                                .background(ColorPalette.cardBackground)
        ) {
                // Declared before the Column, so it is drawn underneath the text; its content
                // description is a fixed literal rather than a string resource.
                Image(
                        painter = painterResource(id = R.drawable.bg_total_bill),
                        contentDescription = "total-bill-background",
                        modifier = Modifier.align(Alignment.BottomEnd)
                )
                Column(
                        modifier =
                                Modifier.fillMaxWidth(1f).align(Alignment.CenterStart).padding(16.dp)
                ) {
                        Text(
                                text = stringResource(R.string.payment_total_bill),
                                style = Typography2.lightBody
                        )
                        Text(text = formatPrice(amount), style = Typography2.boldBody3)
                }
        }
}

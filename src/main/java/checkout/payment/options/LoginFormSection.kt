/*
 * Draws a shimmering grey placeholder in place of a login form. LoginForm stacks two SeparatorRow
 * rows, and each row is a 60dp square beside two full-width bars of 30dp and 20dp. Every box uses
 * the shimmer modifier with a null argument over a grey background.
 */
package checkout.payment.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import shimmer.shimmerEffect as shimmer
import com.fendavel.shop.R

@Composable
fun LoginForm() {
    // Padding of 16dp at the sides and 8dp at the top and bottom frames both rows.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Spacer gets width but no height, so it adds no vertical gap. The gap between rows
        // comes from each row's 8dp top padding.
        repeat(2) {
            SeparatorRow()
            Spacer(Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun SeparatorRow() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clip comes before size and background, so the grey fill is drawn with 8dp rounded
        // corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(60.dp)
                .shimmer(null)
                .background(colorResource(R.color.grey_4))
        )
        // fillMaxWidth here takes the row width left after the 60dp square, and the start padding
        // keeps 8dp between them.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes after height, so the bottom 8dp is taken from inside the 30dp box. The
            // grey background then covers only 22dp, which leaves a visible gap above the second
            // bar.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(30.dp)
                    .shimmer(null)
                    .padding(bottom = 8.dp)
                    .background(colorResource(R.color.grey_3))
            )
            // With no padding, this bar's full 20dp is grey. The column is therefore 4 + 30 + 20 =
            // 54dp tall beside the 60dp square.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(20.dp)
                    .shimmer(null)
                    .background(colorResource(R.color.grey_3))
            )
        }
    }
}

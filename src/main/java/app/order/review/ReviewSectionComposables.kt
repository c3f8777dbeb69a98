/*
 * Draws a shimmering loading skeleton for the review section. A padded, full-width column holds
 * two identical rows built by ReviewDividerLine, and each row is made of three rounded grey
 * blocks.
 */
package app.order.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import shimmer.shimmerEffect

internal object ReviewSectionComposables {
    @Composable fun ReviewSectionContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // Two calls give two rows, and each row adds its own 8dp top padding, so the rows sit
            // 8dp apart.
            ReviewDividerLine()
            ReviewDividerLine()
        }
    }

    // A row of three grey rounded placeholder blocks.
    @Composable fun ReviewDividerLine() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            // Modifier order matters here: clip comes first so the shimmer and the grey fill are
            // cut to the rounded corners, and padding placed before background insets the grey
            // fill inside the 30dp box.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .weight(0.3f, true)
                    .height(30.dp)
                    .shimmerEffect(null)
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .background(colorResource(R.color.grey_3))
            )
            // Every block carries the same 0.3 weight. Weights are relative and fill is true, so
            // the three blocks split the row width into equal thirds.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .weight(0.3f, true)
                    .height(30.dp)
                    .shimmerEffect(null)
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .background(colorResource(R.color.grey_3))
            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .weight(0.3f, true)
                    .height(30.dp)
                    .shimmerEffect(null)
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .background(colorResource(R.color.grey_3))
            )
        }
    }
}

/*
 * Shows a shimmering placeholder list while content loads. It draws itemCount rows, each with a
 * 48dp square image block and a text bar, both painted in the skeleton color with the given corner
 * radius.
 */
package app.search.popular2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import theme.AppColors

@Composable
fun ShowSkeleton(
    modifier: Modifier = Modifier.padding(0.dp),
    itemCount: Int = 5,
    lineWidth: Dp = 200.dp,
    cornerRadius: Dp = 4.dp,
) {
    // ShimmerBounds.Window sizes the shimmer sweep to the window instead of to this column.
    Column(modifier = modifier.shimmer(rememberShimmer(ShimmerBounds.Window))) {
        // An itemCount of zero or less draws no rows.
        repeat(itemCount) {
            // lineWidth includes the 16dp side padding, so the default 200dp leaves the text bar
            // 200 - 32 - 48 - 8 = 112dp.
            Row(
                modifier = Modifier
                    .width(lineWidth)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Image placeholder
                Box(
                    modifier = Modifier
                        .width(48.dp)
                        .height(48.dp)
                        .background(AppColors.skeleton, RoundedCornerShape(cornerRadius))
                )

                Spacer(modifier = Modifier.width(8.dp))

                // Text placeholder
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(20.dp)
                        .background(AppColors.skeleton, RoundedCornerShape(cornerRadius))
                )
            }
        }
    }
}

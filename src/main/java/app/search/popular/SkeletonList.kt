/*
 * Draws a shimmering placeholder list of count rows, each made of a rounded 48dp square and a 20dp
 * bar, padded and spaced like the category rows. One shimmer with window bounds covers the whole
 * column, so all rows animate together.
 */
package app.search.popular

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
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import app.functional2.Colors

@Composable
fun SkeletonList(
    modifier: Modifier = Modifier.padding(0.dp),
    count: Int = 5,
    width: Float = 200f,
    height: Float = 4f
) {
    Column(
        modifier = modifier.shimmer(rememberShimmer(ShimmerBounds.Window))
    ) {
        // A count of zero or less draws no rows and leaves an empty column.
        repeat(count) {
            // Padding comes after width, so it eats into the row. With the default width of 200,
            // 200 − 32 = 168dp remains, and the bar gets 168 − 48 − 8 = 112dp.
            Row(
                modifier = Modifier.width(width.dp).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier =
                        Modifier
                            .width(48.dp)
                            .height(48.dp)
                            .background(
                                Colors.skeleton,
                                shape = RoundedCornerShape(height.dp)
                            )
                )
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .height(20.dp)
                            .background(
                                Colors.skeleton,
                                shape = RoundedCornerShape(height.dp)
                            )
                )
            }
        }
    }
}

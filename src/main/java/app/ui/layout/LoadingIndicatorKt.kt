/*
 * Shows a loading placeholder: `count` pill-shaped boxes wrap across lines in a flow row that
 * shimmers as one, inside a padded column.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import theme.ThemeColors

/**
 * width and height are not box sizes but the dp gaps between boxes on a line and between lines, 8
 * and 12 dp by default; box size and shape come from contentModifier.
 */
@Composable
fun showLoadingIndicator(
    modifier: Modifier = Modifier
        .padding(8.dp),
    contentModifier: Modifier = Modifier
        .size(80.dp, 36.dp)
        .background(ThemeColors.placeholderColor, RoundedCornerShape(18.dp)),
    count: Int = 8,
    width: Float = 8f,
    height: Float = 12f,
) {
    val shimmer = rememberShimmer(ShimmerBounds.Window)
    Column(modifier = modifier) {
        // Placeholder items laid out in a shimmering flow row.
        FlowRow(
            modifier = Modifier.shimmer(shimmer),
            mainAxisSpacing = width.dp,
            crossAxisSpacing = height.dp,
        ) {
            // A count of zero or less gives an empty range, so no boxes are drawn.
            for (index in 0 until count) {
                // The default 18 dp corner radius is half the 36 dp height, which gives each box
                // fully rounded ends.
                Box(contentModifier)
            }
        }
    }
}

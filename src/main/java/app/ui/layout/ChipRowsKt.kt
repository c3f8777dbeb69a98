/*
 * Draws a shimmering grid of placeholder blocks: chipGroup stacks `spacing` rows from
 * weightedRows, and each row holds `count` equal-width rounded blocks `weight` dp tall. The
 * shimmer is set once on the outer column, so all blocks animate together, and spacer is the empty
 * box drawn as each block.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import palette.ColorPalette
import theme.ThemeColors

/**
 * With the defaults this gives 4 rows of one block each, every block 200 dp tall and the rows 16
 * dp apart.
 */
@Composable
fun chipGroup(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    count: Int = 1,
    spacing: Int = 4,
    weight: Float = 200f,
) {
    Column(
        modifier = modifier
            .shimmer(rememberShimmer(ShimmerBounds.Window))
            .background(ColorPalette.surfaceColor),
        verticalArrangement = verticalArrangement,
    ) {
        // One row of `count` placeholders for each of the `spacing` rows.
        repeat(spacing) {
            weightedRows(
                count = count,
                horizontalArrangement = horizontalArrangement,
                weight = weight,
            )
        }
    }
}

@Composable
fun spacer(
    modifier: Modifier = Modifier,
) {
    // It has no content, so its size and look come only from the modifier passed in.
    Box(modifier = modifier)
}

@Composable
fun weightedRows(
    modifier: Modifier = Modifier,
    count: Int = 3,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    weight: Float = 200f,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
    ) {
        repeat(count) {
            // clip comes before background so the colour is drawn with 8 dp rounded corners;
            // weight(1f) is a RowScope modifier, so the blocks split the row width left after the
            // gaps evenly, a third each when count is 3.
            spacer(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .height(weight.dp)
                    .weight(1f)
                    .background(ThemeColors.placeholderColor),
            )
        }
    }
}

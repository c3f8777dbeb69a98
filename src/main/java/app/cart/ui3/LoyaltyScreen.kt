/*
 * Draws a loading placeholder from shimmer boxes on the base background with 16dp side padding.
 * From top to bottom it shows a header row (icon, two text lines, badge), a divider, three
 * full-width blocks, a placeholder list and a bottom button-sized box.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.BaseColors
import app.cart.ui5.PlaceholderList
import shimmer.ShimmerBox
import theme.AppColors
import theme.LocalAppColors

/**
 * Placeholder layout built from shimmer boxes.
 */
@Composable
fun LoyaltyScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(BaseColors.background)
            .padding(horizontal = 16.dp),
    ) {
        // The 40dp top padding pushes the header away from the top edge of the column.
        Row(modifier = Modifier.padding(top = 40.dp)) {
            ShimmerBox(RoundedCornerShape(8.dp), Modifier.size(40.dp))
            // weight(1f) gives the text column the width left after the fixed 40dp icon and the
            // 71dp badge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 7.dp),
            ) {
                ShimmerBox(RoundedCornerShape(8.dp), Modifier.fillMaxWidth(1f).height(20.dp))
                // The second line is fixed at 101dp by 16dp and sits 8dp below the full-width 20dp
                // title bar.
                ShimmerBox(RoundedCornerShape(8.dp), Modifier.padding(top = 8.dp).width(101.dp).height(16.dp))
            }
            ShimmerBox(RoundedCornerShape(8.dp), Modifier.width(71.dp).height(24.dp))
        }
        LocalAppColors.current
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = AppColors.divider,
        )
        ShimmerBox(RoundedCornerShape(8.dp), Modifier.padding(top = 16.dp).fillMaxWidth().height(20.dp))
        // The blocks are 20dp, 94dp and 16dp tall, separated by top paddings of 16dp, 12dp and
        // 4dp.
        ShimmerBox(RoundedCornerShape(8.dp), Modifier.padding(top = 12.dp).fillMaxWidth().height(94.dp))
        ShimmerBox(RoundedCornerShape(8.dp), Modifier.padding(top = 4.dp).fillMaxWidth().height(16.dp))
        Spacer(modifier = Modifier.height(12.dp))
        // The list rows come from PlaceholderSingletons.content, with 8dp between items and 12dp
        // content padding.
        PlaceholderList(itemSpacing = 8.dp, contentPadding = 12.dp, content = PlaceholderSingletons.content)
        Spacer(modifier = Modifier.height(40.dp))
        // With 16dp of vertical padding on each side, this section is 78dp tall: the 46dp box plus
        // 32dp.
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            ShimmerBox(RoundedCornerShape(4.dp), Modifier.fillMaxWidth(1f).height(46.dp))
        }
    }
}

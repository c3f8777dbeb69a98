/*
 * Draws a fixed loading skeleton for a category banner screen. It is a padded column holding a row
 * of three thin bars, a row of three taller blocks, and then four product card placeholders
 * stacked below. It reads no data, so only the caller's modifier changes how it is laid out.
 */
package category.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.material.lockable
import app.placeholder.PlaceholderBlock
import app.productcategory.async.ProductCardPlaceholder
import app.theme.PlaceholderColor

@Composable
internal fun CategoryBannerPlaceholder(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so its size and position apply outside the
    // 16dp side and 8dp top padding added here.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(3) {
                // All three blocks get weight 1f, so each takes a third of the row's width. The
                // 8dp padding on each side of a block stays unpainted, which leaves gaps between
                // the bars.
                PlaceholderBlock(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .height(16.dp)
                        .weight(1f)
                        .lockable(null)
                        .background(PlaceholderColor)
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight only matters relative to the other children of the same row. All three blocks
            // here share 1.5f, so they again split the width equally and come out no wider than
            // the bars above.
            val rows: Int = 3
            repeat(rows) {
                PlaceholderBlock(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .height(32.dp)
                        .weight(1.5f)
                        .lockable(null)
                        .background(PlaceholderColor)
                )
            }
        }

        // The column places these four card placeholders below the two rows, from top to bottom.
        ProductCardPlaceholder()
        ProductCardPlaceholder()
        ProductCardPlaceholder()
        ProductCardPlaceholder()
    }
}

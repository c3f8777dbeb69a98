/*
 * Draws a loading skeleton for a product detail page: a tall image block followed by a padded
 * column of rounded grey bars, each passed through the shimmer modifier. ProductDetailScreen only
 * wraps ProductDetailRows in a full-width column. Every size is fixed, so the layout holds no
 * state and takes no input. Each bar uses the same modifier chain: clip to an 8dp rounded shape,
 * size it, apply shimmer, then paint the grey_3 background.
 */
package app.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import placeholder.shimmer

@Composable
fun ProductDetailScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        ProductDetailRows()
    }
}

// Grey shimmering placeholder blocks laid out like the loaded content
@Composable
fun ProductDetailRows() {
    // The stacked heights add up to 672dp. That is the 360dp image plus each text row and its top
    // padding: 360 + 40 + 36 + 40 + 36 + 48 + 4 × 28.
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The outer box fixes the image slot at 360dp, so the inner block fills it exactly.
        Box(
            modifier = Modifier
                .height(360.dp)
        ) {
            // Clip comes before background so the grey fill is drawn inside the rounded 8dp
            // corners; reversing them would paint square corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(360.dp)
                    .shimmer(null)
                    .background(
                        color = colorResource(id = R.color.grey_3)
                    )
            )
        }
        // The 16dp horizontal padding insets every bar below the image, so a fillMaxWidth bar is
        // the screen width minus 32dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            // This is the first full-width 24dp bar, sitting 16dp below the image.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(24.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
            // This box lets two bars share one line, because align pins one bar to the start edge
            // and the other to the end edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                // widthIn only sets a minimum, and an empty box measures at that minimum, so this
                // bar is 190dp wide.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clip(RoundedCornerShape(8.dp))
                        .widthIn(min = 190.dp)
                        .height(24.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
                // By the same rule, this is a 64dp bar pinned to the end edge of the shared line.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clip(RoundedCornerShape(8.dp))
                        .widthIn(min = 64.dp)
                        .height(24.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
            // Two stacked full-width 24dp bars follow, the second one 12dp below the first.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(24.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(24.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
            // A larger 24dp gap opens the next group, which starts with an empty bar that measures
            // at its 190dp minimum.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .widthIn(min = 190.dp)
                        .height(24.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
            // Four thinner 16dp bars, each 12dp apart, finish the skeleton; each sits in its own
            // row, so its height or gap can change without shifting the others' sizes.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
            // This is the last bar, and the column ends here with no bottom padding.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmer(null)
                        .background(
                            color = colorResource(id = R.color.grey_3)
                        )
                )
            }
        }
    }
}

/*
 * Draws a static loading placeholder: a full-width 360dp block on top, then a 16dp-padded column
 * of grey rounded bars, 24dp and 16dp tall, stacked with 12 to 24dp gaps. SkeletonScreen only
 * wraps SkeletonItems in a full-width Column, so callers can use either. Each bar uses the same
 * modifier chain: clip to an 8dp rounded shape, size, shimmerEffect(null), then the grey_3
 * background. No state is held, so each recomposition rebuilds the same layout.
 */
package app.fenmerix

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
import shimmer.shimmerEffect

/**
 * Takes no parameters and adds only a full-width Column around SkeletonItems, whose own Column is
 * also full width, so the wrapper changes no measurement.
 */
@Composable
fun SkeletonScreen() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        SkeletonItems()
    }
}

/**
 * Both Columns keep the default arrangement, so all vertical spacing between bars comes from each
 * child's top padding.
 */
@Composable
fun SkeletonItems() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Header image placeholder
        Box(
            modifier = Modifier.height(360.dp)
        ) {
            // clip comes before background so the grey fill is cut to the 8dp corners; with clip
            // after background the corners would stay square. fillMaxWidth spans the Column's
            // width even though the outer Box sets only a height.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(360.dp)
                    .shimmerEffect(null)
                    .background(colorResource(R.color.grey_3))
            )
        }

        // The 16dp horizontal padding insets every bar below the header, so a fillMaxWidth bar
        // here is the parent width minus 32dp.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // Title-sized bar, 24dp tall, placed 16dp below the header block.
            Row(
                modifier = Modifier.padding(top = 16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(24.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }

            // Two bars share one full-width Box, and align pins one to the left-center and the
            // other to the right-center; a Row would need a spacer or arrangement to do the same.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
            ) {
                // With no content, the box measures at its minimum width, so this bar is 190dp
                // wide.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clip(RoundedCornerShape(8.dp))
                        .widthIn(min = 190.dp)
                        .height(24.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
                // Right-hand bar, 64dp wide by the same minimum-width rule, with the same 24dp
                // height so both bars share a center line.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clip(RoundedCornerShape(8.dp))
                        .widthIn(min = 64.dp)
                        .height(24.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }

            // Two full-width 24dp bars follow, 16dp and then 12dp below the bar above.
            Row(
                modifier = Modifier.padding(top = 16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(24.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }

            Row(
                modifier = Modifier.padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(24.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }

            // The larger 24dp gap starts a new group, opened by a 190dp bar that has no
            // fillMaxWidth, unlike its neighbours.
            Row(
                modifier = Modifier.padding(top = 24.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .widthIn(min = 190.dp)
                        .height(24.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }

            // Four thinner 16dp full-width lines, each 12dp below the previous one, end the
            // layout.
            Row(
                modifier = Modifier.padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }

            Row(
                modifier = Modifier.padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }

            Row(
                modifier = Modifier.padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }

            Row(
                modifier = Modifier.padding(top = 12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(16.dp)
                        .shimmerEffect(null)
                        .background(colorResource(R.color.grey_3))
                )
            }
        }
    }
}

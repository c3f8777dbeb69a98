/*
 * Draws shimmering grey placeholder blocks shown while content loads. LargeBox and SmallBox share
 * one modifier chain and differ only in height, 200dp against 100dp. skeleton stacks a large, a
 * small and a large block, each in its own full-width column whose padding sets the gaps between
 * them.
 */
package app.order.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import com.fendavel.shop.R

object LoadingPlaceholders {
@Composable
    fun LargeBox() {
            // Clip comes first in the chain, so the grey fill and the shimmer drawn by later
            // modifiers are cut to 8dp rounded corners. Shimmer sits before background, so the
            // grey fill is part of the content it animates.
            Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(200.dp)
                        .shimmer()
                        .background(colorResource(R.color.grey_4))
                )
        
    }

@Composable
    fun SmallBox() {
            // Same chain as LargeBox, kept in the same order, at half the height.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .height(100.dp)
                    .shimmer()
                    .background(colorResource(R.color.grey_4))
            )
    }

// Compose skeleton
@Composable
    fun skeleton() {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first and third wrappers pad 16dp on every side, but the middle one pads
                // only horizontally. Traced top to bottom, that gives 16dp above the first block,
                // 16dp + 0dp = 16dp between the first and small blocks, 0dp + 16dp = 16dp before
                // the last block, and 16dp below it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LargeBox()
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SmallBox()
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LargeBox()
                }
            }
    }
}

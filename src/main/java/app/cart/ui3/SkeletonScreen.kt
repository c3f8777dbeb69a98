/*
 * Builds a static loading layout for the cart screen by passing fixed sizes and 8dp rounded shapes
 * to shapedBox. skeletonContent stacks these blocks in one padded column and calls skeletonItem
 * four times for the repeated item rows. It takes no state or data, so every call lays out the
 * same arrangement.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.shapedBox
import theme.AppColors.background as ScreenBackground

@Composable
fun skeletonContent() {
    // The 16dp horizontal padding sits inside the background, so the colour spans the full width
    // while every block is inset on both sides.
    Column(
        modifier = Modifier.fillMaxWidth().background(ScreenBackground).padding(horizontal = 16.dp)
    ) {
        shapedBox(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.padding(top = 30.dp).width(190.dp).height(16.dp)
        )
        shapedBox(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth().height(16.dp)
        )
        // Each call uses skeletonItem's default modifier, so each of the four rows brings its own
        // full width and 24dp top gap.
        skeletonItem()
        skeletonItem()
        skeletonItem()
        skeletonItem()
        // Row measures the unweighted 56dp block first and gives the weighted Box what is left,
        // which pins that block to the right edge. For example, a 328dp content width leaves 272dp
        // for the Box, enough for the 190dp block. A narrower row shrinks that block to fit rather
        // than pushing the right one off screen.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) {
            Box(modifier = Modifier.weight(1f)) {
                shapedBox(
                    shape = RoundedCornerShape(8.dp),
                    modifier = Modifier.width(190.dp).height(16.dp)
                )
            }
            shapedBox(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.width(56.dp).height(16.dp)
            )
        }
        // Uses the same weighted left and fixed right split, with 12dp spacing instead of 16dp.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
        ) {
            Box(modifier = Modifier.weight(1f)) {
                shapedBox(
                    shape = RoundedCornerShape(8.dp),
                    modifier = Modifier.width(190.dp).height(16.dp)
                )
            }
            shapedBox(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.width(56.dp).height(16.dp)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
        ) {
            Box(modifier = Modifier.weight(1f)) {
                shapedBox(
                    shape = RoundedCornerShape(8.dp),
                    modifier = Modifier.width(190.dp).height(16.dp)
                )
            }
            shapedBox(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.width(56.dp).height(16.dp)
            )
        }
        shapedBox(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth().height(40.dp)
        )
        // The bottom padding of 16dp is the only space below the last blocks, because the outer
        // Column adds none.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 16.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f)
            ) {
                shapedBox(
                    shape = RoundedCornerShape(8.dp),
                    modifier = Modifier.width(190.dp).height(16.dp)
                )
                shapedBox(
                    shape = RoundedCornerShape(8.dp),
                    modifier = Modifier.padding(top = 16.dp).width(100.dp).height(16.dp)
                )
            }
            shapedBox(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.width(100.dp).height(40.dp)
            )
        }
    }
}

@Composable
fun skeletonItem(modifier: Modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
    Row(
        modifier = modifier
    ) {
        shapedBox(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.size(40.dp)
        )
        // The Column gets the width left over after the 40dp square and the 56dp block, minus its
        // own 32dp of padding. For a 328dp row that is 328 − 40 − 56 − 32 = 200dp for the
        // full-width bar.
        Column(
            modifier = Modifier.weight(1f).padding(start = 12.dp, end = 20.dp)
        ) {
            shapedBox(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.fillMaxWidth().height(16.dp)
            )
            shapedBox(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.padding(top = 8.dp).width(80.dp).height(32.dp)
            )
        }
        shapedBox(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.width(56.dp).height(16.dp)
        )
    }
}

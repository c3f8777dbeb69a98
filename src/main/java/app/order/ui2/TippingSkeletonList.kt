/*
 * Draws a loading placeholder for the tipping list. A fixed-height column repeats one private row
 * ten times, and each row clips, shimmers and fills grey boxes in the theme's large shape.
 */
package app.order.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.valentinilk.shimmer.shimmer

/**
 * The readable form of TippingSkeletonKt's list (hand-expanded, kept out of the build): ten
 * shimmering placeholder rows in a column padded 16 horizontally and 1000 high.
 */
@Composable
fun TippingSkeletonList() {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(1000.dp)) {
        // The Spacer has no height, so it adds no gap; rows are kept apart by their own 16 dp top
        // padding, and ten rows of 16 + 60 dp take 760 of the 1000 dp.
        repeat(10) {
            TippingSkeletonRow()
            Spacer(modifier = Modifier.fillMaxWidth())
        }
    }
}

/** A 60 box and, to its right, bars of height 30 and 20. */
@Composable
private fun TippingSkeletonRow() {
    val shape = MaterialTheme.shapes.large
    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        // clip comes first, so the shimmer and the grey fill are both cut to the rounded shape.
        Box(Modifier.clip(shape).size(60.dp).shimmer().background(colorResource(R.color.grey_4)))
        Column(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 4.dp)) {
            // padding sits between height and background, so only the top 22 dp of the 30 dp bar
            // is filled grey, leaving an 8 dp gap above the 20 dp bar.
            Box(Modifier.clip(shape).fillMaxWidth().height(30.dp).shimmer().padding(bottom = 8.dp).background(colorResource(R.color.grey_3)))
            Box(Modifier.clip(shape).fillMaxWidth().height(20.dp).shimmer().background(colorResource(R.color.grey_3)))
        }
    }
}

/*
 * Builds a lazy-list item lambda that turns one inner list of values into a white row with 16.dp
 * horizontal padding, passing each value to itemContent. The row's IntrinsicSize.Max height equals
 * its tallest cell, and each cell box fills that height.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

// Renders the row at the given index, giving every cell an equal share of the width.
fun weightedItemsContent(
    items: ImmutableList<List<Any>>,
    itemContent: @Composable (Any) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Row(
        Modifier
            .background(Color.White, RectangleShape)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {
        // index must be within items, otherwise items[index] throws. An empty inner list produces
        // an empty row.
        for (cellIndex in 0 until items[index].size) {
            // A weight of 1f on each cell splits the padded width evenly, so three cells each get
            // one third of it. fillMaxHeight stretches each box to the row's intrinsic maximum
            // height.
            Box(Modifier.weight(1f, fill = true).fillMaxHeight()) {
                itemContent(items[index][cellIndex])
            }
        }
    }
}

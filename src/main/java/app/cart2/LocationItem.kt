/*
 * Draws one saved address as a rounded, bordered, full-width card inside a lazy list, and hands
 * the visible row and its tap handling to MarkerContent. The card's own empty click handler takes
 * taps outside the inner row, so only the row calls onClick.
 */
package app.cart2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.model.AddressUIModel
import app.functional2.Colors

@Composable
fun LazyItemScope.LocationItem(onClick: () -> Unit, index: Int, item: AddressUIModel) {
    // Remembered so the same interaction source is kept across recompositions of this item.
    val interactionSource = remember { MutableInteractionSource() }
    // One shape is shared by clip and border so the clipped corners and the outline match.
    val shape = RoundedCornerShape(8.dp)
    Card(
        modifier =
            Modifier.padding(top = 18.dp)
                .clip(shape)
                .border(1.dp, Colors.divider, shape)
                .fillMaxWidth()
                // The card itself has no click action and no ripple; the inner row handles clicks
                .clickable(interactionSource = interactionSource, indication = null, onClick = {})
    ) {
        MarkerContent(onClick, item)
    }
}

/*
 * Stacks single-line notes that scroll sideways when too long. Text and background colours pair
 * with notes by index, and one handler serves the whole stack.
 */
package banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import marquee.MarqueeItem

/**
 * Notes that scroll sideways when too long for one line, each on its own background colour and in
 * its own text colour (same index).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarqueeBanner(
    modifier: Modifier = Modifier,
    listText: ImmutableList<MarqueeItem>,
    listTextColor: ImmutableList<Color>,
    listBackgroundColor: ImmutableList<Color>,
    showIndicator: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The click sits on the column, so a tap on any note calls the same onClick and nothing tells
    // which note was tapped.
    Column(modifier = modifier.fillMaxWidth().clickable { onClick() }) {
        // A colour list shorter than listText falls back per index: a missing text colour becomes
        // Unspecified and a missing background Transparent. With three notes and the indicator on,
        // the second shows "2/3" before its text. maxLines = 1 is what lets basicMarquee scroll
        // it.
        listText.forEachIndexed { i, item ->
            Text(
                text = if (showIndicator) "${i + 1}/${listText.size}  ${item.text}" else item.text,
                color = listTextColor.getOrElse(i) { Color.Unspecified },
                maxLines = 1,
                modifier = Modifier.fillMaxWidth()
                    .background(listBackgroundColor.getOrElse(i) { Color.Transparent })
                    .padding(8.dp)
                    .basicMarquee(),
            )
        }
    }
}

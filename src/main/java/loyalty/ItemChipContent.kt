/*
 * Draws one fixed-size tab chip whose selection follows a shared index state. Tapping it writes
 * its index into that state and scrolls a pager to the same index, so the chip row and the pager
 * stay in step.
 */
package loyalty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.loyalty.model.WidgetTabModel
import app.material.SelectableChip
import androidx.compose.material.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import palette.Palette
import app.functional2.Colors
import theme.ThemeAccess

@Composable
private fun ItemChipContent(
    width: Int,
    index: Int,
    selectedState: MutableState<Int>,
    scope: CoroutineScope,
    pagerState: PagerState,
    item: WidgetTabModel
) {
    // The chip shows as selected only while the shared state holds this chip's index.
    SelectableChip(
        modifier = Modifier
            .width(width.dp)
            .height(40.dp),
        selected = selectedState.value == index,
        containerColor = Colors.chipContainer,
        onClick = {
            selectedState.value = index
            scope.launch {
                // scrollToPage suspends, so it runs in a launched coroutine. The state was set
                // just before the launch, so the selection changes without waiting for the scroll
                // to finish.
                pagerState.scrollToPage(index, 0f)
            }
        },
        contentColor = Palette.chipContent
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The title stays on one centred line, and a long title is cut short with an ellipsis.
            Text(
                modifier = Modifier.align(Alignment.Center),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = ThemeAccess.instance.typography.regularHeadline,
                text = item.title
            )
        }
    }
}

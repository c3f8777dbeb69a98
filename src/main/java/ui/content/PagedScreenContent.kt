/*
 * Shows a scaffold whose floating button, labelled by ComposableHolder.content, steps through the
 * given pages. The current page goes with the title and subtitle to ResultUtils.showLabel, and the
 * screen redraws whenever the page index changes.
 */
package ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import util.ResultUtils

class PagedScreenContent(private val title: String, private val subtitle: String, private vararg val pages: Any) {

    @Composable
    operator fun invoke() {
        // The page index is kept across recompositions and starts at zero, so pages must hold at
        // least one element.
        val currentPage = remember { mutableIntStateOf(0) }
        // Each button click advances the index modulo pages.size, so with three pages, index 2
        // wraps back to 0.
        Scaffold(
            floatingActionButton = {
                ExtendedFloatingActionButton(
                    text = ComposableHolder.content,
                    onClick = {
                        currentPage.intValue = (currentPage.intValue + 1) % pages.size
                    }
                )
            }
        ) { padding ->
            Box(Modifier.padding(padding)) {
                ResultUtils.showLabel(title, subtitle, pages[currentPage.intValue])
            }
        }
    }

}

/*
 * Composable tab row inside an elevated Surface, with one Tab per item, titled from item.title.
 * selectedIndex marks the selected tab and also picks the indicator drawn by TabIndicatorDrawer.
 * Clicks only report the index through onSelect, and nothing here stores the selection. The caller
 * must therefore pass the new selectedIndex back in for the row to change.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

@Composable
fun TabsContent(
    modifier: Modifier = Modifier,
    items: ImmutableList<CartTabUiModel> = persistentListOf(),
    onSelect: (Int) -> Unit = IgnoreIndexAction,
    selectedIndex: Int = 0,
) {
    // The remembered scope lives as long as this composable, so each onSelect coroutine is
    // cancelled if the tab row leaves composition.
    val scope = rememberCoroutineScope()
    Surface(elevation = 8.dp) {
        // The same colour fills the modifier background and backgroundColor, and contentColorFor
        // derives the default text colour from it.
        val tabRowColor = AppTheme.colors.tabRowBackground
        // selectedIndex must index into items, because the indicator lambda looks it up in
        // tabPositions.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier.background(tabRowColor),
            backgroundColor = AppTheme.colors.tabRowBackground,
            contentColor = contentColorFor(tabRowColor),
            indicator = { tabPositions -> TabIndicatorDrawer(tabPositions, selectedIndex) },
        ) {
            items.forEachIndexed { index, item ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { scope.launch { onSelect(index) } },
                    text = { Text(text = item.title) },
                )
            }
        }
    }
}

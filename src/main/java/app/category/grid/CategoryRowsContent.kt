/*
 * Builds one tab per category, each inside a provider that supplies default content colors for
 * LocalConnectivity. Selection is read from a shared mutable int ref holding the current page
 * index. Clicking a tab writes its index into that ref and launches a coroutine on the given scope
 * that calls f on listState with that index and 0f.
 */
package app.category.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import category.CategoryState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import palette.InactiveContentColor
import palette.ColorPalette
import theme.ThemeAccess
import ui.connectivity.LocalConnectivity
import ui.connectivity.DefaultContentColors

class CategoryRowsContent(
    private val categoriesHolder: CategoryState.Success,
    private val pageState: Ref.IntRef,
    private val scope: CoroutineScope,
    private val listState: xu.h
) {
    @Composable
    operator fun invoke() {
        // Tab order and indices follow the order of the categories list, so index 0 is the first
        // category.
        categoriesHolder.categories.forEachIndexed { index, category ->
            CompositionLocalProvider(LocalConnectivity provides DefaultContentColors()) {
                // The ref is not Compose state, so writing to it does not by itself trigger
                // recomposition of these tabs.
                val isSelected = pageState.element == index
                Tab(
                    selected = isSelected,
                    onClick = {
                        pageState.element = index
                        scope.launch { listState.f(index, 0f) }
                    },
                    text = {
                        val name = category.getCategoryName().orEmpty()
                        Text(
                            text = name,
                            modifier = Modifier.fillMaxWidth(1f),
                            style = ThemeAccess.typography.regularHeadline
                        )
                    },
                    selectedContentColor = ColorPalette.selectedTab,
                    unselectedContentColor = InactiveContentColor
                )
            }
        }
    }
}

package app.category.grid

import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import util.orZero
import kotlinx.coroutines.flow.collectLatest
import category.CategoryState

// Reports the id of the category shown on the current pager page whenever the page changes.
@OptIn(ExperimentalPagerApi::class)
internal suspend fun collectCategoryChanges(
    source: PagerState,
    onIndexChanged: (Int) -> Unit,
    items: CategoryState.Success,
) {
    // snapshotFlow emits the starting page and then only distinct page changes. The page index
    // must lie within items.categories.
    snapshotFlow { source.currentPage }.collectLatest { item: Int ->
        val page = items.categories[item].categoryId.orZero()
        onIndexChanged(page)
    }
}

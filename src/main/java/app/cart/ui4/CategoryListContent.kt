/*
 * Composes one CategoryItemContent per loaded category, in list order, each wrapped in a
 * CompositionLocalProvider that supplies a new CategoryItemStyle; the remaining constructor values
 * are passed through unchanged.
 */
package app.cart.ui4

import app.banner.CategoryItemContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import app.category.CategoryTheme
import app.productcategory.async.CategoriesLoadState.CategoriesLoadSuccess
import app.productcategory.async.CategoryEvent
import app.productcategory.async.CategoryListState
import app.style.CategoryItemStyle

/**
 * Renders every loaded category, each inside its own composition local scope.
 */
internal class CategoryListContent(
    private val data: CategoriesLoadSuccess,
    private val ref: m80.c0_2,
    private val listState: CategoryListState,
    private val scope: jb0.e0_2,
    private val isLoading: State<Boolean>,
    private val theme: CategoryTheme,
    private val onEvent: (CategoryEvent) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // An empty category list composes nothing; each pass builds a new CategoryItemStyle and
        // CategoryItemContent on every recomposition, since neither is remembered.
        data.categories.forEachIndexed { index, category ->
            CompositionLocalProvider(
                r0.r_2.a_5 provides CategoryItemStyle(),
                content = CategoryItemContent(index, isLoading, category, data, listState, theme, onEvent, ref, scope),
            )
        }
    }
}

/*
 * Span function that makes a lazy grid item fill all the remaining width of its current line.
 */
package app.category.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object GridItemKeyProvider : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(scope.maxCurrentLineSpan)
    }
}

/*
 * Holds a ready-made lazy-list item body for the popular search screen, built once as a shared
 * lambda.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.popular2.ShowSkeleton

object PopularSearchPreviews {

    // List item showing five skeleton rows.
    val itemContent: @Composable (LazyItemScope.() -> Unit) = {
        ShowSkeleton(itemCount = 5)
    }

}
